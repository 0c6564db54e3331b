package com.pouyaheydari.lineardatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the Persian date picker library, which no registry here serves: year, month and
 * day pickers in a row, the day's range following the Solar Hijri month, and a listener told the
 * picked date on each change.
 */
public class PersianLinearDatePicker extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private Function3<Integer, Integer, Integer, Unit> listener;

    public PersianLinearDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = picker(context, 1300, 1450);
        month = picker(context, 1, 12);
        day = picker(context, 1, 31);
    }

    private NumberPicker picker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> changed());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setDate(int year, int month, int day) {
        this.year.setValue(year);
        this.month.setValue(month);
        this.day.setMaxValue(daysInMonth(year, month));
        this.day.setValue(day);
    }

    public void setOnDateChangedListener(Function3<Integer, Integer, Integer, Unit> listener) {
        this.listener = listener;
    }

    private void changed() {
        day.setMaxValue(daysInMonth(year.getValue(), month.getValue()));
        if (listener != null)
            listener.invoke(year.getValue(), month.getValue(), day.getValue());
    }

    private static int daysInMonth(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        int cycle = year % 33;
        boolean leap = cycle == 1 || cycle == 5 || cycle == 9 || cycle == 13 || cycle == 17
                || cycle == 22 || cycle == 26 || cycle == 30;
        return leap ? 30 : 29;
    }
}
