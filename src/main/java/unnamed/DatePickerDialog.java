/*
 * Shows a wheel date picker dialog, seeds the wheel from today or from a dash-separated
 * selectedDate string, and on confirm writes the picked date into resultBuffer as year-MM-dd,
 * while cancel empties that buffer. getSelectedDate re-seeds the wheel and then returns whatever
 * the buffer holds from the last confirm or cancel. The wheel is found lazily through
 * getDatePicker, so it is only available once the layout given to the constructor has been
 * inflated by onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.veldavan.face.nfc.R;
import com.veldavan.face.nfc.ui.widget.wheelpiker.WheelDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerDialog extends BaseDialog2 {

    public WheelDatePicker datePicker;
    /**
     * Passed to the wheel as its end-date check and also makes buildResult reject days after the
     * current moment.
     */
    public final boolean limitToToday;
    /**
     * Holds the last confirmed date; it is empty after a cancel or after a rejected future day.
     */
    public final StringBuilder resultBuffer = new StringBuilder();
    public String selectedDate = "";

    public DatePickerDialog(Context context, boolean limitToToday) {
        super(context, R.layout.dtf_dialog_date_picker);
        this.context = context;
        this.limitToToday = limitToToday;
    }

    public static StringBuilder getResultBuffer(DatePickerDialog dialog) {
        return dialog.resultBuffer;
    }

    public void initDatePicker(boolean needCheckEndDate) {
        getDatePicker();
        Calendar calendar = Calendar.getInstance();
        if (this.datePicker != null) {
            this.datePicker.setNeedCheckEndDate(needCheckEndDate);
            // With no preset string the wheel starts on today; Calendar.MONTH is zero-based, hence
            // the +1.
            if (StringUtils4.isEmpty(this.selectedDate)) {
                this.datePicker.setSelectedYear(calendar.get(Calendar.YEAR));
                this.datePicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
                this.datePicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
                return;
            }
            // The string needs at least three dash-separated parts, read as year, month and day;
            // with fewer the wheel is left unchanged, and a non-numeric part makes parseInt throw
            // NumberFormatException.
            String[] split = this.selectedDate.split("-");
            if (split == null || split.length <= 2) {
                return;
            }
            this.datePicker.setSelectedYear(Integer.parseInt(split[0]));
            this.datePicker.setSelectedMonth(Integer.parseInt(split[1]));
            this.datePicker.setSelectedDay(Integer.parseInt(split[2]));
        }
    }

    public String getSelectedDate() {
        // Re-seeding the wheel does not touch resultBuffer, so the returned text is what the last
        // confirm built or an empty string after cancel.
        initDatePicker(this.limitToToday);
        return this.resultBuffer.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatePicker(this.limitToToday);
        View findViewById = findViewById(R.id.fl_sure);
        if (findViewById != null) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog.this.buildResult();
                    DatePickerDialog.this.dismiss();
                }
            });
        }
        View findViewById2 = findViewById(R.id.fl_cancel);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing here makes getSelectedDate report an empty string after a cancel.
                    StringBuilder buffer = DatePickerDialog.getResultBuffer(DatePickerDialog.this);
                    buffer.setLength(0);
                    DatePickerDialog.this.dismiss();
                }
            });
        }
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Pads single-digit values, e.g. 7 becomes "07" while 12 stays "12".
     */
    public String padTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return Integer.toString(i);
    }

    public boolean buildResult() {
        if (this.limitToToday) {
            try {
                Date date = new Date(System.currentTimeMillis());
                // The picked day parses to its midnight, so today compares earlier than the
                // current instant and passes; only later days are rejected. A ParseException is
                // swallowed and falls through to building the result.
                if (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this.datePicker.getCurrentYear() + "-" + this.datePicker.getCurrentMonth() + "-" + this.datePicker.getCurrentDay()).compareTo(date) > 0) {
                    this.resultBuffer.setLength(0);
                    return false;
                }
            } catch (ParseException e) {
            }
        }
        // Month and day are zero-padded; the year is appended as the wheel reports it.
        String padTwoDigits = padTwoDigits(getDatePicker().getCurrentMonth());
        this.resultBuffer.setLength(0);
        this.resultBuffer.append(this.datePicker.getCurrentYear()).append("-").append(padTwoDigits).append("-").append(padTwoDigits(getDatePicker().getCurrentDay()));
        return true;
    }

    /**
     * Returns null if called before the dialog's layout contains the date_picker view.
     */
    public WheelDatePicker getDatePicker() {
        if (this.datePicker == null) {
            this.datePicker = (WheelDatePicker) findViewById(R.id.date_picker);
        }
        return this.datePicker;
    }
}
