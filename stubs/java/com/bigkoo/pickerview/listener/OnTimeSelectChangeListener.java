// Stand-in for Android-PickerView's (com.bigkoo.pickerview) listener.OnTimeSelectChangeListener: receives the date each time the user scrolls a wheel.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
