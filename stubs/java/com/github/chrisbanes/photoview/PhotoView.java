// Stand-in for chrisbanes PhotoView's com.github.chrisbanes.photoview.PhotoView: the zoomable image
// view that PictureSelector ships (com.luck.picture.lib.photoview.PhotoView), under this name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
