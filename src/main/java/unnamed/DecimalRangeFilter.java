/*
 * Limits an EditText to decimal text with a maximum value and a limited number of digits after a
 * marker. Each constructor stores its bounds, compiles the pattern and attaches a
 * DecimalInputWatcher to the same EditText: filter vets each insertion, and the watcher sees the
 * text once it has changed. setDecimalPlaces and setListener forward to that watcher. filter drops
 * input that fails the pattern or adds too many digits. When the result would exceed maxValue, it
 * either notifies the OverflowListener or shows a toast and inserts maxValue instead.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 范围小数过滤器
 */
public class DecimalRangeFilter implements InputFilter {

    public EditText editText;
    public Pattern pattern;

    public double minValue = 0;//最小值为0
    public double maxValue = 1000;//最大值
    public DecimalInputWatcher watcher;
    /**
     * The limit on digits after the marker; setDecimalPlaces keeps this value and the watcher's in
     * step.
     */
    public int decimalPlaces = 2;
    public static final String marker = StringDecoder.decode("", "");
    /**
     * When set, an overflow keeps the existing text and no toast is shown.
     */
    public OverflowListener callback;

    /**
     * Uses the defaults minValue 0 and maxValue 1000. Each constructor adds its own watcher, so
     * two filters on one EditText register two watchers.
     */
    public DecimalRangeFilter(EditText editText) {
        this.editText = editText;
        pattern = Pattern.compile(StringDecoder.decode("", ""));
        watcher = new DecimalInputWatcher(editText);
        editText.addTextChangedListener(watcher);
    }

    public DecimalInputWatcher getWatcher() {
        return watcher;
    }


    public DecimalRangeFilter(EditText editText, double maxValue) {
        this.editText = editText;
        this.maxValue = maxValue;
        pattern = Pattern.compile(StringDecoder.decode("", ""));
        watcher = new DecimalInputWatcher(editText, maxValue);
        editText.addTextChangedListener(watcher);
    }

    public DecimalRangeFilter(EditText editText, double maxValue, OverflowListener callback) {
        this.editText = editText;
        this.maxValue = maxValue;
        this.callback = callback;
        pattern = Pattern.compile(StringDecoder.decode("", ""));
        watcher = new DecimalInputWatcher(editText, maxValue);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Only this constructor passes minValue to the watcher; filter itself never checks minValue.
     */
    public DecimalRangeFilter(EditText editText, double minValue, double maxValue) {
        this.editText = editText;
        this.minValue = minValue;
        this.maxValue = maxValue;
        pattern = Pattern.compile(StringDecoder.decode("", ""));
        watcher = new DecimalInputWatcher(editText, minValue, maxValue);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Returning "" drops the insertion, returning modify keeps it, and any other value replaces
     * it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String modify = source.toString();
        String origin = dest.toString();
        // Empty source means a deletion. Deleting at position 0 while the marker sits at index 1
        // yields a fixed replacement instead.
        if (TextUtils.isEmpty(modify)) {
            if (dstart == 0 && origin.indexOf(marker) == 1) {
                return StringDecoder.decode("", "");
            }
            return "";
        }
        Matcher matcher = pattern.matcher(source);

        if (origin.contains(marker)) {
            if (!matcher.matches()) {
                return "";
            }
            if (marker.equals(modify)) {
                return "";
            }
            int markerIndex = origin.indexOf(marker);
            // Example: origin length 5 with the marker at index 2 gives 3, which exceeds the
            // default 2. Insertions after the marker are then dropped, while insertions before it
            // still pass.
            int decimalDigits = origin.trim().length() - markerIndex;
            if (decimalDigits > decimalPlaces && dstart > markerIndex) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            // With no marker yet, typing the marker or a second fixed string at position 0 returns
            // a fixed replacement.
            if (marker.equals(modify) && dstart == 0) {
                return StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(modify) && dstart == 0) {
                return StringDecoder.decode("", "");
            }
        }

        StringBuilder builder = new StringBuilder();

        // Splices modify over dest between dstart and dend to get the text as it would be after
        // the edit.
        String before = origin.substring(0, dstart);
        String after = origin.substring(dend, origin.length());

        builder.append(before);
        builder.append(modify);
        builder.append(after);


        // parseDouble throws NumberFormatException for unparseable text; only input that matches
        // the pattern reaches this point.
        double parse = Double.parseDouble(builder.toString());
        // Example: maxValue 1000, existing text "99", and "99" typed at the end gives 9999, which
        // is above 1000.
        if (parse > maxValue) {
            if (callback != null) {
                callback.onOverflow(maxValue);
                // Returning the replaced slice of dest leaves the text as it was.
                return dest.subSequence(dstart, dend);
            }
            //如果超出限制，修改最大值
            ToastUtils.show(StringDecoder.decode("", "") + maxValue);
            // The insertion becomes String.valueOf(maxValue), for example "1000.0" with the
            // default, between the kept before and after text.
            return String.valueOf(maxValue);
        }
        return modify;
    }


    //设置小数位数控制
    public DecimalRangeFilter setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        watcher.setDecimalPlaces(decimalPlaces);
        return this;
    }

    public DecimalRangeFilter setListener(DecimalInputWatcher.ValueCallback listener) {
        watcher.setCallback(listener);
        return this;
    }

    /**
     * Receives maxValue when an insertion would exceed it.
     */
    public interface OverflowListener {
        void onOverflow(double value);
    }
}
