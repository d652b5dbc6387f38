// Stand-in for WheelDatePicker of the renamed face-verify SDK's NFC module (not served): a plain view
// that keeps the selected year, month and day; the current date is the selected one.
package com.veldavan.face.nfc.ui.widget.wheelpiker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelDatePicker extends View {
    private int year;
    private int month;
    private int day;
    private boolean needCheckEndDate;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedCheckEndDate(boolean needCheckEndDate) {
        this.needCheckEndDate = needCheckEndDate;
    }

    public void setSelectedYear(int year) {
        this.year = year;
    }

    public void setSelectedMonth(int month) {
        this.month = month;
    }

    public void setSelectedDay(int day) {
        this.day = day;
    }

    public int getCurrentYear() {
        return year;
    }

    public int getCurrentMonth() {
        return month;
    }

    public int getCurrentDay() {
        return day;
    }
}
