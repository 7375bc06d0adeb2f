// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps markers; this is a marker icon made from a bitmap.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
