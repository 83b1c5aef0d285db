/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: DatePicker, year/month(/day) wheels
   kept inside a start..end range; submit hands the date to the listener as "2024", "03", "05". */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends DateTimePicker {
    private final int mode;
    private int startYear;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth = 12;
    private int endDay = 31;
    private int year;
    private int month;
    private int day;
    private int monthMin;
    private int dayMin;
    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";
    private OnDatePickListener listener;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        startYear = year - 10;
        endYear = year + 10;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        year = Math.max(startYear, Math.min(year, endYear));
        yearWheel = addWheel(row);
        yearWheel.setItems(numbers(startYear, endYear, "%d", yearLabel), year - startYear);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = startYear + newVal;
            refresh();
        });
        monthWheel = addWheel(row);
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = monthMin + newVal;
            refresh();
        });
        if (mode == YEAR_MONTH_DAY) {
            dayWheel = addWheel(row);
            dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> day = dayMin + newVal);
        }
        refresh();
        return row;
    }

    /** Narrows the month and day wheels to what the range allows for the chosen year and month. */
    private void refresh() {
        monthMin = year == startYear ? startMonth : 1;
        int monthMax = year == endYear ? endMonth : 12;
        month = Math.max(monthMin, Math.min(month, monthMax));
        monthWheel.setItems(numbers(monthMin, monthMax, "%02d", monthLabel), month - monthMin);
        if (dayWheel == null) {
            return;
        }
        dayMin = year == startYear && month == startMonth ? startDay : 1;
        int dayMax = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            dayMax = Math.min(dayMax, endDay);
        }
        day = Math.max(dayMin, Math.min(day, dayMax));
        dayWheel.setItems(numbers(dayMin, dayMax, "%02d", dayLabel), day - dayMin);
    }

    private static List<String> numbers(int from, int to, String format, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i) + label);
        }
        return list;
    }

    @Override
    protected void onSubmit() {
        String y = String.valueOf(year);
        String m = String.format(Locale.US, "%02d", month);
        // This stub checks the listener's type and silently skips one that matches neither
        // interface. AndroidPicker's DatePicker instead picks the callback by its mode and casts
        // the listener, so a listener of the wrong kind fails there.
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(y, m, String.format(Locale.US, "%02d", day));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(y, m);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
