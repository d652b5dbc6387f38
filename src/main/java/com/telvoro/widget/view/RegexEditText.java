/*
 * An EditText that refuses any edit whose resulting text does not fully match a pattern.
 * setInputRegex compiles the pattern and adds the view itself to its own input filters. For each
 * edit, filter rebuilds the text the edit would produce and keeps or drops the edit.
 */
package com.telvoro.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * desc   : 按正则表达式限制输入内容的 EditText
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /** 输入内容需要满足的正则 */
    private Pattern mPattern;

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置输入正则，传入空则不再限制
     */
    public void setInputRegex(String regex) {
        // A null or empty regex clears the pattern. The view stays in the filter list, but filter
        // then lets every edit through.
        if (regex == null || regex.isEmpty()) {
            mPattern = null;
            return;
        }
        mPattern = Pattern.compile(regex);
        addFilter(this);
    }

    /**
     * 添加一个输入过滤器（保留已有的过滤器）
     */
    public void addFilter(InputFilter filter) {
        if (filter == null) {
            return;
        }
        InputFilter[] filters = getFilters();
        // Filters are compared by identity, so calling setInputRegex again does not add the view
        // twice. Filters already on the view, such as a length limit, are kept.
        for (InputFilter f : filters) {
            if (f == filter) {
                return;
            }
        }
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        setFilters(newFilters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return source;
        }
        // 替换后的完整文本需要满足正则，否则拒绝这次输入
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed, even when the pattern cannot match empty text. For
        // example, with [0-9]+ and the text "12", typing "a" gives "12a". That fails, so returning
        // "" drops the typed text, while returning source keeps it.
        if (result.isEmpty() || mPattern.matcher(result).matches()) {
            return source;
        }
        return "";
    }
}
