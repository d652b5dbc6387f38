package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class NumberFormatter {
    public static final ThreadLocal<DecimalFormat> DECIMAL_FORMAT =
            new ThreadLocal<DecimalFormat>() {
                @Override
                public DecimalFormat initialValue() {
                    return (DecimalFormat) NumberFormat.getInstance();
                }
            };

    public NumberFormatter() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param decimalPlaces maximum decimal places
     */
    public static String formatFloat(float v, int decimalPlaces) {
        return formatFloat(v, false, 1, decimalPlaces, true);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param decimalPlaces maximum decimal places
     */
    public static String formatDouble(double v, int decimalPlaces) {
        return formatDouble(v, false, 1, decimalPlaces, true);
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param groupingUsed use grouping to separate thousands
     * @param decimalPlaces maximum decimal places
     */
    public static String formatFloat(float v, boolean groupingUsed, int decimalPlaces) {
        return formatFloat(v, groupingUsed, 1, decimalPlaces, true);
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param decimalPlaces maximum decimal places
     * @param roundForHalfUp should round if round for half up
     */
    public static String formatFloat(float v, int decimalPlaces, boolean roundForHalfUp) {
        return formatFloat(v, false, 1, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param decimalPlaces maximum decimal places
     * @param roundForHalfUp should round if round for half up
     */
    public static String formatDouble(double v, int decimalPlaces, boolean roundForHalfUp) {
        return formatDouble(v, false, 1, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param groupingUsed use grouping to separate thousands
     * @param decimalPlaces maximum decimal places
     */
    public static String formatDouble(double v, boolean groupingUsed, int decimalPlaces) {
        return formatDouble(v, groupingUsed, 1, decimalPlaces, true);
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param groupingUsed use grouping to separate thousands
     * @param decimalPlaces maximum decimal places
     * @param roundForHalfUp should round if round for half up
     */
    public static String formatFloat(float v, boolean groupingUsed, int decimalPlaces, boolean roundForHalfUp) {
        return formatFloat(v, groupingUsed, 1, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param groupingUsed use grouping to separate thousands
     * @param decimalPlaces maximum decimal places
     * @param roundForHalfUp should round if round for halp up
     */
    public static String formatDouble(double v, boolean groupingUsed, int decimalPlaces, boolean roundForHalfUp) {
        return formatDouble(v, groupingUsed, 1, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param minIntegerDigits the minimum digits for integer field
     * @param decimalPlaces maximum digits for decimal
     * @param roundForHalfUp should round if round for halp up
     */
    public static String formatFloat(float v, int minIntegerDigits, int decimalPlaces, boolean roundForHalfUp) {
        return formatFloat(v, false, minIntegerDigits, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param minIntegerDigits the minimum digits for integer field
     * @param decimalPlaces maximum digits for decimal
     * @param roundForHalfUp should round if round for halp up
     */
    public static String formatDouble(double v, int minIntegerDigits, int decimalPlaces, boolean roundForHalfUp) {
        return formatDouble(v, false, minIntegerDigits, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v float number
     * @param groupingUsed use grouping to separate thousands
     * @param minIntegerDigits the minimum digits for integer field
     * @param decimalPlaces maximum digits for decimal
     * @param roundForHalfUp should round if round for halp up
     */
    public static String formatFloat(float v, boolean groupingUsed, int minIntegerDigits, int decimalPlaces, boolean roundForHalfUp) {
        return formatDouble(toDouble(v), groupingUsed, minIntegerDigits, decimalPlaces, roundForHalfUp);
    }

    /**
     * Formats a number into a decimal string
     * @param v double number
     * @param groupingUsed use grouping to separate thousands
     * @param minIntegerDigits the minimum digits for integer field
     * @param decimalPlaces maximum digits for decimal
     * @param roundForHalfUp should round if round up for the last bit
     */
    public static String formatDouble(double v, boolean groupingUsed , int minIntegerDigits, int decimalPlaces, boolean roundForHalfUp) {
        DecimalFormat format = getFormat();
        format.setGroupingUsed(groupingUsed);
        format.setRoundingMode(roundForHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        format.setMinimumIntegerDigits(minIntegerDigits);
        format.setMinimumFractionDigits(decimalPlaces);
        format.setMaximumFractionDigits(decimalPlaces);
        return format.format(v);
    }

    /**
     * Converts a float number to a double number
     * @param v float number
     * @return double number
     */
    public static double toDouble(float v) {
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(v));
        return bigDecimal.doubleValue();
    }

    /**
     * Returns the formatter of the current thread
     * @return a formatter
     */
    public static DecimalFormat getFormat() {
        return DECIMAL_FORMAT.get();
    }
}
