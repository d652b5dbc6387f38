/*
 * Keeps the app's current position and address in one shared MapManager, filled from three
 * sources: AMapLocation fixes passed to handleLocation, platform Location fixes passed to
 * saveSystemLocation, and a signed HTTP lookup in fetchRemoteLocation. Each source writes
 * coordinates and place names into PrefsHelper. The public getters prefer the in-memory
 * AMapLocation and fall back to those stored values. A full AMapLocation is also stored as JSON
 * through LocationSerializer and read back lazily through LocationDeserializer. Fixes are started
 * through a LocationStarter kept in the companion and set by getInstance(starter), and each fix
 * reaches the LocationListener2 installed by requestLocation or setLocationListener.
 */
package com.telvoro.maplib

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.Random
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.App
import com.blankj.utilcode.util.EncryptUtils
import unnamed.LocationHelper
import unnamed.Logger
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.StringUtils2

/**
 * Reachable only through the companion's getInstance methods, since the constructor is private.
 */
class MapManager private constructor() {
    /**
     * Receives every AMapLocation passed to handleLocation, including fixes with no province that
     * are otherwise ignored.
     */
    interface LocationListener2 {
        fun onLocationChanged(location: AMapLocation?)
    }

    /**
     * Runs on the main looper with two numbers read from the reply's position object, only when
     * the reply's code is 0 and both numbers parse.
     */
    interface GeoCallback {
        fun onGeoResult(lat: Double, lon: Double)
    }

    /**
     * Replaced by requestLocation and setLocationListener, and reset to null by clear.
     */
    var locationListener: LocationListener2? = null
        private set
    /**
     * The most recent AMapLocation with a non-empty province, set only by handleLocation. While
     * the field is null, each read tries to rebuild it from the JSON stored under locationJsonKey,
     * so the last fix is still available after the process restarts.
     */
    var location: AMapLocation? = null
        get() {
            if (field == null) {
                val json = PrefsHelper.getValue(App.context, locationJsonKey, "") as String
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val builder = GsonBuilder()
                        // Both adapters are registered for AMapLocation, and fromJson reads
                        // through the deserializer. A missing or null property in the stored JSON
                        // makes it throw, which sends control to the catch below.
                        builder.registerTypeAdapter(AMapLocation::class.java, LocationDeserializer())
                        builder.registerTypeAdapter(AMapLocation::class.java, LocationSerializer())
                        field = builder.create().fromJson(json, AMapLocation::class.java)
                    } catch (e: Exception) {
                        // Drop a cached value that can no longer be read
                        PrefsHelper.removeValue(App.context, locationJsonKey)
                    }
                }
            }
            return field
        }
        private set

    /**
     * Returns the cached location's city, or the value saved under cityKey when there is no
     * location or its city is empty. The field is overwritten on every read, so it never keeps an
     * older value between calls.
     */
    var city: String? = null
        get() {
            if (location != null) {
                field = location!!.city
                if (TextUtils.isEmpty(field)) {
                    field = PrefsHelper.getValue(App.context, cityKey, "") as String
                }
            } else {
                field = PrefsHelper.getValue(App.context, cityKey, "") as String
            }
            return field
        }
        private set
    var longitude: Double = -1.0
        get() {
            if (location != null) {
                longitude = location!!.longitude
            } else if (field == -1.0) {
                longitude = StringUtils2.toDouble(
                    PrefsHelper.getValue(App.context, longitudeKey, StringDecoder.decode("", "")) as String
                )
            }
            return field
        }
        private set

    /**
     * Uses the same lookup order as city, with the location's province and provinceKey.
     */
    var province: String? = null
        get() {
            if (location != null) {
                field = location!!.province
                if (TextUtils.isEmpty(field)) {
                    field = PrefsHelper.getValue(App.context, provinceKey, "") as String
                }
            } else {
                field = PrefsHelper.getValue(App.context, provinceKey, "") as String
            }
            return field
        }
        private set

    /**
     * After this, requestLocation starts nothing until getInstance(starter) supplies a new
     * starter. The cached location and the stored preferences are kept.
     */
    fun clear() {
        locationStarter = null
        locationListener = null
    }

    /**
     * Uses the same lookup order as city, with the location's district and districtKey.
     */
    var district: String? = null
        get() {
            if (location != null) {
                field = location!!.district
                if (TextUtils.isEmpty(field)) {
                    field = PrefsHelper.getValue(App.context, districtKey, "") as String
                }
            } else {
                field = PrefsHelper.getValue(App.context, districtKey, "") as String
            }
            return field
        }
        private set

    fun setLocationListener(listener: LocationListener2?) {
        locationListener = listener
    }

    /**
     * Asks a remote service for a position at most once per 30 minutes. The request is sent
     * asynchronously: the method returns at once, and the callback, if any, runs later on the main
     * thread. Example: a stored time that is 10 minutes old gives 600000 < 1800000, so the method
     * returns and the callback is never called.
     */
    fun fetchRemoteLocation(callback: GeoCallback?) {
        // The default of 0 is used when no time is stored, so that case always passes the check.
        val lastRequestTime = PrefsHelper.getValue(App.context, lastRequestTimeKey, 0L) as Long
        val now = System.currentTimeMillis()
        // At most one request every 30 minutes
        if (now - lastRequestTime < 30 * 60 * 1000L) {
            return
        }
        val baseUrl: String = StringDecoder.decode("", "")
        val queryPrefix: String = StringDecoder.decode("", "")
        val secret: String = StringDecoder.decode("", "")
        // This number can be negative. It appears both in the URL and in the text that is hashed.
        val random: Int = Random().nextInt()
        // The signature is the lowercase hex MD5 of the prefix, the random number and the secret,
        // joined in that order.
        val sign: String =
            EncryptUtils.encryptMD5ToString("$queryPrefix$random$secret").lowercase(Locale.getDefault())
        Logger.log("$baseUrl$queryPrefix$random${StringDecoder.decode("", "")}$sign")
        // Each call that passes the throttle builds a new OkHttpClient.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("$baseUrl$queryPrefix$random${StringDecoder.decode("", "")}$sign")
            .method(StringDecoder.decode("", ""), null)
            .build()
        // OkHttp runs these callbacks on its own background thread, not the main thread.
        client.newCall(request).enqueue(object : Callback {
            // A network failure leaves all fields and stored values unchanged and never reaches
            // the callback.
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read fully here on the network thread, and only the resulting string
                // is handed to the main thread.
                val responseBody: String = response.body!!.string()
                Logger.log(responseBody)
                // Handle the response on the main thread
                val mainHandler = Handler(Looper.getMainLooper())
                // Parsing is posted to the main looper, so the field writes, the preference writes
                // and the callback all run on the main thread.
                mainHandler.post { parseLocationResponse(responseBody, this@MapManager, callback) }
            }

            // Applies a reply only when its code is 0. Any JSONException, from a missing key or a
            // non-numeric value, stops the parse at that point. Values already written to
            // preferences before it stay written.
            private fun parseLocationResponse(jsonString: String, mapManager: MapManager, callback: GeoCallback?) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val code: Int = jsonObject.getInt(StringDecoder.decode("", ""))
                    if (code == 0) {
                        val data = jsonObject.getJSONObject(StringDecoder.decode("", ""))
                        val geoPosition = data?.getJSONObject(StringDecoder.decode("", ""))
                        if (geoPosition != null) {
                            // Each coordinate is stored as its raw string and also read with
                            // getDouble, which accepts numbers or numeric strings. An empty string
                            // skips both writes for that coordinate.
                            if (!TextUtils.isEmpty(geoPosition.getString(StringDecoder.decode("", "")))) {
                                PrefsHelper.putValue(
                                    App.context,
                                    StringDecoder.decode("", ""),
                                    geoPosition.getString(StringDecoder.decode("", ""))
                                )
                                // This sets the private field that getLatitude reads. getLatitude
                                // still prefers a cached AMapLocation, so this value is returned
                                // only when no location is cached.
                                mapManager.latitude = geoPosition.getDouble(StringDecoder.decode("", ""))
                            }
                            if (!TextUtils.isEmpty(geoPosition.getString(StringDecoder.decode("", "")))) {
                                PrefsHelper.putValue(
                                    App.context,
                                    StringDecoder.decode("", ""),
                                    geoPosition.getString(StringDecoder.decode("", ""))
                                )
                                mapManager.longitude = geoPosition.getDouble(StringDecoder.decode("", ""))
                            }
                            // If either value is missing or not numeric, getDouble throws
                            // JSONException, so the callback runs only when both values parse.
                            if (callback != null) {
                                callback.onGeoResult(
                                    geoPosition.getDouble(StringDecoder.decode("", "")),
                                    geoPosition.getDouble(StringDecoder.decode("", ""))
                                )
                            }
                        }
                        // Stores the current time whenever data is present, after the coordinates
                        // are handled. A JSONException in the coordinate block above skips this
                        // write.
                        if (data != null) {
                            PrefsHelper.putValue(
                                App.context,
                                StringDecoder.decode("", ""),
                                System.currentTimeMillis()
                            )
                            // The three place strings are nested. The second is stored only if the
                            // first is non-empty, and the third only if the first two are, so a
                            // reply with an empty first value stores none of them.
                            val posInfo = data.getJSONObject(StringDecoder.decode("", ""))
                            if (posInfo != null && posInfo.getString(StringDecoder.decode("", ""))
                                    .isNotEmpty()
                            ) {
                                PrefsHelper.putValue(
                                    App.context,
                                    StringDecoder.decode("", ""),
                                    posInfo.getString(StringDecoder.decode("", ""))
                                )
                                if (posInfo.getString(StringDecoder.decode("", ""))
                                        .isNotEmpty()
                                ) {
                                    PrefsHelper.putValue(
                                        App.context,
                                        StringDecoder.decode("", ""),
                                        posInfo.getString(StringDecoder.decode("", ""))
                                    )
                                    if (posInfo.getString(StringDecoder.decode("", ""))
                                            .isNotEmpty()
                                    ) {
                                        PrefsHelper.putValue(
                                            App.context,
                                            StringDecoder.decode("", ""),
                                            posInfo.getString(StringDecoder.decode("", ""))
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Kept in the companion, so a single starter is shared by every caller of requestLocation.
     */
    interface LocationStarter {
        fun startLocation()
    }

    /**
     * Takes a platform Location. It updates the in-memory coordinates and their stored strings,
     * then stores province, city, district and street from the reverse-geocoded address. It sets
     * neither location nor the stored JSON, so while an AMapLocation is cached, the city, province
     * and district getters still return that location's values and use these stored names only for
     * its empty fields.
     */
    fun saveSystemLocation(location: Location) {
        longitude = location.longitude
        latitude = location.latitude
        PrefsHelper.putValue(App.context, latitudeKey, "" + latitude)
        PrefsHelper.putValue(App.context, longitudeKey, "" + longitude)
        // When no address comes back, only a debug line is logged and the previously stored place
        // names stay as they were.
        var addresses = LocationHelper.geocodeFirst(location.latitude, location.longitude)
        if (addresses != null) {
            Logger.debug(StringDecoder.decode("", ""), addresses.toString())
            Logger.debug(
                StringDecoder.decode(
                    "",
                    ""
                ), addresses.adminArea.toString() + ""
            ) //省
            Logger.debug(
                StringDecoder.decode(
                    "",
                    ""
                ), addresses.locality.toString() + ""
            ) //市
            Logger.debug(
                StringDecoder.decode(
                    "",
                    ""
                ), addresses.subLocality.toString() + ""
            ) //区
            Logger.debug(
                StringDecoder.decode(
                    "",
                    ""
                ), addresses.thoroughfare.toString() + ""
            ) //街道
            Logger.debug(
                StringDecoder.decode(
                    "",
                    ""
                ), addresses.subThoroughfare.toString() + ""
            ) //街道
            // Null address parts become empty strings instead of being skipped, so they overwrite
            // older stored names.
            PrefsHelper.putValue(
                App.context,
                provinceKey,
                addresses.adminArea ?: ""
            )
            PrefsHelper.putValue(App.context, cityKey, addresses.locality ?: "")
            PrefsHelper.putValue(
                App.context,
                districtKey,
                addresses.subLocality ?: ""
            )
            PrefsHelper.putValue(
                App.context,
                streetKey,
                addresses.thoroughfare ?: ""
            )
        } else {
            Logger.debug(StringDecoder.decode("", ""))
        }
    }

    /**
     * Entry point for an AMapLocation fix. The listener is told first, for every fix. Only a fix
     * with a non-empty province then replaces the cached location and all stored values.
     */
    fun handleLocation(location: AMapLocation) {
        if (null != locationListener) {
            locationListener!!.onLocationChanged(location)
        }
        // Example: a fix with an empty province reaches the listener but leaves location, the
        // coordinates and preferences unchanged.
        if (TextUtils.isEmpty(location.province)) {
            return
        }
        this.location = location

        // 存入地区
        longitude = location.longitude
        latitude = location.latitude
        PrefsHelper.putValue(App.context, latitudeKey, "" + location.latitude)
        PrefsHelper.putValue(App.context, longitudeKey, "" + location.longitude)
        // String concatenation turns a null field into the text "null", and that text is what gets
        // stored.
        PrefsHelper.putValue(App.context, provinceKey, "" + location.province)
        PrefsHelper.putValue(App.context, cityKey, "" + location.city)
        PrefsHelper.putValue(App.context, districtKey, "" + location.district)
        PrefsHelper.putValue(App.context, streetKey, "" + location.street)
        // Only the serializer is needed for writing. This JSON is what the location getter reads
        // back once the field is null, for example in a new process.
        PrefsHelper.putValue(App.context, locationJsonKey, GsonBuilder().registerTypeAdapter(AMapLocation::class.java, LocationSerializer()).create().toJson(location))
    }

    /**
     * Works like the longitude getter: a cached location wins. Otherwise a value of -1.0 triggers
     * a read of latitudeKey, and any other value is returned as it was last set.
     */
    fun getLatitude(): Double {
        if (location != null) {
            latitude = location!!.latitude
        } else if (latitude == -1.0) {
            latitude = StringUtils2.toDouble(
                PrefsHelper.getValue(
                    App.context,
                    latitudeKey,
                    StringDecoder.decode("", "")
                ) as String
            )
        }
        return latitude
    }

    /**
     * The value -1.0 marks a latitude that has not been loaded yet. It is written by
     * handleLocation, saveSystemLocation, remote replies and getLatitude itself.
     */
    private var latitude = -1.0
    /**
     * Starts a fix through the shared starter, if one is set, and then installs the listener.
     * Because the listener is replaced only after startLocation returns, a fix delivered
     * synchronously inside startLocation reaches the previous listener.
     */
    fun requestLocation(listener: LocationListener2?) {
        if (null != locationStarter) {
            locationStarter!!.startLocation()
        }
        locationListener = listener
    }

    /**
     * Rebuilds an AMapLocation from the seventeen fields LocationSerializer writes, passing the
     * provider to the constructor. Each value is read with getAsJsonPrimitive, so a missing key or
     * a JSON null throws. The location getter catches that and removes the stored JSON.
     * AMapLocation fields that the serializer does not write are not restored.
     */
    class LocationDeserializer : JsonDeserializer<AMapLocation> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext
        ): AMapLocation {
            val locationObject = json.asJsonObject
            val location: AMapLocation =
                AMapLocation(locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString)
            location.latitude = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asDouble
            location.longitude = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asDouble
            location.province = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asString
            location.coordType = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asString
            location.city = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asString
            location.district = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            ))
                .asString
            location.cityCode =
                locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.adCode = locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.address =
                locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.country = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asString
            location.road = locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.poiName =
                locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.street = locationObject.getAsJsonPrimitive(StringDecoder.decode(
                "",
                ""
            )).asString
            location.aoiName = locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.floor = locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            location.description =
                locationObject.getAsJsonPrimitive(StringDecoder.decode("", "")).asString
            return location
        }
    }

    /**
     * Writes the provider, the coordinates and the address parts as flat properties. addProperty
     * stores a null String as JSON null, which the deserializer then cannot read.
     */
    class LocationSerializer : JsonSerializer<AMapLocation> {
        override fun serialize(
            src: AMapLocation, typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            val `object` = JsonObject()
            `object`.addProperty(StringDecoder.decode("", ""), src.provider)
            `object`.addProperty(StringDecoder.decode("", ""), src.latitude)
            `object`.addProperty(StringDecoder.decode("", ""), src.longitude)
            `object`.addProperty(StringDecoder.decode("", ""), src.province)
            `object`.addProperty(StringDecoder.decode("", ""), src.coordType)
            `object`.addProperty(StringDecoder.decode("", ""), src.city)
            `object`.addProperty(StringDecoder.decode("", ""), src.district)
            `object`.addProperty(StringDecoder.decode("", ""), src.cityCode)
            `object`.addProperty(StringDecoder.decode("", ""), src.adCode)
            `object`.addProperty(StringDecoder.decode("", ""), src.address)
            `object`.addProperty(StringDecoder.decode("", ""), src.country)
            `object`.addProperty(StringDecoder.decode("", ""), src.road)
            `object`.addProperty(StringDecoder.decode("", ""), src.poiName)
            `object`.addProperty(StringDecoder.decode("", ""), src.street)
            `object`.addProperty(StringDecoder.decode("", ""), src.aoiName)
            `object`.addProperty(StringDecoder.decode("", ""), src.floor)
            `object`.addProperty(StringDecoder.decode("", ""), src.description)
            return `object`
        }
    }

    /**
     * The preference keys are decoded once, when the companion is initialized, and every instance
     * method reads the same values.
     */
    companion object {
        private val longitudeKey: String = StringDecoder.decode("", "")
        private val latitudeKey: String = StringDecoder.decode("", "")
        private val provinceKey: String = StringDecoder.decode("", "")
        private val cityKey: String = StringDecoder.decode("", "")
        private val districtKey: String = StringDecoder.decode("", "")
        private val streetKey: String = StringDecoder.decode("", "")
        private val locationJsonKey: String = StringDecoder.decode("", "")
        private val lastRequestTimeKey: String = StringDecoder.decode("", "")
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still create
         * a single MapManager.
         */
        private val instanceLazy = lazy { MapManager() }
        fun getInstance(): MapManager {
            return instanceLazy.value
        }

        /**
         * Replaces the shared starter on every call, even with null, and then returns the single
         * instance. Because the starter is stored here, clear on the instance resets this same
         * value.
         */
        fun getInstance(locationStarter: LocationStarter?): MapManager {
            Companion.locationStarter = locationStarter
            return getInstance()
        }

        private var locationStarter: LocationStarter? = null
    }
}
