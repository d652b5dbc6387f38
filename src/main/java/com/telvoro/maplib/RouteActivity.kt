/*
 * Shows a map with a start marker at the user's location and an end marker at a destination passed
 * in through intent extras. It also offers a button that opens a navigation menu for that
 * destination. initView reads the destination, then takes a cached location from MapManager or
 * starts a one-shot AMap location request. Either path computes the straight-line distance, which
 * drives both the camera zoom chosen by updateZoom and the navigation level handed to MapUtils.
 * The hosted MapView needs each activity lifecycle callback forwarded to it, which the overrides
 * below do.
 */
package com.telvoro.maplib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.telvoro.common.app.AppActivity
import kotlin.math.pow
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * 路线页面：显示起点和终点
 */
class RouteActivity : AppActivity(), AMapLocationListener {

    /**
     * startPoint起点, endPoint终点
     */
    private var startPoint: LatLonPoint? = null
    /**
     * Set unconditionally in initView and dereferenced with !! in onLocationChanged and
     * updateZoom, so both assume initView has already run.
     */
    private var endPoint: LatLonPoint? = null
    val mapView: MapView? by lazy { findViewById(R.id.route_map) }
    private var map: AMap? = null

    val titleView: TextView? by lazy { findViewById(R.id.firstline)}
    private var address: String? = null

    /**
     * Created only when MapManager had no cached location; onDestroy releases it with a safe call
     * because it may never exist.
     */
    var locationClient: AMapLocationClient? = null

    var locationOption: AMapLocationClientOption? = null

    private var currentLocation: AMapLocation? = null

    // Driving (2) until the distance is known
    private var distanceLevel = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must receive the saved state here, before initView reads mapView.map, or the map
        // is not restored correctly.
        mapView!!.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.route_activity
    }

    override fun initView() {
        setOnClickListener(R.id.tv_detail)
        address = intent.getStringExtra(StringDecoder.decode("", ""))
        titleView?.text = if (TextUtils.isEmpty(address)) StringDecoder.decode("", "") else address
        map = mapView!!.map
        // A missing coordinate extra falls back to 0.0, so the end marker would then sit at
        // latitude 0, longitude 0.
        val lat = intent.getDoubleExtra(StringDecoder.decode("", ""), 0.0)
        val lon = intent.getDoubleExtra(StringDecoder.decode("", ""), 0.0)
        endPoint = LatLonPoint(lat, lon)
        val mapManager = MapManager.getInstance()
        // A cached location lets the map be drawn immediately, without waiting for a fix.
        currentLocation = mapManager.location
        if (currentLocation != null) {
            val endDpt = DPoint(endPoint!!.latitude, endPoint!!.longitude)
            val currentDpt = DPoint(currentLocation!!.latitude, currentLocation!!.longitude)
            //以米为单位
            val lineDistance = CoordinateConverter.calculateLineDistance(endDpt, currentDpt)
            startPoint = LatLonPoint(
                currentLocation!!.latitude,
                currentLocation!!.longitude
            )
            updateZoom(lineDistance)
            // For example, 320 m gives level 3, while 500 m or more keeps level 2.
            distanceLevel = if (lineDistance < 500) 3 else 2
        } else {
            initLocation()
        }
    }

    override fun initData() {}

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_detail -> {
                if (endPoint == null) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                // The coordinates are passed as strings, in the default Double format.
                MapUtils.showNavigationMenu(
                    activity, distanceLevel,
                    endPoint!!.latitude.toString(), endPoint!!.longitude.toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
        locationClient?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    companion object Launcher {
        /**
         * 启动器
         */

        @JvmStatic
        fun start(activity: Activity, lat: Double, lon: Double, address: String?) {
            val intent = Intent(activity, RouteActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), lat)
            intent.putExtra(StringDecoder.decode("", ""), lon)
            intent.putExtra(StringDecoder.decode("", ""), address)
            activity.startActivity(intent)
        }
    }

    private fun initLocation() {
        //初始化client
        locationClient = AMapLocationClient(this)
        // The client reports back through onLocationChanged on this activity, which stops it after
        // the first successful fix.
        locationOption = AMapLocationClientOption()
        // 设置定位监听
        locationClient!!.setLocationListener(this)
        // 设置为高精度定位模式
        locationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置定位参数
        locationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        // 定位间隔，单位是毫秒
        locationOption!!.interval = 2000
        // With a 2000 ms interval the client keeps retrying after errors, because stopLocation is
        // reached only on success.
        locationClient!!.setLocationOption(locationOption)
        // 启动定位
        locationClient!!.startLocation()
    }

    /**
     * A fix is accepted only when errorCode is 0. It is also pushed into MapManager so later
     * screens can reuse it. Then the map is drawn exactly as in initView's cached-location path.
     */
    override fun onLocationChanged(location: AMapLocation) {
        if (location.errorCode == 0) {
            currentLocation = location
            MapManager.getInstance().handleLocation(location)
            val endDpt = DPoint(endPoint!!.latitude, endPoint!!.longitude)
            val currentDpt = DPoint(currentLocation!!.latitude, currentLocation!!.longitude)
            //以米为单位
            val lineDistance = CoordinateConverter.calculateLineDistance(endDpt, currentDpt)
            startPoint = LatLonPoint(location.latitude, location.longitude)
            updateZoom(lineDistance)
            distanceLevel = if (lineDistance < 500) 3 else 2
            // 停止定位
            locationClient!!.stopLocation()
        } else {
            Log.e(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + location.errorCode + StringDecoder.decode("", "")
                        + location.errorInfo
            )
            ToastUtils.show(location.errorInfo)
        }
    }

    /**
     * Picks a zoom level by halving a 2,300,000 m threshold once per level: over 2,300,000 m gives
     * 5, over 1,150,000 m gives 6, and so on, down to over 17,968.75 m giving 12, with anything
     * shorter getting 13. For example, 100,000 m fails the 143,750 m test but passes the 71,875 m
     * test, giving zoom 10. Afterwards the camera is centred on the destination and both markers
     * are drawn.
     */
    private fun updateZoom(lineDistance: Float) {
        val scale: Float
        when {
            lineDistance > 2300000 / 2.0.pow(0.0) -> {
                scale = 5f
            }
            lineDistance > 2300000 / 2.0.pow(1.0) -> {
                scale = 6f
            }
            lineDistance > 2300000 / 2.0.pow(2.0) -> {
                scale = 7f
            }
            lineDistance > 2300000 / 2.0.pow(3.0) -> {
                scale = 8f
            }
            lineDistance > 2300000 / 2.0.pow(4.0) -> {
                scale = 9f
            }
            lineDistance > 2300000 / 2.0.pow(5.0) -> {
                scale = 10f
            }
            lineDistance > 2300000 / 2.0.pow(6.0) -> {
                scale = 11f
            }
            lineDistance > 2300000 / 2.0.pow(7.0) -> {
                scale = 12f
            }
            else -> {
                scale = 13f
            }
        }
        //起始点分别是startPoint  endPoint
        map!!.animateCamera(CameraUpdateFactory.zoomTo(scale))
        // The camera is centred on the end point rather than the midpoint, so at the chosen zoom
        // the start marker may fall near the edge of the view.
        val cameraUpdateFactory = CameraUpdateFactory.changeLatLng(
            LatLng(
                endPoint!!.latitude,
                endPoint!!.longitude
            )
        )
        map!!.animateCamera(cameraUpdateFactory)
        // Markers are added without clearing earlier ones, so each call to updateZoom adds another
        // start and end pair.
        map!!.addMarker(
            MarkerOptions()
                .position(MapUtils.toLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start))
        )
        map!!.addMarker(
            MarkerOptions()
                .position(MapUtils.toLatLng(endPoint))
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.end
                    )
                )
        )
    }
}
