/*
 * Converts dp to pixels with the display density.
 */
package com.valtavel.shunv.utils;

import android.content.Context;

public class DensityUtil {
    //dp转px
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dp * scale + 0.5f);
    }
}
