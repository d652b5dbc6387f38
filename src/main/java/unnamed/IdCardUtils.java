/*
 * Static helpers that test strings against patterns held as decoded strings, classify characters
 * by Unicode block, and validate identity-card numbers. The single-string checks either call
 * Pattern.matches directly or go through matchesNonEmpty, which first rejects null, empty and one
 * placeholder value via isEmptyOrPlaceholder. validateIdCardInRange chains several of these: it
 * normalises the input to a 17-character body, checks the body with isPatternMatchF and the date
 * part with isPatternMatchP, can bound the age through DateUtils2.ageInYears, looks up the first
 * two characters in getAreaCodeTable, and finally compares a weighted mod-11 check character. Its
 * results are strings built from decoded text, not booleans.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.Character.UnicodeBlock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardUtils {

    /**
     * The pattern is compiled again on every call, and nothing screens the argument first, so a
     * null input throws from matcher.
     */
    public static boolean isPatternMatchA(String telnum) {
        Pattern tegex = Pattern.compile(StringDecoder.decode("", ""));
        Matcher m = tegex.matcher(telnum);
        return m.matches();
    }

    public static boolean isPatternMatchB(String str) {
        Pattern p = Pattern.compile(StringDecoder.decode("", ""));
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Pattern.matches compiles and fully matches in one step; unlike matchesNonEmpty, it does not
     * screen null or placeholder input first.
     */
    public static boolean matchesRegexC(String str) {
        return Pattern.matches(StringDecoder.decode("", ""), str);
    }

    public static boolean isPatternMatchD(String str) {
        Pattern p = Pattern.compile(StringDecoder.decode("", ""));
        Matcher m = p.matcher(str);
        if (!m.matches()) {
            return false;
        }
        return true;
    }


    /**
     * Besides the ideograph blocks, this counts CJK symbols and punctuation, halfwidth and
     * fullwidth forms, and general punctuation, so a fullwidth letter or an em dash also returns
     * true.
     */
    public static boolean isCjkChar(char ch) {
        UnicodeBlock ub = UnicodeBlock.of(ch);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * Scans one UTF-16 unit at a time and returns on the first hit; an empty string gives false,
     * and null throws on toCharArray.
     */
    public static boolean containsCjk(String strName) {
        char[] ch = strName.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (isCjkChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null and zero length are tested before equals, so equals never sees null; the third test
     * rejects one exact decoded value, compared case-sensitively.
     */
    public static boolean isEmptyOrPlaceholder(@Nullable String str) {
        return str == null || str.length() == 0 || StringDecoder.decode("", "").equals(str);
    }

    /**
     * A new table is built on each call, keyed by decoded strings; put with a repeated key
     * replaces the earlier value. validateIdCardInRange only ever queries it with the first two
     * characters of its input.
     */
    public static Hashtable getAreaCodeTable() {

        Hashtable areas = new Hashtable();
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        areas.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return areas;
    }

    public static boolean matchesRegexE(String str) {
        return Pattern.matches(StringDecoder.decode("", ""), str);
    }

    public static boolean isPatternMatchF(String str) {
        Pattern p = Pattern.compile(StringDecoder.decode("", ""));
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Delegates to matchesNonEmpty, so null, empty or the placeholder value give false before the
     * pattern is tried.
     */
    public static boolean isPatternMatchG(String mobile) {
        return matchesNonEmpty(StringDecoder.decode("", ""), mobile);
    }

    public static boolean isPatternMatchH(String mobile) {
        return matchesNonEmpty(StringDecoder.decode("", ""), mobile);
    }

    /**
     * 身份证校验
     *
     * @param input  身份证号，15位或18位
     * @param maxAge 年龄上限，-1 表示不限制
     * @param minAge 年龄下限，-1 表示不限制
     * @return 校验结果
     */
    public static String validateIdCardInRange(String input, int maxAge, int minAge) {

        // 校验码
        String ValCodeArr[] = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // 前17位的加权因子
        String Wi[] = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // Ai accumulates the weighted sum of the 17 body characters; ai and wi hold the current
        // digit and its weight.
        int Ai = 0;
        String tempStr = "";
        int ai = 0;
        int wi = 0;
        // Only lengths 15 and 18 go on. An 18-character input keeps its first 17 characters and
        // drops the check character; a 15-character input gets a decoded string spliced in after
        // its six-character prefix. The loop at the end reads 17 characters of tempStr, so the
        // splice must bring the body to at least 17.
        if (input.length() == 15 || input.length() == 18) {
            if (input.length() == 18) {
                tempStr = input.substring(0, 17);
            } else if (input.length() == 15) {
                tempStr = input.substring(0, 6) + StringDecoder.decode("", "") + input.substring(6, 15);
            }
        } else {
            return StringDecoder.decode("", "");
        }
        // The body must match isPatternMatchF before any date field is read; the fields then sit
        // at fixed offsets: year 6–9, month 10–11, day 12–13.
        if (isPatternMatchF(tempStr)) {
            String strYear = tempStr.substring(6, 10);
            String strMonth = tempStr.substring(10, 12);
            String strDay = tempStr.substring(12, 14);
            // The date string is rebuilt from separately decoded separators here, for the parse,
            // for the log and for both age checks.
            if (!isPatternMatchP(strYear + StringDecoder.decode("", "") + strMonth + StringDecoder.decode("", "") + strDay))
                return StringDecoder.decode("", "");

            // gc holds the current date and time. The year test rejects a birth year more than 150
            // below the current year, e.g. current year Y with birth year Y−151 gives 151.
            GregorianCalendar gc = new GregorianCalendar();
            SimpleDateFormat s = new SimpleDateFormat(StringDecoder.decode("", ""));
            try {
                if (gc.get(Calendar.YEAR) - Integer.parseInt(strYear) > 150) {
                    return StringDecoder.decode("", "");
                }
                // A negative difference in milliseconds means the parsed birth date lies after
                // now.
                if ((gc.getTime().getTime() - s.parse(strYear + StringDecoder.decode("", "") + strMonth + StringDecoder.decode("", "") + strDay).getTime()) < 0) {
                    return StringDecoder.decode("", "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Month must be 1–12 and day 1–31; this test alone bounds the day to 1–31 whatever the
            // month.
            if (Integer.parseInt(strMonth) > 12 || Integer.parseInt(strMonth) == 0) {
                return StringDecoder.decode("", "");
            }
            if (Integer.parseInt(strDay) > 31 || Integer.parseInt(strDay) == 0) {
                return StringDecoder.decode("", "");
            }
            Log.e(StringDecoder.decode("", ""), strYear + StringDecoder.decode("", "") + strMonth + StringDecoder.decode("", "") + strDay);
            // -1 disables the upper bound. Any exception from DateUtils2.ageInYears is printed and
            // the bound is skipped rather than ending validation. An age equal to maxAge passes,
            // since only a greater age returns.
            if (maxAge != -1) {
                try {
                    //判断是否 大于 设置的 年龄
                    int findAge = DateUtils2.ageInYears(strYear + StringDecoder.decode("", "") + strMonth + StringDecoder.decode("", "") + strDay);
                    Log.e(StringDecoder.decode("", ""), findAge + "");
                    if (findAge > maxAge) {
                        // The returned message embeds the limit between two decoded fragments.
                        return StringDecoder.decode("", "") + maxAge + StringDecoder.decode("", "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same handling for the lower bound; an age equal to minAge passes. With both bounds
            // set, maxAge is tested first.
            if (minAge != -1) {
                try {
                    //判断是否 小于 设置的 年龄
                    int findAge = DateUtils2.ageInYears(strYear + StringDecoder.decode("", "") + strMonth + StringDecoder.decode("", "") + strDay);
                    Log.e(StringDecoder.decode("", ""), findAge + "");
                    if (findAge < minAge) {
                        return StringDecoder.decode("", "") + minAge + StringDecoder.decode("", "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return StringDecoder.decode("", "");
        }
        // The area lookup uses the first two characters of the original input, which are the same
        // for both lengths because the 15-character splice comes after position 6.
        Hashtable tempMap = getAreaCodeTable();
        if (tempMap.get(input.substring(0, 2)) == null) {
            return StringDecoder.decode("", "");
        }
        // 前17位加权求和，按模11取校验码
        for (int i = 0; i < 17; i++) {
            // Nothing here catches NumberFormatException, so a non-digit character in the body
            // would propagate to the caller.
            ai = Integer.parseInt(String.valueOf(tempStr.charAt(i)));
            wi = Integer.parseInt(Wi[i]);
            Ai += (ai * wi);
        }
        // Ai % 11 selects one of the 11 entries of ValCodeArr, e.g. a sum of 189 gives 189 % 11 =
        // 2, the third entry.
        String checkCode = ValCodeArr[(Ai % 11)];
        String checkString = tempStr + checkCode;
        // An 18-character input must equal the body plus the computed check character, compared
        // case-sensitively; a 15-character input never reaches that comparison and returns from
        // the else branch.
        if (input.length() == 18) {
            if (!checkString.equals(input)) {
                return StringDecoder.decode("", "");
            }
        } else {
            return StringDecoder.decode("", "");
        }
        // Reached only by an 18-character input whose check character matches.
        return StringDecoder.decode("", "");
    }

    public static boolean matchesRegexW(String str) {
        return Pattern.matches(StringDecoder.decode("", ""), str);
    }

    /**
     * 身份证校验，不限制年龄
     */
    public static String validateIdCard(String input) {
        // Passing -1 for both limits skips both age checks.
        return validateIdCardInRange(input, -1, -1);
    }

    public static boolean isPatternMatchI(String str) {
        return matchesNonEmpty(StringDecoder.decode("", ""), str);
    }

    public static boolean isPatternMatchJ(String username) {
        return matchesNonEmpty(StringDecoder.decode("", ""), username);
    }

    public static boolean matchesRegexK(String email) {
        return Pattern.matches(StringDecoder.decode("", ""), email);
    }

    public static boolean isPatternMatchL(String content) {
        return matchesNonEmpty(StringDecoder.decode("", ""), content);
    }

    public static boolean isPatternMatchM(String isPatternMatchPrice) {
        return matchesNonEmpty(StringDecoder.decode("", ""), isPatternMatchPrice);
    }

    public static boolean isPatternMatchN(String account) {
        return matchesNonEmpty(StringDecoder.decode("", ""), account);
    }

    /**
     * 输入非空时按正则完整匹配
     */
    public static boolean matchesNonEmpty(String regex, String input) {
        // && short-circuits, so Pattern.matches never sees null or the placeholder; the regex is
        // compiled again on every call.
        return !isEmptyOrPlaceholder(input) && Pattern.matches(regex, input);
    }

    /**
     * Delegates to isPatternMatchT, so both accept exactly the same strings.
     */
    public static boolean isPatternMatchO(String idCard) {
        return isPatternMatchT(idCard);
    }

    public static boolean isPatternMatchP(String str) {
        return matchesNonEmpty(StringDecoder.decode("", ""), str);
    }

    public static boolean isPatternMatchQ(String str) {
        return matchesNonEmpty(StringDecoder.decode("", ""), str);
    }

    public static boolean matchesRegexR(String ts) {
        return Pattern.matches(StringDecoder.decode("", ""), ts);
    }

    public static boolean isPatternMatchS(String str) {
        return matchesNonEmpty(StringDecoder.decode("", ""), str);
    }

    public static boolean isPatternMatchT(String rate) {
        return matchesNonEmpty(StringDecoder.decode("", ""), rate);
    }

    public static boolean matchesRegexU(String money) {
        return Pattern.matches(StringDecoder.decode("", ""), money);
    }

    public static boolean isPatternMatchV(String money) {
        return matchesNonEmpty(StringDecoder.decode("", ""), money);
    }

}
