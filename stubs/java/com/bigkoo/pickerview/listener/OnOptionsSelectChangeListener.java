// Stand-in for Android-PickerView's (com.bigkoo.pickerview) listener.OnOptionsSelectChangeListener: receives the wheel indexes each time the user scrolls a wheel.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
