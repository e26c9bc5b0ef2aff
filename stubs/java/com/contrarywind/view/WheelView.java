// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: one scrollable wheel of text
// items, built on the framework's NumberPicker; the pickers of com.bigkoo.pickerview and
// com.lljjcoder use it, and layouts may place it directly.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class WheelView extends NumberPicker {

    /** Told the new index when the user scrolls the wheel (not when the code sets it). */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<?> items = Collections.emptyList();
    private boolean cyclic;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onItemSelected(newVal);
                }
            }
        });
        setItems(null);
    }

    /** Shows the items' {@code toString()}; keeps the current index where it still fits. */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        int current = getValue();
        String[] labels = new String[Math.max(1, this.items.size())];
        labels[0] = "";
        for (int i = 0; i < this.items.size(); i++) {
            labels[i] = String.valueOf(this.items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.min(Math.max(current, 0), labels.length - 1));
        setWrapSelectorWheel(cyclic);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.min(Math.max(index, 0), getMaxValue()));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
