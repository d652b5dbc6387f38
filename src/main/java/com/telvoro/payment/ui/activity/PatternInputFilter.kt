/*
 * Blocks typed or pasted text that contains a match of a decoded regular expression. Text without
 * a match is accepted unchanged.
 */
package com.telvoro.payment.ui.activity

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern
import unnamed.StringDecoder

class PatternInputFilter : InputFilter {
    /**
     *
     * @param source:新输入的字符串
     *
     * @param start:新输入的字符串起始下标
     *
     * @param end:新输入的字符串终点下标
     *
     * @param dest:输入之前文本框内容
     *
     * @param dstart:原内容起始坐标
     *
     * @param dend:原内容终点坐标
     *
     * @return 匹配时返回空串以拦截输入，否则返回 null
     */
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The pattern is compiled again on every call, meaning every edit to the field.
        val pattern = Pattern.compile(StringDecoder.decode("", ""))

        val matcher = pattern.matcher(source.toString())

        // find() looks for a match anywhere in the inserted text, so one matching character in a
        // pasted chunk blocks the whole chunk.
        if (matcher.find()) {

            // Returning an empty string replaces the inserted range with nothing, so the edit is
            // dropped.
            return ""

        } else {

            // Null tells the framework to keep the inserted text as it is.
            return null

        }

    }

}
