/*
 * Holds one mutable Bitmap, null until set, read and written through its accessors.
 */
package cn.calveto.chunyu.event;

import android.graphics.Bitmap;

public class CreateBitmapEvent {
    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
