// Stand-in for Android-PickerView's (com.bigkoo.pickerview) view.TimePickerView: wheels for year, month,
// day, hour, minute and second (as the type flags say), kept within the range; scrolling reports the
// date to the change listener, 确定 reports it to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    /** The value shown by index 0 of each wheel (months 1-based). */
    private final int[] first = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setDate(read());
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar at(int y, int m, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, mi, s);
        return c;
    }

    /** The wheels' values, the day cut to the month's length. */
    private Calendar read() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = first[i] + wheels[i].getCurrentItem();
        }
        Calendar c = at(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Shows {@code date}, moved into the range, with each wheel's items limited by the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH);
        boolean endMonth = endYear && m == end.get(Calendar.MONTH);
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        fill(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, m + 1);
        fill(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, c.get(Calendar.MINUTE));
        fill(5, 0, 59, c.get(Calendar.SECOND));
    }

    private void fill(int wheel, int from, int to, int value) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(v + LABELS[wheel]);
        }
        first[wheel] = from;
        wheels[wheel].setItems(items);
        wheels[wheel].setCurrentItem(value - from);
    }

    /** The shown date; the columns the type hides keep the values of the date the picker was set to. */
    public Date getDate() {
        Calendar c = read();
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
