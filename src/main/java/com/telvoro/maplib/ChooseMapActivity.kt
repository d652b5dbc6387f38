/*
 * Lets the user pick a point of interest on an AMap map and hands it back to the caller. initData
 * starts a repeating location client, the map and a list adapter; every location fix, map tap or
 * search result leads to regeocode, which recentres the camera and runs an asynchronous reverse
 * geocode whose nearby POIs fill the list. regeocodeAddress and selectedPoi are shared across
 * these callbacks, and selectedPoi stays in each new list. Confirm returns both through the result
 * intent, and launch asks for permission, starts this screen for a result and passes the extras to
 * a PoiSelectListener.
 */
package com.telvoro.maplib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import unnamed.PermissionRequester
import unnamed.StringDecoder
import unnamed.ToastUtils

class ChooseMapActivity : AppActivity(), AMapLocationListener, View.OnClickListener {

    /**
     * Lazy and nullable, so the view is looked up once on first access and a null lookup stays
     * cached.
     */
    private val backButton: ImageView? by lazy { findViewById(R.id.ivBack) }

    private val confirmButton: TextView? by lazy { findViewById(R.id.tvConfirm) }

    private val searchButton: TextView? by lazy { findViewById(R.id.tvSearch) }

    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recyclerView) }

    private val mapView: MapView? by lazy { findViewById(R.id.mapView) }

    private var aMap: AMap? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var currentLocation: AMapLocation? = null
    private var adapter: ChooseMapAdapter? = null
    /**
     * Address from the latest successful reverse geocode; it is copied onto tapped items and
     * returned on confirm.
     */
    private var regeocodeAddress: RegeocodeAddress? = null
    /**
     * POIs from the latest reverse geocode; the current selection may be put in front of them.
     */
    private var poiItems: MutableList<PoiItem>? = null
    /**
     * Set by a list tap or a search result, and kept across later reverse geocodes until replaced.
     */
    private var selectedPoi: PoiItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_map
    }

    override fun initView() {
        setOnClickListener(backButton, confirmButton, searchButton)
    }

    /**
     * setupMap must run before the first regeocode, because regeocode reaches the camera and the
     * geocoder through aMap and geocodeSearch; while those are null, the ?. calls do nothing.
     */
    override fun initData() {
        initView()

        setupLocation()
        // Starts from the location held by MapManager, so the list can fill before the new client
        // reports a fix.
        currentLocation = MapManager.getInstance().location
        setupRecyclerView()
        setupMap()

        if (currentLocation != null) {
            regeocode(LatLng(currentLocation!!.latitude, currentLocation!!.longitude), 500f)
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)

        adapter = ChooseMapAdapter(this)
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // The !! throws if the adapter is gone or has no item at this position.
                val poiItem: PoiItem = adapter?.getItem(position)!!
                aMap?.animateCamera(
                    CameraUpdateFactory.changeLatLng(
                        LatLng(
                            poiItem.latLonPoint.latitude,
                            poiItem.latLonPoint.longitude
                        )
                    )
                )
                // The administrative names come from the latest reverse geocode, which may have
                // been centred somewhere other than this item.
                if (regeocodeAddress != null) {
                    poiItem.provinceName = regeocodeAddress?.province
                    poiItem.cityName = regeocodeAddress?.city
                    poiItem.adName = regeocodeAddress?.district
                }
                selectedPoi = poiItem
                adapter?.setSelectedItem(selectedPoi)
            }
        })

        recyclerView?.adapter = adapter
    }

    private fun setupMap() {
        // The !! throws if the layout has no R.id.mapView.
        aMap = mapView!!.getMap()
        aMap?.getUiSettings()?.setZoomInByScreenCenter(false)
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(18f))

        geocodeSearch = GeocodeSearch(this)
        // A tap anywhere on the map starts a new search, centred on that point, with the base 500
        // radius.
        aMap?.setOnMapClickListener { latLng -> regeocode(latLng, 500f) }
    }


    private fun setupLocation() {
        // 初始化定位
        locationClient = AMapLocationClient(this)
        locationOption = AMapLocationClientOption()
        locationClient?.setLocationListener(this)
        // 设置定位模式为高精度模式
        locationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置定位场景为签到
        locationOption?.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        // A fix every 2000 ms; each successful fix goes through onLocationChanged and starts a
        // fresh reverse geocode.
        locationOption?.setInterval(2000)
        locationClient?.setLocationOption(locationOption)
        // 启动定位
        locationClient?.startLocation()
    }

    /**
     * Moves the camera first, then asks for the address and POIs within radius of latLng; results
     * come back on the listener set below.
     */
    private fun regeocode(latLng: LatLng, radius: Float) {
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(latLng))
        val regeocodeQuery =
            RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), radius, StringDecoder.decode("", ""))
        regeocodeQuery.setExtensions(StringDecoder.decode("", ""))
        geocodeSearch?.getFromLocationAsyn(regeocodeQuery)
        // Each call sets a new listener that captures its own latLng and radius, replacing the
        // listener from earlier calls.
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult, i: Int) {
                // Code 27 only shows a toast; the list is rebuilt only for code 1000, and other
                // codes are ignored.
                if (i == 27) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                } else if (i == 1000) {
                    // A result counts only when both the address and its formatAddress are
                    // present.
                    if (result.getRegeocodeAddress() != null && result.getRegeocodeAddress()
                            .formatAddress != null
                    ) {
                        regeocodeAddress = result.getRegeocodeAddress()
                        poiItems = result.getRegeocodeAddress().pois

                        // Keeps the current choice visible: POIs are matched by poiId, and if none
                        // matches, selectedPoi is inserted at index 0.
                        if (selectedPoi != null) {
                            var isContains: Boolean = false
                            for (poi in poiItems!!) {

                                if (poi.poiId == selectedPoi!!.poiId) {
                                    isContains = true
                                    break
                                }
                            }
                            if (!isContains) {
                                poiItems!!.add(0, selectedPoi!!)
                            }
                        }
                        adapter?.setData(poiItems!!)
                    } else {
                        // Retries at the same point with a radius 1000 wider, e.g. 500, then 1500,
                        // then 2500, until a result with an address arrives.
                        regeocode(latLng, radius + (1000f))
                        ToastUtils.show(StringDecoder.decode("", ""))
                    }
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult, i: Int) {
            }
        })
    }

    override fun onLocationChanged(location: AMapLocation) {
        // Only error code 0 updates the location; codes 4, 12 and 19 show a toast, and any other
        // code is ignored.
        if (location.errorCode == 0) {
            currentLocation = location
            regeocode(LatLng(location.latitude, location.longitude), 500f)
            // Passes the fix on to MapManager, which is where initData reads its starting location
            // from.
            MapManager.getInstance().handleLocation(location)
        } else if (location.errorCode == 4) {
            ToastUtils.show(StringDecoder.decode("", ""))
        } else if (location.errorCode == 12) {
            ToastUtils.show(StringDecoder.decode("", ""))
        } else if (location.errorCode == 19) {
            ToastUtils.show(StringDecoder.decode("", ""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result that carries data is treated as a chosen
        // POI.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectedPoi = data.getParcelableExtra(ChooseMapActivity.PARAM_POI)
                regeocode(
                    LatLng(
                        selectedPoi!!.latLonPoint.latitude,
                        selectedPoi!!.latLonPoint.longitude
                    ), 500f
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view is given each lifecycle event from this activity, so the map's own state
        // follows the screen.
        mapView?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        // Unregisters, stops and destroys the client, then clears the field so it is not reused.
        locationClient?.let {
            it.unRegisterLocationListener(this)
            it.stopLocation()
            it.onDestroy()
            locationClient = null
        }
        mapView?.let {
            it.onDestroy()
        }
        super.onDestroy()
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            // The extras are written onto this activity's own launching intent, which is then
            // returned as the result.
            R.id.tvConfirm -> if (selectedPoi != null) {
                intent.putExtra(ChooseMapActivity.PARAM_POI, selectedPoi)
                if (regeocodeAddress != null) {
                    intent.putExtra(ChooseMapActivity.PARAM_ADDRESS, regeocodeAddress)
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                showToast(StringDecoder.decode("", ""))
            }

            // The search screen starts from the current location and answers through
            // onActivityResult under request code 1001.
            R.id.tvSearch -> SearchAddressActivity.start(this, currentLocation, 1001)
        }
    }

    /**
     * Receives the outcome of launch; both arguments come from nullable intent extras.
     */
    interface PoiSelectListener {
        fun onPoiSelected(poiItem: PoiItem?, regeocodeAddress: RegeocodeAddress?)
    }

    companion object {

        /**
         * Shared keys that the confirm branch writes and launch and onActivityResult read.
         */
        @JvmField
        val PARAM_POI: String = StringDecoder.decode("", "")

        @JvmField
        val PARAM_ADDRESS: String = StringDecoder.decode("", "")

        @JvmStatic
        fun launch(activity: BaseActivity, listener: PoiSelectListener) {
            PermissionRequester.request(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                object : PermissionRequester.Callback {
                    override fun onGranted() {
                        activity.startActivityForResult(ChooseMapActivity::class.java,
                            object : BaseActivity.ResultCallback {
                                override fun onResult(resultCode: Int, data: Intent?) {
                                    // The listener is called only for RESULT_OK with data, and the
                                    // POI or the address may still be null if its extra is
                                    // missing.
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        val poiItem =
                                            data.getParcelableExtra<PoiItem>(PARAM_POI)
                                        val regeocodeAddress =
                                            data.getParcelableExtra<RegeocodeAddress>(PARAM_ADDRESS)
                                        listener.onPoiSelected(poiItem, regeocodeAddress)
                                    }
                                }
                            })
                    }
                },
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

}
