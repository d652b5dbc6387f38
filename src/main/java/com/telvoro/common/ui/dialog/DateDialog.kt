/*
 * Builds a year, month and day picker from three NumberPickers. Init sets the year range to
 * startYear..endYear and months to 1..12, selects the current date with the year clamped into
 * range, and registers the builder as change listener on the year and month pickers. Each year or
 * month change calls refreshDays to recompute the month's last day, and a confirm tap reports the
 * three picker values to DateListener.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.widget.NumberPicker

import com.telvoro.base.BaseDialog
import com.telvoro.common.R

import java.util.Calendar

/**
 *    desc   : 日期选择对话框：在 [startYear, endYear] 之间选年、月、日
 */
class DateDialog {

    /**
     * With the defaults, if the current year is Y the year picker offers Y-100 through Y.
     */
    class Builder @JvmOverloads constructor(
        context: Context,
        private val startYear: Int = Calendar.getInstance().get(Calendar.YEAR) - 100,
        private val endYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    ) : CommonDialogs.BaseDialogBuilder<Builder>(context), NumberPicker.OnValueChangeListener {

        private val yearView: NumberPicker? by lazy { findViewById<NumberPicker?>(R.id.np_date_year) }
        private val monthView: NumberPicker? by lazy { findViewById<NumberPicker?>(R.id.np_date_month) }
        private val dayView: NumberPicker? by lazy { findViewById<NumberPicker?>(R.id.np_date_day) }

        /** 事件监听 */
        private var listener: DateListener? = null

        init {
            setContentLayout(R.layout.date_dialog)
            yearView?.minValue = startYear
            yearView?.maxValue = endYear
            monthView?.minValue = 1
            monthView?.maxValue = 12
            dayView?.minValue = 1
            yearView?.setOnValueChangedListener(this)
            monthView?.setOnValueChangedListener(this)

            // 默认选中今天（超出范围时取最近的一年）
            val calendar = Calendar.getInstance()
            // A current year outside the range is clamped, so with endYear set below the current
            // year, endYear is selected.
            yearView?.value = calendar.get(Calendar.YEAR).coerceIn(startYear, endYear)
            monthView?.value = calendar.get(Calendar.MONTH) + 1
            // Runs before the day is assigned so the day range already matches the month and the
            // current day fits inside it.
            refreshDays()
            dayView?.value = calendar.get(Calendar.DAY_OF_MONTH)
        }

        fun setDefaultYear(year: Int): Builder {
            yearView?.value = year.coerceIn(startYear, endYear)
            refreshDays()
            return this
        }

        fun setListener(listener: DateListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
            refreshDays()
        }

        /**
         * 按选中的年月更新当月天数
         */
        private fun refreshDays() {
            val calendar = Calendar.getInstance()
            // clear() drops the current time and the month argument is zero-based, so picker month
            // 2 becomes 1; for February the result is then 29 in a leap year and 28 otherwise.
            calendar.clear()
            calendar.set(yearView?.value ?: startYear, (monthView?.value ?: 1) - 1, 1)
            // NumberPicker pulls a selected day above a lowered maximum down to it, e.g. day 31
            // becomes 30 when April is chosen.
            dayView?.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    // Missing pickers fall back to startYear, month 1 and day 1; month is reported
                    // from 1, as DateListener states.
                    listener?.onSelected(getDialog(), yearView?.value ?: startYear, monthView?.value ?: 1, dayView?.value ?: 1)
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(getDialog())
                }
            }
        }
    }

    interface DateListener {
        /**
         * 选择了日期，month 从 1 开始
         */
        fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int)

        fun onCancel(dialog: BaseDialog?) {}
    }
}
