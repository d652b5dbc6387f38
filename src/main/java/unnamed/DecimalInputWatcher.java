/*
 * Attaches itself to an EditText in its constructor and, after each edit, cuts text that runs too
 * far past delimiter, strips leading zeros and replaces values above maxValue with maxValue, then
 * passes the trimmed field text to the callback. onTextChanged also clamps to the range minValue
 * to maxValue, but only for edits starting past index 1. Each setText inside the watcher fires it
 * again, so every correction is re-checked on the next pass. Setting either bound to -1 turns all
 * clamping off.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher
{
    /**
     * The position of this delimiter in the text marks where the fractional tail begins for the
     * trimming in afterTextChanged.
     */
    public static final String delimiter = StringDecoder.decode("", "");
    public EditText editText;
    public ValueCallback callback;
    /**
     * Defaults allow values from 0 to 1000 with 2 fractional places.
     */
    public double minValue = 0.0;
    public double maxValue = 1000.0;
    public int decimalPlaces = 2;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    public DecimalInputWatcher(EditText view)
    {
        this.editText = view;
        this.editText.addTextChangedListener(this);
    }

    public DecimalInputWatcher(EditText editText, double maxValue)
    {
        this.editText = editText;
        this.maxValue = maxValue;
        this.editText.addTextChangedListener(this);
    }

    public DecimalInputWatcher(EditText editText, double minValue, double maxValue)
    {
        this.editText = editText;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (s != null)
        {
            if (!s.equals(""))
            {
                int delimiterIndex = (s.toString()).indexOf(delimiter);
                // tailLength counts the delimiter itself plus everything after it.
                int tailLength = (s.toString()).length() - delimiterIndex;

                // Example with the delimiter at index 1 in a 5-character text: tailLength is 4,
                // which exceeds 2 and meets 1 + 2 + 1, so the text is cut to its first 4
                // characters and the cursor set after them.
                if ((delimiterIndex != -1) && (tailLength > decimalPlaces) && (tailLength >= (delimiterIndex + decimalPlaces + 1)))
                {
                    this.editText.setText(s.subSequence(0, delimiterIndex + decimalPlaces + 1));
                    try
                    {
                        this.editText.setSelection(delimiterIndex + decimalPlaces + 1);
                    }
                    catch (IndexOutOfBoundsException exception) {}
                }

                try
                {
                    if (s.length() > 1)
                    {
                        // A double leading zero drops the first character and puts the cursor one
                        // before the end.
                        if ((s.charAt(0) == '0') && (s.charAt(1) == '0'))
                        {
                            this.editText.setText(s.subSequence(1, s.length()));
                            try
                            {
                                this.editText.setSelection(this.editText.getText().toString().length() - 1);
                            }
                            catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {}
                        }
                        // Without a delimiter a leading zero is dropped, so "05" becomes "5".
                        if ((delimiterIndex == -1) && (s.charAt(0) == '0'))
                        {
                            this.editText.setText(s.subSequence(1, s.length()));
                            try
                            {
                                this.editText.setSelection(s.length() - 1);
                            }
                            catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
                            {
                            }
                        }
                        // With a delimiter present, a leading zero is dropped only when the next
                        // character is neither '.' nor '0'.
                        if ((delimiterIndex != -1) && (s.charAt(0) == '0') && (s.charAt(1) != '.') && (s.charAt(1) != '0'))
                        {
                            this.editText.setText(s.subSequence(1, s.length()));
                            try
                            {
                                this.editText.setSelection(s.length() - 1);
                            }
                            catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
                            {
                            }
                        }
                    }
                }
                catch (IndexOutOfBoundsException ex)
                {
                    // Any index error while stripping zeros empties the field.
                    this.editText.setText("");
                }
                // -1 in either bound is the switch that disables the upper-bound clamp here.
                if ((minValue != -1.0) && (maxValue != -1.0)) {
                    double value = 0.0D;
                    try
                    {
                        // Text that fails to parse leaves value at 0, so it is never clamped.
                        value = Double.parseDouble(s.toString());
                    }
                    catch (NumberFormatException localNumberFormatException) {}
                    if (value > maxValue)
                    {
                        try
                        {
                            this.editText.setText(String.valueOf(maxValue));
                            this.editText.setSelection(String.valueOf(maxValue).length());
                        }
                        catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {}
                    }
                }
            }
        }
        // Runs on every pass, including when s is null, and reports the field's current text
        // rather than s.
        if (this.callback != null) {
            this.callback.onValue(this.editText.getText().toString().trim());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Edits starting at index 0 or 1 skip clamping, so the first characters can be typed
        // freely.
        if (start > 1)
        {
            if ((minValue != -1.0) && (maxValue != -1.0))
            {
                double value = Double.parseDouble(s.toString());
                if (value > maxValue)
                {
                    s = String.valueOf(maxValue);
                    editText.setText(s);
                }
                else if (value < minValue)
                {
                    s = String.valueOf(minValue);
                    editText.setText(s);
                }
                try
                {
                    // Puts the cursor at the end of the clamped or unchanged text; index errors
                    // are ignored.
                    editText.setSelection(s.length());
                }
                catch (IndexOutOfBoundsException exception) {}
            }
        }
    }

    /**
     * Returns this for chaining; the new count applies to later edits only.
     */
    public DecimalInputWatcher setDecimalPlaces(int decimalPlaces)
    {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    public void setCallback(ValueCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Receives the trimmed field text at the end of every afterTextChanged call.
     */
    public static interface ValueCallback
    {
        void onValue(String paramString);
    }
}
