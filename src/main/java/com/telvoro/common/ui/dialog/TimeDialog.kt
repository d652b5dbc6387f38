/*
 * Shows a dialog with three scrolling picker columns for hour, minute and second. Each column is a
 * RecyclerView with its own PickerLayoutManager and PickerAdapter. The builder fills the columns
 * with 24, 60 and 60 labels whose list index equals the time value, then scrolls them to the
 * current clock time. The setters clamp their input and scroll one column, and setTime parses a
 * string into the three setters. On confirm, the listener receives each layout manager's current
 * position as the chosen value.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.manager.PickerLayoutManager
import unnamed.StringDecoder
import java.util.Calendar

/**
 *    desc   : 时间选择对话框
 */
class TimeDialog {
    class Builder(context: Context) : CommonDialog.BaseDialogBuilder<Builder>(context) {
        private val rvHour by lazy { findViewById<RecyclerView>(R.id.rv_time_hour) }
        private val rvMinute by lazy { findViewById<RecyclerView>(R.id.rv_time_minute) }
        private val rvSecond by lazy { findViewById<RecyclerView>(R.id.rv_time_second) }

        /**
         * These are kept as fields because onClick reads their currentPosition as the selected
         * hour, minute and second.
         */
        private val hourLayoutManager = PickerLayoutManager.Builder(context).build()
        private val minuteLayoutManager = PickerLayoutManager.Builder(context).build()
        private val secondLayoutManager = PickerLayoutManager.Builder(context).build()

        private val hourAdapter = PickerAdapter(context)
        private val minuteAdapter = PickerAdapter(context)
        private val secondAdapter = PickerAdapter(context)

        private var listener: OnTimeSelectedListener? = null

        init {
            setContentLayout(R.layout.time_dialog)
            setTitle(R.string.time_title)

            // The adapter data must be set before the setHour, setMinute and setSecond calls
            // below, because their clamping reads the adapter count.
            val hourList = ArrayList<String>(24);
            val minuteList = ArrayList<String>(60);
            val secondList = ArrayList<String>(60);

            for (index in 0 until 24) {
                // The label for index n is an optional decoded prefix for single digits, then n, a
                // space and the unit string; the list index itself is the value reported later.
                hourList.add("${if (index < 10) StringDecoder.decode("", "") else ""}$index ${getString(R.string.common_hour)}")
            }

            for (index in 0 until 60) {
                minuteList.add("${if (index < 10) StringDecoder.decode("", "") else ""}$index ${getString(R.string.common_minute)}")
            }

            for (index in 0 until 60) {
                secondList.add("${if (index < 10) StringDecoder.decode("", "") else ""}$index ${getString(R.string.common_second)}")
            }

            hourAdapter.setData(hourList)
            minuteAdapter.setData(minuteList)
            secondAdapter.setData(secondList)

            rvHour?.layoutManager = hourLayoutManager
            rvMinute?.layoutManager = minuteLayoutManager
            rvSecond?.layoutManager = secondLayoutManager

            rvHour?.adapter = hourAdapter
            rvMinute?.adapter = minuteAdapter
            rvSecond?.adapter = secondAdapter

            // Each column starts at the device's current local time.
            val calendar = Calendar.getInstance()

            setHour(calendar.get(Calendar.HOUR_OF_DAY))
            setMinute(calendar.get(Calendar.MINUTE))
            setSecond(calendar.get(Calendar.SECOND))
        }

        /**
         * 设置小时
         */
        fun setHour(hour: Int): Builder {
            // Negative values and exactly 24 map to row 0, values in range map to themselves, and
            // anything larger lands on the last row; for example 24 → 0, 30 → 23 and 7 → 7.
            rvHour?.scrollToPosition(if (hour < 0 || hour == 24) {
                0
            } else if (hour <= hourAdapter.getCount() - 1) {
                hour
            } else {
                hourAdapter.getCount() - 1
            })

            return this
        }

        /**
         * 设置小时
         */
        fun setHour(hour: String?): Builder {
            if (hour != null) {
                // A null string leaves the column unchanged; a non-numeric string makes toInt
                // throw NumberFormatException.
                setHour(hour.toInt())
            }

            return this
        }

        /**
         * 隐藏秒
         */
        fun hideSecond(): Builder {
            // This only hides the column; the confirm callback still reports its current position.
            rvSecond?.visibility = View.GONE
            return this
        }

        fun setListener(listener: OnTimeSelectedListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置分钟
         */
        fun setMinute(minute: Int): Builder {
            // The clamping matches setHour without the special case for 24: with 60 rows, -5 → 0
            // and 75 → 59.
            rvMinute?.scrollToPosition(when {
                minute < 0 -> {
                    0
                }
                minute <= minuteAdapter.getCount() - 1 -> {
                    minute
                }
                else -> {
                    minuteAdapter.getCount() - 1
                }
            })
            return this
        }

        /**
         * 设置分钟
         */
        fun setMinute(minute: String?): Builder {
            if (minute != null) {
                setMinute(minute.toInt())
            }
            return this
        }

        /**
         * 设置秒
         */
        fun setSecond(second: Int): Builder {
            // Clamped the same way as setMinute, against the 60 second rows.
            rvSecond?.scrollToPosition(when {
                second < 0 -> {
                    0
                }
                second <= secondAdapter.getCount() - 1 -> {
                    second
                }
                else -> {
                    secondAdapter.getCount() - 1
                }
            })
            return this
        }

        /**
         * 设置秒
         */
        fun setSecond(second: String?): Builder {
            if (second != null) {
                setSecond(second.toInt())
            }
            return this
        }

        /**
         * 按时间字符串设置时、分、秒
         */
        fun setTime(time: String?): Builder {
            if (time != null) {
                when {
                    // When the first pattern matches, hour, minute and second are read from
                    // characters 0–1, 2–3 and 4–5.
                    time.matches(StringDecoder.decode("", "").toRegex()) -> {
                        setHour(time.substring(0 until 2))
                        setMinute(time.substring(2 until 4))
                        setSecond(time.substring(4 until 6))
                    }
                    // For the second pattern the fields are at 0–1, 3–4 and 6–7, skipping the
                    // characters at index 2 and 5; a string that matches neither pattern changes
                    // nothing.
                    time.matches(StringDecoder.decode("", "").toRegex()) -> {
                        setHour(time.substring(0 until 2))
                        setMinute(time.substring(3 until 5))
                        setSecond(time.substring(6 until 8))
                    }
                }
            }
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {

                    dismissAfterClick()
                    // Positions equal values because each label list starts at 0, so position 15
                    // in the minute column means minute 15.
                    listener?.onTimeSelected(
                        getDialog(),
                        hourLayoutManager.currentPosition,
                        minuteLayoutManager.currentPosition,
                        secondLayoutManager.currentPosition)
                }
                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(getDialog())
                }
            }
        }
    }

    /**
     * 单位适配器
     */
    class PickerAdapter(context: Context) : AppAdapter<String>(context) {

        /**
         * Each item is a picker_item row whose TextView shows the label at that position.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        /**
         * ViewHolder
         */
        inner class ViewHolder : AppViewHolder(R.layout.picker_item) {
            private val nameView by lazy { findViewById<TextView>(R.id.tv_picker_name) }
            override fun onBind(position: Int) {
                nameView?.text = getItem(position)
            }
        }

    }

    /**
     * onCancel has an empty default body, so implementers only have to provide onTimeSelected.
     */
    interface OnTimeSelectedListener {
        /**
         * 选择事件
         *
         * @param dialog 当前对话框
         * @param hour 选中的小时
         * @param minute 选中的分钟
         * @param second 选中的秒
         */
        fun onTimeSelected(
            dialog: BaseDialog?,
            hour: Int,
            minute: Int,
            second: Int,
        )

        /**
         * 取消事件
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
