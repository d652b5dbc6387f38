/*
 * Static helpers that make the status bar transparent or colored, switch its icons between light
 * and dark, handle display cutouts and measure the bar's height, using reflection for ROM-specific
 * paths. Static fields hold shared state. romType remembers which light-icon method first worked
 * in enableLightStatusBar, so later enable and disable calls reuse it. statusBarHeight is computed
 * once, on the first call to getStatusBarHeight. cachedTransparentNavFlag caches a View constant
 * read by reflection. applyStatusBarColor is the shared path for both color setters and the
 * transparent setter; on API P and later it sets up the cutout once the decor view is attached.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Fallback height in dp, used when neither dimen lookup gives a positive size.
     */
    public static final int defaultSizeDp = 25;
    /**
     * Stays null until a matching int field is found and read; while it is null, every call
     * repeats the search.
     */
    public static Integer cachedTransparentNavFlag;
    /**
     * -1 means unset, in which case the fallback height goes through DensityUtils; any other value
     * is multiplied by defaultSizeDp instead.
     */
    public static float statusBarAlpha = -1.0f;
    public static float fallbackAlpha = -1.0f;
    /**
     * -1 means not yet computed; getStatusBarHeight runs initStatusBarHeight only while it holds
     * that value.
     */
    public static int statusBarHeight = -1;
    /**
     * Default means no method has been chosen yet; enableLightStatusBar stores the first one that
     * succeeds.
     */
    public static RomType romType = RomType.Default;

    public static boolean isFullscreen(Activity activity) {
        try {
            // True when bit 1024 of the window attribute flags is set. Any exception, such as one
            // from a null window, prints a trace and gives false.
            return (activity.getWindow().getAttributes().flags & 1024) == 1024;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static Integer getTransparentNavFlag(Context context) {
        String tName;
        if (cachedTransparentNavFlag != null) {
            return cachedTransparentNavFlag;
        }
        tName = null;
        // Scans every shared library name, and the last match wins; a device listing both names
        // gets the second field name.
        for (String str : context.getPackageManager().getSystemSharedLibraryNames()) {
            if ("touchwiz".equals(str)) {
                tName = "SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND";
            } else if (str.startsWith("com.sonyericsson.navigationbar")) {
                tName = "SYSTEM_UI_FLAG_TRANSPARENT";
            }
        }
        if (tName != null) {
            try {
                // A missing field throws and is swallowed, which leaves the cache null. A value is
                // cached only for an int-typed field.
                Field field = View.class.getField(tName);
                if (field == null) {
                    return cachedTransparentNavFlag;
                }
                if (field.getType() == int.class) {
                    cachedTransparentNavFlag = field.getInt(null);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return cachedTransparentNavFlag;
    }

    /**
     * 是否是特殊的rom系统
     */
    public static boolean isSpecialRom() {
        // RomUtils.isMiui counts only below API 23; the other four checks count on any version.
        if (RomUtils.isMiui() && Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return RomUtils.isEmui() || RomUtils.isFlyme() || RomUtils.isOppo() || RomUtils.isVivo();
    }

    public static boolean isAndroidP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void applyDisplayCutout(Window window, View view) {
        WindowManager.LayoutParams lp;
        // Root insets are null before the view is attached, which is why applyCutoutWhenAttached
        // waits for attachment. Only a window that reports a cutout is changed.
        if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
            lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(lp);
        }

    }

    @TargetApi(19)
    public static void applyStatusBarColor(Window window, @ColorInt int color) {
        // Where canSetLightStatusBar is false, the window is left untouched.
        if (!canSetLightStatusBar()) {
            return;
        }
        if (isAndroidP()) {
            applyCutoutWhenAttached(window);
        }
        int version = Build.VERSION.SDK_INT;

        // Below API N, when RomUtils.hasFlag(8) holds or a legacy ROM runs below M, only
        // translucent status is set and the color is never applied.
        if (version < Build.VERSION_CODES.N
                && (RomUtils.hasFlag(8) || (RomUtils.isLegacyRom() && version < Build.VERSION_CODES.M))) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        // ORs the stable and fullscreen layout bits into the existing visibility, so content draws
        // behind the bar and earlier bits are kept.
        int uiOptions = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        // Translucent status is cleared because a translucent bar ignores setStatusBarColor. From
        // M on, the bar becomes transparent and color is not used. From Lollipop up to M, the
        // given color is drawn. Below Lollipop, only the layout bits above apply.
        if (version >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean setLightStatusBar(Window window, boolean dark) {

        // dark set to true asks for dark icons. Above R this goes through
        // WindowInsetsControllerCompat; R and below toggle the light-status flag on the decor
        // view. The MIUI call's result is ignored, so this method always returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            final WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(window, window.getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(dark);
            }
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (dark) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        if (RomUtils.isMiui()) {
            setMiuiLightStatusBar(window, dark);
        }
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        // Computed once per process; later calls return the cached pixel value even when a
        // different Context is passed.
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * 合并
     */
    public static int mergeFlag(Window window, int flag, int subFlag) {
        // Adds subFlag only when all of its bits are already set in the decor visibility. Example:
        // flag 0, subFlag 6 and visibility 2 give 2 & 6 = 2, which is not 6, so 0 is returned.
        if ((window.getDecorView().getSystemUiVisibility() & subFlag) == subFlag) {
            flag |= subFlag;
        }
        return flag;
    }

    public static boolean setMiuiLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                // Reads the dark-mode bit by reflection, then calls setExtraFlags(value, mask). A
                // value equal to the mask sets the bit, and 0 with the mask clears it. A missing
                // class or method returns false, and enableLightStatusBar uses that result to move
                // on to its next method.
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParamsClass);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                // ignore
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void applyCutoutWhenAttached(final Window window) {
        final View view = window.getDecorView();
        if (view != null) {
            // If the view is already attached, the cutout is applied now. Otherwise a one-shot
            // listener removes itself on the first attach and applies the cutout then, once root
            // insets exist.
            if (ViewCompat.isAttachedToWindow(view)) {
                applyDisplayCutout(window, view);
            } else {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        applyCutout(window, v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                });
            }
        }
    }

    public static boolean setFlymeLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The standard light-status flags are applied first, whatever this method returns.
            setLightStatusBar(window, dark);
            // When RomUtils.hasFlag(7) holds, the dark-icon bit in the hidden flags field is set
            // or cleared by reflection and written back with setAttributes; any failure returns
            // false. Otherwise the result is true only when RomUtils.isSmartisan holds.
            if (RomUtils.hasFlag(7)) {

                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    // ignore
                }
            } else {
                if (RomUtils.isSmartisan()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean setLightStatusBarByRom(Activity activity, RomType type) {
        boolean result = true;
        // Always asks for dark icons. Default or any other type returns false without touching the
        // window.
        if (type == RomType.Miui) {
            result = setMiuiLightStatusBar(activity.getWindow(), true);
        } else if (type == RomType.Flyme) {
            result = setFlymeLightStatusBar(activity.getWindow(), true);
        } else if (type == RomType.Android6) {
            result = setLightStatusBar(activity.getWindow(), true);
        } else {
            result = false;
        }
        return result;
    }

    public static void setStatusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
    }

    public static void applyCutout(Window window, View view) {
        applyDisplayCutout(window, view);
    }

    public static void setFallbackAlpha(float alpha) {
        fallbackAlpha = alpha;
    }

    public static boolean canSetLightStatusBar() {
        // False only for a RomUtils.isLegacyDevice device below API O.
        if (RomUtils.isLegacyDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return true;
    }

    public static void setStatusBarTransparent(Activity activity) {
        setWindowStatusBarTransparent(activity.getWindow());
    }

    public static void setFullscreen(Activity activity) {
        // An exception, such as one from a null window, is swallowed.
        try {
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorInt final int color) {
        applyStatusBarColor(activity.getWindow(), color);
    }

    public static void initStatusBarHeight(Context context) {
        Class<?> clazz = null;
        Object object = null;
        Field field = null;
        // First reads a resource id from the internal dimen class by reflection, preferring the
        // large field when RomUtils.hasLargeStatusBarHeight holds, then resolves that id to
        // pixels. Every failure prints a trace and falls through to the next step.
        try {
            clazz = Class.forName("com.android.internal.R$dimen");
            object = clazz.newInstance();
            if (RomUtils.hasLargeStatusBarHeight()) {
                try {
                    field = clazz.getField("status_bar_height_large");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            if (field == null) {
                field = clazz.getField("status_bar_height");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (field != null && object != null) {
            try {
                final int y = Integer.parseInt(field.get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(y);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // If nothing positive has been found yet, looks up the public android dimen by name.
        if (statusBarHeight <= 0) {
            try {
                final int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (id > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(id);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Last resort: 25dp through DensityUtils, or statusBarAlpha times 25 rounded, so 3.0 gives
        // (int) 75.5 = 75.
        if (statusBarHeight <= 0) {
            if (statusBarAlpha == -1) {
                statusBarHeight = (int) DensityUtils.dpToPx(context, defaultSizeDp);
            } else {
                statusBarHeight = (int) (statusBarAlpha * defaultSizeDp + 0.5f);
            }
        }
    }

    public static boolean disableLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Default means no method was ever chosen, so there is nothing to undo and true is
        // returned. Otherwise the remembered method runs with dark set to false.
        if (romType == RomType.Default) {
            return true;
        }

        if (romType == RomType.Miui) {
            return setMiuiLightStatusBar(activity.getWindow(), false);
        } else if (romType == RomType.Flyme) {
            return setFlymeLightStatusBar(activity.getWindow(), false);
        } else if (romType == RomType.Android6) {
            return setLightStatusBar(activity.getWindow(), false);
        } else {
            return true;
        }
    }


    public static void setWindowStatusBarTransparent(Window window) {
        // Passes a fixed color int; from M on, applyStatusBarColor ignores it and sets full
        // transparency.
        applyStatusBarColor(window, 1073741824);
    }

    public static void clearFullscreen(Activity activity) {
        try {
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            // ignore
        }
    }

    public static boolean enableLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Once a method has been remembered, it is reused without probing again.
        if (romType != RomType.Default) {
            return setLightStatusBarByRom(activity, romType);
        }
        // Probe order is MIUI (only when isSpecialRom holds), then Flyme, then the standard flag
        // from M on, and the first success is stored in romType. The Flyme helper applies the
        // standard flags even when it returns false.
        if (isSpecialRom()) {
            if (setMiuiLightStatusBar(activity.getWindow(), true)) {
                romType = RomType.Miui;
                return true;
            }
        }

        if (setFlymeLightStatusBar(activity.getWindow(), true)) {
            romType = RomType.Flyme;
            return true;
        } else {

            // Below M there is no standard flag to use, so false is returned and romType stays
            // Default; the probing repeats on the next call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;
            } else {
                setLightStatusBar(activity.getWindow(), true);
                romType = RomType.Android6;
                return true;
            }
        }
    }


    public enum RomType {
        Default, Miui, Flyme, Android6
    }
}
