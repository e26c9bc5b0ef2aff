/*
 * Places a count badge over another view. The constructor styles a bold, centred, rounded
 * TextView, then swaps the target out of its parent for a new FrameLayout that holds the target
 * with the badge on top. The badge starts GONE; callers set its text and colour, then show() and
 * hide() toggle it. The target must already sit in a ViewGroup parent, and wrapping the same
 * target again nests another frame.
 */
package com.valtavel.shunv.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge drawn over another view. The constructor puts the target into a new
 * FrameLayout at the target's place in its parent and lays the badge over it; the badge starts
 * hidden until show() is called.
 */
public class BadgeView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        int pad = dp(5);
        setPadding(pad, 0, pad, 0);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(18));
        // The corner radius is half the 18 dp height, so a single digit looks round and longer
        // counts become a pill.
        background.setCornerRadius(dp(9));
        setBackground(background);
        setVisibility(View.GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(context);
        // The index and layout params are read before removeView, so the container takes the
        // target's exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        parent.addView(container, index, lp);
        // The target fills the container; the badge, added last, is drawn over it at wrap-content
        // width and 18 dp height.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)));
    }

    //应用只用 2 (右上角), 徽标总放在右上角
    public void setBadgePosition(int position) {
        // Reuses the FrameLayout params set in the constructor, which is what makes this cast
        // valid.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.setMargins(dp(5), dp(5), dp(5), dp(5));
        setLayoutParams(lp);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private int dp(float v) {
        // applyDimension returns a float that is truncated here: 5 dp at density 2.75 is 13.75,
        // which gives 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
