/*
 * Static helpers for a map feature: they format distances and durations, convert AMap coordinate
 * types, and offer a menu that hands a destination to a navigation app. Distances to the device
 * are measured against the latitude and longitude held by the MapManager singleton, using
 * CoordinateConverter.calculateLineDistance, and formatDistance turns the result into text by size
 * bucket. showNavigationMenu adds one MenuBean for each package that ScreenUtils reports
 * installed, and the chosen id selects one of three launch paths. Each path checks its package
 * again, fills a URI template with the coordinates according to type, starts an Intent, and turns
 * ActivityNotFoundException into a toast.
 */
package com.telvoro.maplib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.http.model.MenuBean;
import com.telvoro.common.ui.dialog.MenuDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtils;
import unnamed.StringDecoder;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

/**
 * Description 地图工具类
 */
public class MapUtils {

  /**
   * Values for the type argument of the launch methods; only 2 and 3 select a URI template, and
   * any other type leaves url unset.
   */
  public static final int NAV_APP_TYPE_2 = 2;
  public static final int NAV_APP_TYPE_3 = 3;

  /**
   * Description 计算两个点的距离
   */
  public static int distanceToCurrentLocation(String latitude,String longitude) {
    // An empty or null coordinate returns 0 without reading MapManager.
    if ((!(TextUtils.isEmpty(latitude))) && (!(TextUtils.isEmpty(longitude)))) {
      double distance = CoordinateConverter.calculateLineDistance(
          new DPoint(StringUtils2.toDouble(latitude), StringUtils2.toDouble(longitude)),
          new DPoint(MapManager.Companion.getInstance().getLatitude(),
              MapManager.Companion.getInstance().getLongitude()));
      // The float distance is truncated toward zero, e.g. 152.9 becomes 152.
      return (int) distance;
    } else {
      return 0;
    }
  }

  /**
   * Description 根据经纬度）与当前点的距离
   */
  public static String formatDistanceFromStrings(String latitude, String longitude) {
    return formatDistanceToCurrent(StringUtils2.toDouble(latitude), StringUtils2.toDouble(longitude));
  }

  /**
   * Description 根据经纬度）与当前点的距离
   */
  public static String formatDistanceToCurrent(double latitude, double longitude) {
    // A latitude or longitude of exactly 0, whether for the device or for the target, counts as no
    // position, so no distance text is produced.
    if (MapManager.Companion.getInstance().getLatitude() == 0 || MapManager.Companion.getInstance()
        .getLongitude() == 0) {
      return "";
    }
    if (latitude == 0 || longitude == 0) {
      return "";
    }
    // The given point is passed as the start and the device position as the end.
    return formatDistanceBetween(latitude, longitude, MapManager.Companion.getInstance().getLatitude(),
        MapManager.Companion.getInstance().getLongitude());
  }

  /**
   * Description 根据两点，计算两点之间的距离
   */
  public static String formatDistanceBetween(double startLat, double startLng, double endLat,
      double endLng) {
    double sourceLatitude = startLat;
    double sourceLongitude = startLng;
    DPoint sourcePoint = new DPoint(sourceLatitude, sourceLongitude);
    double destinationLatitude = endLat;
    double destinationLongitude = endLng;
    DPoint destinationPoint = new DPoint(destinationLatitude, destinationLongitude);
    // Both pairs are wrapped as DPoint, and the straight-line distance is passed to
    // formatDistance.
    return formatDistance(CoordinateConverter.calculateLineDistance(sourcePoint, destinationPoint));
  }

  /**
   * Truncates to int and picks a bucket by strict thresholds: above 10000 and above 1000 both
   * divide by 1000 and apply a DecimalFormat pattern, above 100 rounds down to a multiple of 5,
   * and the rest print as is with 0 raised to 1. For example 437 gives 435, exactly 1000 falls in
   * the multiple-of-5 bucket and gives 1000, and 0.4 truncates to 0 and prints 1.
   */
  public static String formatDistance(float distance) {
    int intDistance = (int) distance;
    if (intDistance > 10000) {
      return new DecimalFormat(StringDecoder.decode("", "")).format(intDistance / 1000f) + StringDecoder.decode("", "");
    } else if (intDistance > 1000) {
      return new DecimalFormat(StringDecoder.decode("", "")).format(intDistance / 1000f) + StringDecoder.decode("", "");
    } else if (intDistance > 100) {
      return (intDistance / 5) * 5 + StringDecoder.decode("", "");
    } else
      return (intDistance == 0 ? 1 : intDistance) + StringDecoder.decode("", "");
  }

  public static void showNavigationMenu(Activity activity, final int type, final String latitude, final String longitude) {

    List<MenuBean> menuList = new ArrayList<>();
    // Set once any navigation package is found; if none is, a single fallback entry with id 1 is
    // added so the menu is never empty.
    boolean hasApply = false;

    if (ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      hasApply = true;
      menuList.add(new MenuBean(StringDecoder.decode("", ""), 1));
    }
    if (ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      hasApply = true;
      menuList.add(new MenuBean(StringDecoder.decode("", ""), 2));
    }
    if (ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      hasApply = true;
      menuList.add(new MenuBean(StringDecoder.decode("", ""), 3));
    }
    if (!hasApply) {
      menuList.add(new MenuBean(StringDecoder.decode("", ""), 1));
    }
    new MenuDialog.Builder(activity).setList(menuList).setListener(new MenuDialog.OnListener<MenuBean>() {
      @Override
      public void onSelected(@Nullable BaseDialog dialog, int position, MenuBean bean) {
        // The MenuBean id, not the list position, selects the launcher, so the mapping holds
        // however many entries were skipped.
        switch (bean.getId()) {
          case 1:
            startNavigationForward(activity, type, latitude, longitude);
            break;
          case 2:
            startNavigationAlt(activity, type, latitude, longitude);
            break;
          case 3:
            startNavigationThird(activity, type, latitude, longitude);
            break;
        }
      }

      @Override
      public void onCancel(@Nullable BaseDialog dialog) {

      }
    }).show();
  }

  /**
   * Checks the target package first and shows a toast instead of launching when it is missing;
   * type 2 or 3 fills a template with latitude then longitude, in that order.
   */
  public static void startNavigation(Activity activity, int type, String latitude, String longitude) {
    if (!ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      ToastUtils.show(StringDecoder.decode("", ""));
      return;
    }
    Intent intent = new Intent();
    String url = "";
    switch (type) {
      case 2:
        String rawURL = StringDecoder.decode("", "");
        url = String.format(rawURL, latitude, longitude);
        break;
      case 3:
        String rawUri = StringDecoder.decode("", "");
        url = String.format(rawUri, latitude, longitude);
        break;
      default:
        break;
    }
    // Action, category and data are set before startActivity; if no activity handles the Intent,
    // the ActivityNotFoundException becomes a toast rather than a crash.
    try {
      intent.setAction(StringDecoder.decode("", ""));
      intent.addCategory(StringDecoder.decode("", ""));
      intent.setData(Uri.parse(url));
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(StringDecoder.decode("", ""));
    }
  }

  /**
   * Menu id 1 routes here; it forwards unchanged to startNavigation.
   */
  public static void startNavigationForward(Activity activity, int type, String latitude, String longitude) {
    startNavigation(activity, type, latitude, longitude);
  }

  /**
   * Menu id 2 routes here and forwards to startNavigationSecond.
   */
  public static void startNavigationAlt(Activity activity, int type, String latitude, String longitude) {
    startNavigationSecond(activity, type, latitude, longitude);
  }

  /**
   * Same sequence as startNavigation, with its own package check, templates, action and category
   * values.
   */
  public static void startNavigationSecond(Activity activity, int type, String latitude, String longitude) {
    if (!ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      ToastUtils.show(StringDecoder.decode("", ""));
      return;
    }
    Intent intent = new Intent();
    String url = "";
    switch (type) {
      case 2:
        String rawUri = StringDecoder.decode("", "");
        url = String.format(rawUri, latitude, longitude);
        break;
      case 3:
        String rawURl = StringDecoder.decode("", "");
        url = String.format(rawURl, latitude, longitude);
        break;
      default:
        break;
    }
    try {
      intent.setAction(StringDecoder.decode("", ""));
      intent.addCategory(StringDecoder.decode("", ""));
      intent.setData(Uri.parse(url));
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(StringDecoder.decode("", ""));
    }
  }

  /**
   * Menu id 3 routes here and forwards to startNavigationByIntent.
   */
  public static void startNavigationThird(Activity activity, int type, String latitude, String longitude) {
    startNavigationByIntent(activity, type, latitude, longitude);
  }

  /**
   * Same install check, type-based template choice and guarded startActivity as the other two
   * launchers, with a third set of decoded values.
   */
  public static void startNavigationByIntent(Activity activity,int type, String latitude, String longitude) {
    if (!ScreenUtils.isAppInstalled(activity, StringDecoder.decode("", ""))) {
      ToastUtils.show(StringDecoder.decode("", ""));
      return;
    }
    Intent intent = new Intent();
    String url = "";
    switch (type) {
      case 2:
        String rawUri = StringDecoder.decode("", "");
        url = String.format(rawUri, latitude, longitude);
        break;
      case 3:
        String rawURl = StringDecoder.decode("", "");
        url = String.format(rawURl, latitude, longitude);
        break;
      default:
        break;
    }

    try {
      intent.setAction(StringDecoder.decode("", ""));
      intent.addCategory(StringDecoder.decode("", ""));
      intent.setData(Uri.parse(url));
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(StringDecoder.decode("", ""));
    }
  }

  /**
   * Description 粗略地计算出距离
   */
  public static String formatRoughDistance(int distance) {
    // Coarser than formatDistance: above 10000 uses integer division by 1000 without a pattern,
    // above 1000 formats the value over 1000 with a DecimalFormat, above 100 rounds down to a
    // multiple of 50, and the rest round down to a multiple of 10 with 0 raised to 10. For example
    // 23456 gives 23, 487 gives 450 and 7 gives 10.
    if (distance > 10000) {
      return (distance / 1000) + StringDecoder.decode("", "");
    } else if (distance > 1000) {
      return new DecimalFormat(StringDecoder.decode("", "")).format(distance / 1000f) + StringDecoder.decode("", "");
    } else if (distance > 100) {
      return (distance / 50) * 50 + StringDecoder.decode("", "");
    } else {
      int formatDistance = (distance / 10) * 10;
      return (formatDistance == 0 ? 10 : formatDistance) + StringDecoder.decode("", "");
    }
  }

  public static String formatDuration(int duration) {
    // The 3600 and 60 divisors treat the input as seconds. Above 3600 it splits into hours and
    // leftover minutes and drops the seconds, so 3725 gives 1 and 2. Exactly 3600 takes the
    // minutes branch and gives 60, and values below 60 print as is.
    if (duration > 3600) {
      int hour = duration / 3600;
      int min = duration % 3600 / 60;
      return hour + StringDecoder.decode("", "") + min + StringDecoder.decode("", "");
    } else if (duration >= 60) {
      int min = duration / 60;
      return min + StringDecoder.decode("", "");
    } else {
      return duration + StringDecoder.decode("", "");
    }
  }


  /**
   * 将高德地图的具体的经纬度对象传入该方法可以将AMap的具体的经纬度对象装换为搜索的LatLonPoint对象
   */
  public static LatLonPoint toLatLonPoint(LatLng latLng) {
    // Copies latitude and longitude into the search API's point type; a null latLng throws
    // NullPointerException on the field access.
    return new LatLonPoint(latLng.latitude, latLng.longitude);
  }

  /**
   * 将高德地图搜索获取到的LatLonPoint对象转换为AMap获创建具体的经纬度对象
   */
  public static LatLng toLatLng(LatLonPoint latLonPoint) {
    return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
  }

  /**
   * 判断是否为null，或空
   */
  public static boolean isBlank(String str) {
    // Whitespace-only text counts as blank because of trim; null is checked first so trim is never
    // called on it.
    return str == null || str.trim().length() == 0;
  }

}
