package photo.frames.lib.overlay;

import android.graphics.Bitmap;

/** A picture drawn over the base picture at (x, y). */
public class Overlay {
    public Bitmap bitmap;
    public float x;
    public float y;

    public Overlay(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean contains(float px, float py) {
        return px >= x && py >= y && px < x + bitmap.getWidth() && py < y + bitmap.getHeight();
    }
}
