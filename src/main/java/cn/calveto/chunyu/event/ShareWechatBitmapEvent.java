/*
 * Event object that carries a single Bitmap from its sender to whoever reads getBitmap.
 */
package cn.calveto.chunyu.event;

import android.graphics.Bitmap;

public class ShareWechatBitmapEvent {
    Bitmap bitmap;

    public ShareWechatBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
