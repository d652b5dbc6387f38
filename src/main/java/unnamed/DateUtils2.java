/*
 * Static helpers that parse date strings into Date or epoch milliseconds, format dates and
 * millisecond values with fixed or caller-supplied patterns, measure the gap between two instants
 * in a TimeUnit2, and turn an instant into a relative or day-based label. Most string-based paths
 * parse through parseMillisWith, which reports failure as -1. The default overloads share the
 * single DEFAULT_FORMAT instance. Other parse paths report failure as null, 0, an empty string,
 * new Date(-1) or a thrown exception, depending on the method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * Built once with the default locale and shared by parseMillis, parseDate, formatFullDate,
     * formatMillisDefault, nowFormatted and the default diff overloads.
     */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat(
            StringDecoder.decode("", ""), Locale.getDefault()
    );

    public static final String DEFAULT_PATTERN = StringDecoder.decode("", "");
    public static final String TIME_PATTERN = StringDecoder.decode("", "");

    public static final String FULL_DATE_PATTERN = StringDecoder.decode("", "");
    public static final String DATE_PATTERN = StringDecoder.decode("", "");
    public static final String LONG_PATTERN = StringDecoder.decode("", "");
    public static final String SHORT_PATTERN = StringDecoder.decode("", "");
    public static final String TIME_ONLY_PATTERN = StringDecoder.decode("", "");
    public static final String MONTH_PATTERN = StringDecoder.decode("", "");

    public static final int SPAN_LIMIT = 1557628928;

    public static final int MILLIS_PER_MILLI = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * The chain gives 60000, 3600000 and 86400000, all within int range; toTimeUnit divides by
     * these.
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * Same values as the derived constants above, written as literals; formatRelativeTime and
     * formatSmartTime use these.
     */
    public static final int MINUTE_MILLIS = 60000;
    public static final int HOUR_MILLIS = 3600000;
    public static final int DAY_MILLIS = 86400000;

    public static String getRelativeTime(Date date) {
        return formatRelativeTime(date);
    }

    /**
     * Divides before taking the absolute value, so the result truncates toward zero. An empty or
     * unparseable string counts as -1 ms instead of failing.
     */
    public static long absDiffUnits(String first, String second, TimeUnit2 unit, SimpleDateFormat fmt){
        return Math.abs(toTimeUnit(parseMillisWith(first, fmt) - parseMillisWith(second, fmt), unit));
    }

    /**
     * Parses with DATE_PATTERN in the default locale and time zone; a parse failure is only
     * printed.
     */
    public static Calendar parseCalendar(String s){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Date d = null;
        try{
            d = sdf.parse(s);
        }catch(ParseException e){
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    /**
     * The current time is formatted with DEFAULT_FORMAT and then parsed with fmt, so fmt must be
     * able to read that text, and the current time is cut to DEFAULT_FORMAT's precision.
     */
    public static long diffFromNowWith(String first, TimeUnit2 unit, SimpleDateFormat fmt){
        return absDiffUnits(nowFormatted(), first, unit, fmt);
    }

    /**
     * Keeps the first ten digits of the millisecond value. This equals whole seconds only while
     * the value has exactly thirteen digits, and fewer than ten digits throws
     * StringIndexOutOfBoundsException.
     */
    public static String toTimestampSeconds(Date date){
        return String.valueOf(date.getTime()).substring(0, 10);
    }

    public static Date parseDate(String string){
        return parseDateWith(string, DEFAULT_FORMAT);
    }

    /**
     * Chooses a label from whole units elapsed since time. 0 minutes gives a fixed label, and 1 to
     * 59 minutes give the count plus a suffix, so 45 minutes gives "45" plus the suffix. Past
     * that, hours are compared with t, the integer that time renders to under another pattern:
     * below t gives the hour count plus a suffix and below t + 24 gives a fixed label. Up to 30
     * days gives the day count, and older times use DEFAULT_PATTERN.
     */
    public static String formatRelativeTime(Date time){
        int min = diffBetweenDates(time, new Date(), MINUTE_MILLIS);
        if(min == 0){
            return StringDecoder.decode("", "");
        }
        if(min < 60){
            return min + StringDecoder.decode("", "");
        }
        int hour = diffBetweenDates(time, new Date(), HOUR_MILLIS);
        int t = Integer.parseInt(new SimpleDateFormat(StringDecoder.decode("", "")).format(time));
        if(hour < t){
            return hour + StringDecoder.decode("", "");
        }
        if(hour < t + 24){
            return StringDecoder.decode("", "");
        }
        int day = diffBetweenDates(time, new Date(), DAY_MILLIS);
        if(day <= 30){
            return day + StringDecoder.decode("", "");
        }
        return formatDateWithPattern(time, DEFAULT_PATTERN);

    }

    public static long elapsedSince(Date start, TimeUnit2 unit){
        return absDiffBetween(DateUtils2.now(), start, unit);
    }

    /**
     * Returns null when str does not match pattern.
     */
    public static Date parseDateWithPattern(String pattern, String str){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d = null;
        try{
            d = sdf.parse(str);
        }catch(ParseException e){
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Throws ParseException for text DATE_PATTERN cannot read, and IllegalArgumentException for a
     * birth date after now. The current year, month and day are read before the same Calendar is
     * reset to the birth date.
     */
    public static int ageInYears(String birthStr) throws Exception{
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Date birthDate = sdf.parse(birthStr);
        Calendar now = Calendar.getInstance();
        if(now.getTime().before(birthDate)){
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDay = now.get(Calendar.DATE);
        now.setTime(birthDate);
        int birthYear = now.get(Calendar.YEAR);
        int birthMonth = now.get(Calendar.MONTH);
        int birthDay = now.get(Calendar.DAY_OF_MONTH);

        int age = nowYear - birthYear;
        // Subtracts one while this year's birthday is still ahead, meaning an earlier month, or
        // the same month with an earlier day. For birth month index 5 day 20 and now month 5 day
        // 10, the result is the year difference minus one.
        if(nowMonth <= birthMonth){
            if(nowMonth == birthMonth){
                if(nowDay < birthDay){
                    age--;
                }
            }else{
                age--;
            }
        }
        return age;
    }

    public static long toMillis(Date date){
        return date.getTime();
    }

    /**
     * A parse failure yields new Date(-1), one millisecond before the epoch, not null.
     */
    public static Date parseDateWith(String date, SimpleDateFormat format){
        return new Date(parseMillisWith(date, format));
    }

    /**
     * Parses in a fixed time zone instead of the default one. Returns 0 on failure and logs the
     * parsed value on success.
     */
    public static long parseUtcMillis(String str){
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        long ms = 0;
        try{
            final Date date = format.parse(str);
            ms = date.getTime();
            final StringBuilder sb = new StringBuilder();
            sb.append(ms);
            Log.d(StringDecoder.decode("", ""), sb.toString());
        }catch(ParseException e){
            e.printStackTrace();
        }
        return ms;
    }

    public static long parseMillis(String date){
        return parseMillisWith(date, DEFAULT_FORMAT);
    }

    /**
     * Returns -1 for null or empty input (TextUtils.isEmpty covers both) and for text the format
     * cannot parse. Callers cannot tell this apart from an instant one millisecond before the
     * epoch.
     */
    public static long parseMillisWith(String date, SimpleDateFormat format){
        long millis;
        if(TextUtils.isEmpty(date)){
            return -1;
        }
        try{
            millis = format.parse(date).getTime();
        }catch(ParseException e){
            e.printStackTrace();
            return -1;
        }
        return millis;
    }

    /**
     * Computes (b - a) / unitMillis with long division truncating toward zero, then narrows to
     * int. Two dates 90 seconds apart with MINUTE_MILLIS give 1, and b before a gives a negative
     * count. A null date throws NullPointerException.
     */
    public static int diffBetweenDates(Date a, Date b, int unitMillis){
        Long start = getMillisBoxed(a);
        return (int) ((getMillisBoxed(b) - start) / unitMillis);
    }

    public static Date toDate(long millis){
        return new Date(millis);
    }

    public static Date now(){
        return new Date();
    }

    public static String nowFormatted(){
        return formatFullDate(new Date());
    }

    public static String formatNow(SimpleDateFormat format){
        return formatDate(new Date(), format);
    }

    public static String formatFullDate(Date date){
        return formatDate(date, DEFAULT_FORMAT);
    }

    public static String formatMillisDefault(long ms){
        return formatMillis(ms, DEFAULT_FORMAT);
    }

    public static String formatMillis(long ms, SimpleDateFormat format){
        return format.format(new Date(ms));
    }

    public static String formatMillisUtc(long ms){
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        return format.format(ms);
    }

    public static long currentMillis(){
        return System.currentTimeMillis();
    }

    public static long diffFromNowDefault(String dateStr, TimeUnit2 unit){
        return diffFromNowWith(dateStr, unit, DEFAULT_FORMAT);
    }

    public static long diffBetweenStrings(String dateStr1, String dateStr2, TimeUnit2 unit){
        return absDiffUnits(dateStr1, dateStr2, unit, DEFAULT_FORMAT);
    }

    /**
     * Plain long division truncating toward zero, so 5,400,000 ms in HOUR gives 1.
     */
    public static long toTimeUnit(long millis, TimeUnit2 unit){
        switch(unit){
            case SEC:
                return millis / MILLIS_PER_SECOND;
            case MIN:
                return millis / MILLIS_PER_MINUTE;
            case HOUR:
                return millis / MILLIS_PER_HOUR;
            case DAY:
                return millis / MILLIS_PER_DAY;
            case MSEC:
                return millis / MILLIS_PER_MILLI;
        }
        // Reached for any TimeUnit2 constant not listed in the switch.
        return -1L;
    }

    /**
     * Takes the absolute value of second minus first, so argument order does not change the
     * result.
     */
    public static long absDiffBetween(Date first, Date second, TimeUnit2 unit){
        return Math.abs(toTimeUnit(toMillis(second) - toMillis(first), unit));
    }

    /**
     * Calendar is lenient by default, so a DAY_OF_YEAR past the year's end or below 1 carries into
     * the next or previous year. Unparseable input starts from new Date(-1).
     */
    public static String addDaysToString(String dateStr, int days){
        Calendar date = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Date tempdate = parseDateWith(dateStr, sdf);
        date.setTime(tempdate);
        date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) + days);

        Date newDate = date.getTime();
        SimpleDateFormat sdfr = new SimpleDateFormat(DATE_PATTERN);
        String properDate = sdfr.format(newDate);
        return properDate;
    }

    /**
     * Adds years, then months, then days. The order matters because adding months clamps the day:
     * one month after the 31st lands on the last day of a shorter month before the days are added.
     * Any failure returns "".
     */
    public static String shiftDate(String dateStr, int year, int month, int day){
        String mDateFormat = LONG_PATTERN;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(mDateFormat);
            Date date = sdf.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, year);
            calendar.add(Calendar.MONTH, month);
            calendar.add(Calendar.DATE, day);
            SimpleDateFormat sdfr = new SimpleDateFormat(mDateFormat);
            return sdfr.format(calendar.getTime());
        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Branches on milliseconds elapsed since date, and a future date (negative gap) falls into the
     * first branch. Gaps between one and two days match no branch and use FULL_DATE_PATTERN.
     */
    public static String formatSmartTime(Date date){
        long now = new Date().getTime();
        long sub = now - date.getTime();
        Log.e(StringDecoder.decode("", ""), sub + "");
        if(sub < MILLIS_PER_SECOND){
            return StringDecoder.decode("", "");
        }else if(sub < MINUTE_MILLIS){
            return (long) Math.floor(sub * 1.0 / MINUTE_MILLIS) + StringDecoder.decode("", "");
        }else if(sub < HOUR_MILLIS){
            SimpleDateFormat sdfr = new SimpleDateFormat(StringDecoder.decode("", ""));
            return sdfr.format(date);
        }else if(sub < DAY_MILLIS){
            SimpleDateFormat sdfr = new SimpleDateFormat(StringDecoder.decode("", ""));
            return sdfr.format(date);
        }else if(sub > 1000 * 60 * 60 * 24 * 2){
            SimpleDateFormat sdfr = new SimpleDateFormat(StringDecoder.decode("", ""));
            return sdfr.format(date);
        }
        SimpleDateFormat sdfr = new SimpleDateFormat(FULL_DATE_PATTERN);
        String d = sdfr.format(date);
        return d;
    }

    public static String formatSmartTimeFromString(String date){
        return formatDayLabel(parseDefaultDate(date));
    }

    /**
     * A null date gives a fixed label, and a date with the same DATE_PATTERN text as today gives
     * the time only. Otherwise both days are parsed back from their DATE_PATTERN text, so each
     * stands at the start of its day, and the whole-day offset picks a pattern for -2 to 2.
     */
    public static String formatDayLabel(Date date){
        if(date == null){
            return StringDecoder.decode("", "");
        }
        Calendar calendar = Calendar.getInstance();
        String today = new SimpleDateFormat(DATE_PATTERN).format(calendar.getTime());
        String theday = new SimpleDateFormat(DATE_PATTERN).format(date);

        if(today.equals(theday)){
            SimpleDateFormat sdfr = new SimpleDateFormat(TIME_ONLY_PATTERN);
            return sdfr.format(date);
        }
        long theDayMillis = parseMillisWith(theday, new SimpleDateFormat(DATE_PATTERN));
        long todayMillis = parseMillisWith(today, new SimpleDateFormat(DATE_PATTERN));
        long range = theDayMillis - todayMillis;
        int offset = (int) (range / (60 * 60 * 24 * 1000L));
        switch(offset){
            case -2:
                SimpleDateFormat sdf0 = new SimpleDateFormat(StringDecoder.decode("", ""));
                return sdf0.format(date);
            case -1:
                SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decode("", ""));
                return sdf1.format(date);
            case 0:
                SimpleDateFormat sdfr = new SimpleDateFormat(TIME_ONLY_PATTERN);
                return sdfr.format(date);
            case 1:
                SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode("", ""));
                return sdf2.format(date);
            case 2:
                SimpleDateFormat sdf3 = new SimpleDateFormat(StringDecoder.decode("", ""));
                return sdf3.format(date);
        }
        // Outside that range, compares the first four characters of the two DATE_PATTERN strings
        // to choose between the last two patterns.
        String day = today.substring(0, 4);
        String date2 = theday.substring(0, 4);
        if(day.equals(date2)){
            SimpleDateFormat sdf4 = new SimpleDateFormat(StringDecoder.decode("", ""));
            return sdf4.format(date);
        }else{
            SimpleDateFormat sdf5 = new SimpleDateFormat(FULL_DATE_PATTERN);
            return sdf5.format(date);
        }
    }

    /**
     * The lenient Calendar carries across year boundaries, and a negative days moves the date
     * forward.
     */
    public static String formatDaysAgo(int days){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - days);
        Date d = calendar.getTime();
        SimpleDateFormat sdfr = new SimpleDateFormat(DATE_PATTERN);
        return sdfr.format(d);
    }

    /**
     * Formats ms in a fixed time zone and prefixes the whole-day count when it is positive. For
     * example, 90,000,000 ms is 1 day, so the result is "1" plus a label plus the formatted text.
     */
    public static String formatDateWithDayPrefix(long ms, String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        String date = format.format(ms);
        long day = ms / (1000 * 60 * 60 * 24);
        if(day > 0){
            return day + StringDecoder.decode("", "") + date;
        }
        return date;
    }

    /**
     * Falls back to DEFAULT_PATTERN when StringUtils4.isEmpty reports the pattern empty.
     */
    public static String formatWithPattern(String pattern, Date d){
        if(StringUtils4.isEmpty(pattern)){
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat sdfr = new SimpleDateFormat(pattern);
        return sdfr.format(d);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatNowPattern(String pattern){
        return formatWithPattern(pattern, new Date());
    }

    public static String formatYesterday(String pattern){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return formatWithPattern(pattern, calendar.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatUnixTime(String uninxTime, String pattern){
        // The input is in seconds, and multiplying by 1000L keeps the product in long.
        Date d = new Date(StringUtils2.toLong(uninxTime) * 1000L);
        return formatWithPattern(pattern, d);
    }

    public static String formatDate(Date date, SimpleDateFormat format){
        return format.format(date);
    }

    public static String format(long millis, String pattern){
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern){
        return formatDate(date, new SimpleDateFormat(pattern));
    }

    public static String formatDateWithPattern(Date date, String pattern){
        return newFormat(pattern).format(date);
    }

    public static SimpleDateFormat newFormat(String pattern){
        return new SimpleDateFormat(pattern);
    }

    /**
     * month is 1-based here and is converted to Calendar's 0-based field. Rolling DATE back from 1
     * wraps to the month's last day without changing the month, so month 2 of a leap year gives
     * 29.
     */
    public static int daysInMonth(int year, int month){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    /**
     * Gregorian rule: a year divisible by 4 is a leap year, except centuries not divisible by 400.
     * So 1900 gives false and 2000 gives true.
     */
    public static boolean isLeapYear(int year){
        return ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0)));
    }

    /**
     * Both dates are reduced to DATE_PATTERN text and parsed back, so the offset counts whole
     * days. Offsets -2 to 2 map to fixed labels, and anything else gives "".
     */
    public static String getWeekDayOffset(String date){
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(DATE_PATTERN);
        Calendar inputDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        String today = "";
        try{
            inputDate.setTime(bartDateFormat.parse(date));
            today = formatNowPattern(DATE_PATTERN);
            dueDate.setTime(bartDateFormat.parse(today));
        }catch(ParseException e){
            e.printStackTrace();
        }

        long dueMillis = dueDate.getTimeInMillis();
        long inputMillis = inputDate.getTimeInMillis();
        long diff = inputMillis - dueMillis;

        int offset = (int) (diff / (1000 * 60 * 60 * 24));

        switch(offset){
            case -2:
                return StringDecoder.decode("", "");
            case -1:
                return StringDecoder.decode("", "");
            case 0:
                return StringDecoder.decode("", "");
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
        }
        return "";
    }

    /**
     * The parsed date becomes a ten-digit seconds string through toTimestampSeconds.
     */
    public static String formatDateString(String pattern, String str){
        Date d = parseDateWithPattern(pattern, str);
        return toTimestampSeconds(d);
    }

    /**
     * Maps Calendar's Sunday-first numbering to Monday 1 through Sunday 7, so Monday (2) gives 1
     * and Sunday (1) gives 7.
     */
    public static int getDayOfWeek(String dateStr) throws Exception{
        SimpleDateFormat sdfr = new SimpleDateFormat(DATE_PATTERN);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdfr.parse(dateStr));
        if(cal.get(Calendar.DAY_OF_WEEK) == 1){
            return 7;
        }else{
            return cal.get(Calendar.DAY_OF_WEEK) - 1;
        }
    }

    public static int getDayOfWeekWith(String dateStr, SimpleDateFormat fmt) throws Exception{
        Calendar cal = Calendar.getInstance();
        cal.setTime(fmt.parse(dateStr));
        if(cal.get(Calendar.DAY_OF_WEEK) == 1){
            return 7;
        }
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Returns null instead of throwing when parsing fails, using a fresh format on each call.
     */
    public static Date parseDefaultDate(String date) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN).parse(date);
        }catch (ParseException e){
            return null;
        }
    }

    /**
     * Autoboxes the millisecond value; a null date throws NullPointerException.
     */
    public static Long getMillisBoxed(Date date) {
        return date.getTime();
    }

}
