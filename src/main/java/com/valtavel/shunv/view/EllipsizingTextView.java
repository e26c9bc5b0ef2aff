package com.valtavel.shunv.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Multi-line TextView that cuts its text at the last allowed line and ends it with "…".
 * The limit is android:maxLines, or 3 lines when none is given (the post list shows a preview;
 * the full text is on the detail page).
 */
public class EllipsizingTextView extends TextView {

    private static final String ELLIPSIS = "\u2026";
    private CharSequence fullText = "";
    private boolean programmatic;
    private boolean stale = true;
    private int maxLinesLimit = 3;

    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int given = getMaxLines();
        if (given > 0 && given < Integer.MAX_VALUE) {
            maxLinesLimit = given;
        }
        fullText = getText();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        maxLinesLimit = maxLines;
        stale = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!programmatic) {
            fullText = text;
            stale = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stale = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (stale && width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fit(width);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fit(int width) {
        stale = false;
        CharSequence shown = fullText;
        Layout layout = makeLayout(fullText, width);
        if (layout.getLineCount() > maxLinesLimit) {
            int end = layout.getLineEnd(maxLinesLimit - 1);
            String cut = fullText.subSequence(0, end).toString().replaceAll("\\s+$", "");
            while (cut.length() > 0 && makeLayout(cut + ELLIPSIS, width).getLineCount() > maxLinesLimit) {
                cut = cut.substring(0, cut.length() - 1);
            }
            shown = cut + ELLIPSIS;
        }
        if (!shown.toString().equals(getText().toString())) {
            programmatic = true;
            try {
                setText(shown);
            } finally {
                programmatic = false;
            }
        }
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }
}
