/*
 * Holds shared values as interface fields, which Java makes public, static and final, each created
 * once when the interface is initialized. They include boxed integers and floats, several default
 * PointF objects, a ScaleXY, a ColorFilter, an empty Integer array, a text value, the default
 * typeface and a one-pixel ALPHA_8 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface ResourceConstants {

    Integer NUMBER_ONE = 1;
    Integer NUMBER_TWO = 2;
    Integer NUMBER_THREE = 3;
    Integer NUMBER_FOUR = 4;
    Integer NUMBER_FIVE = 5;

    /**
     * Being final fixes only the reference. PointF exposes public x and y fields, so a write
     * through any of these points is seen by every user of the constant.
     */
    android.graphics.PointF ORIGIN_POINT = new android.graphics.PointF();
    android.graphics.PointF SCRATCH_POINT = new android.graphics.PointF();
    Float FLOAT_FIFTEEN = 15.0f;
    Float FLOAT_SIXTEEN = 16.0f;
    Float FLOAT_SEVENTEEN = 17.0f;
    android.graphics.PointF CATCH_POINT = new android.graphics.PointF();
    android.graphics.PointF CLASS_POINT = new android.graphics.PointF();
    Float ZERO_FLOAT = 0.0f;
    android.graphics.PointF FINAL_POINT = new android.graphics.PointF();
    ScaleXY DEFAULT_RECORD = new ScaleXY();
    Float FLOAT_ONE = 1.0f;
    /**
     * The alias fields point at the same boxed objects as the fields they name; no copies are
     * made.
     */
    Float ZERO_FLOAT_ALIAS = ZERO_FLOAT;
    Float ZERO_FLOAT_ALIAS_TWO = ZERO_FLOAT_ALIAS;
    Float FLOAT_TWO = 2.0f;
    Float FLOAT_THREE = 3.0f;
    Float FLOAT_FOUR = 4.0f;
    Float FLOAT_FIVE = 5.0f;
    Float FLOAT_SIX = 6.0f;
    Float FLOAT_SEVEN = 7.0f;
    Float FLOAT_EIGHT = 8.0f;
    Float FLOAT_NINE = 9.0f;
    Float FLOAT_TEN = 10.0f;
    Float FLOAT_ELEVEN = 11.0f;
    Float FLOAT_TWELVE = 12.0f;
    Float FLOAT_TWELVE_POINT_ONE = 12.1f;
    Float FLOAT_THIRTEEN = 13.0f;
    Float FLOAT_FOURTEEN = 14.0f;
    Float FLOAT_FIFTEEN_ALIAS = FLOAT_FIFTEEN;
    Float FLOAT_SIXTEEN_ALIAS = FLOAT_SIXTEEN;
    Float FLOAT_SEVENTEEN_ALIAS = FLOAT_SEVENTEEN;
    Float FLOAT_EIGHTEEN = 18f;
    android.graphics.ColorFilter COLOR_FILTER = new android.graphics.ColorFilter();
    Integer[] EMPTY_INT_ARRAY = new Integer[0];
    /**
     * Filled in by the static method below during interface initialization.
     */
    CharSequence DYNAMIC_TEXT = createDynamicText();

    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;

    Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    static CharSequence createDynamicText() {
        return "dynamic_text";
    }
}
