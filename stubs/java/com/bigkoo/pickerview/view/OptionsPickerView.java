// Stand-in for Android-PickerView's (com.bigkoo.pickerview) view.OptionsPickerView: one wheel over
// the first list given to setNPicker (the callers give no second or third list); scrolling reports
// its index to the change listener, 确定 to the select listener (the absent wheels' indexes are 0).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheel.setItems(options1Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
    }
}
