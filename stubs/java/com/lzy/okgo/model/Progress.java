// Stand-in for OkGo 3.x's Progress: how far an upload or download has got.
package com.lzy.okgo.model;

public class Progress {

    /** 0..1 */
    public float fraction;
    /** total bytes, -1 when unknown */
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
