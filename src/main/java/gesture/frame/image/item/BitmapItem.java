package gesture.frame.image.item;

import android.graphics.Bitmap;

import photo.frames.lib.overlay.Overlay;

/** An overlay made from rendered text. */
public class BitmapItem extends Overlay {
    public BitmapItem(Bitmap bitmap) {
        super(bitmap);
    }
}
