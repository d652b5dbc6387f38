package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * <pre>
 *     desc   : 颜色相关的一些工具类
 * </pre>
 */
public final class ColorUtils {

    public ColorUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否是亮色
     * @param color 颜色值
     * */
    public static boolean isLight(@ColorInt int color){
        return Color.red(color)*0.299 + Color.green(color)*0.587 + Color.blue(color)*0.114 >= 127.5;
    }

    /**
     * 从上下文中获取资源颜色
     * @param resId 颜色资源 id
     * */
    public static @ColorInt int getColorFromRes(@ColorRes int resId){
        return ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), resId);
    }

    /**
     * 随机颜色
     * @param hasAlpha alpha 是否随机
     * */
    public static @ColorInt int randomColor(boolean hasAlpha){
        int baseColor = 0xff000000;
        if (hasAlpha){
            baseColor = ((int) (Math.random()*256)) << 24;
        }
        return baseColor | ((int) (Math.random()*(256*256*256))) ;
    }

    /**
     * 有 Alpha 的随机颜色
     * */
    public static @ColorInt int randomColorWithAlpha(){
        return randomColor(true);
    }

    /**
     * 转成ARGB字符串
     * */
    public static String toArgbHex(@ColorInt int color){
        String result = Integer.toHexString(color);
        while (result.length()<6){
            result = "0"+result;
        }
        while (result.length()<8){
            result = "f"+result;
        }
        return "#"+result;
    }

    /**
     * 将颜色字符串解析为Color
     * */
    public static @ColorInt int parseColor(@NonNull String color){
        return Color.parseColor(color);
    }

    /**
     * 将#AARRGGBB格式的颜色值转换为#RRGGBB格式的
     * */
    public static String toRgbHex(@ColorInt int color){
        String result = Integer.toHexString(color & 0xffffff);
        while (result.length()<6){
            result = "0"+result;
        }
        return "#"+result;
    }

    /**
     * 设置颜色的Alpha值
     * @param color      颜色值
     * @param alpha      要设置的alpha百分比，0~1之间，包含0和1
     * */
    public static @ColorInt int setAlpha(@ColorInt int color, @FloatRange(from = 0, to = 1) float alpha){
        return color & 0x00ffffff | (int) (alpha * 255 + .5f) << 24;
    }

    /**
     * 设置颜色的Alpha值
     * @param color      颜色值
     * @param alpha      要设置的alpha，值为0~255
     * */
    public static @ColorInt int setAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha){
        return color & 0x00ffffff | alpha << 24;
    }

    /**
     * 设置颜色的Red值
     * @param color      颜色
     * @param red        要更改的red，值为0~255
     * */
    public static @ColorInt int setRed(@ColorInt int color, @IntRange(from = 0, to = 255) int red){
        return color & ~0xff0000 | red << 16;
    }

    /**
     * 设置颜色的Green值
     * @param color      颜色
     * @param green      要更改的green，值为0~255
     * */
    public static @ColorInt int setGreen(@ColorInt int color, @IntRange(from = 0, to = 255) int green){
        return color & ~0xff00 | green << 8;
    }

    /**
     * 设置颜色的Blue值
     * @param color      颜色
     * @param blue      要更改的blue，值为0~255
     * */
    public static @ColorInt int setBlue(@ColorInt int color, @IntRange(from = 0, to = 255) int blue){
        return color & ~0xff | blue;
    }

    /**
     * 设置颜色的Red值
     * @param color      颜色值
     * @param red        要设置的red百分比，0~1之间，包含0和1
     * */
    public static @ColorInt int setRed(@ColorInt int color, @FloatRange(from = 0, to = 1) float red){
        return color & ~0xff0000 | (int) (red * 255 + .5f) << 16;
    }

    /**
     * 设置颜色的Green值
     * @param color      颜色值
     * @param green        要设置的green百分比，0~1之间，包含0和1
     * */
    public static @ColorInt int setGreen(@ColorInt int color, @FloatRange(from = 0, to = 1) float green){
        return color & ~0xff00 | (int) (green * 255 + .5f) << 8;
    }

    /**
     * 设置颜色的Blue值
     * @param color      颜色值
     * @param blue       要设置的blue百分比，0~1之间，包含0和1
     * */
    public static @ColorInt int setBlue(@ColorInt int color, @FloatRange(from = 0, to = 1) float blue){
        return color & ~0xff | (int) (blue * 255 + .5f);
    }


}
