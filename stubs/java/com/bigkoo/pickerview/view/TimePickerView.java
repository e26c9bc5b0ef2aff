// Stand-in for Android-PickerView's (com.bigkoo.pickerview) view.TimePickerView: wheels for year, month
// and day, kept within the range; scrolling reports the date to the change listener, 确定 reports
// it to the select listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日"};

    private final WheelView[] wheels = new WheelView[3];
    /** The value shown by index 0 of each wheel (months 1-based). */
    private final int[] first = new int[3];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate;
        end = options.endDate;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setDate(read());
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        setDate(options.date);
    }

    /** The wheels' day, cut to the month's length. */
    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(first[0] + wheels[0].getCurrentItem(), first[1] + wheels[1].getCurrentItem() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(first[2] + wheels[2].getCurrentItem(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Shows {@code date}, moved into the range, with each wheel's items limited by the range. */
    private void setDate(Calendar date) {
        Calendar c = date.before(start) ? start : date.after(end) ? end : date;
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

    /** The shown day, kept within the range. */
    private Date getDate() {
        Calendar c = read();
        return (c.before(start) ? start : c.after(end) ? end : c).getTime();
    }

    @Override
    protected void returnData() {
        mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
    }
}
