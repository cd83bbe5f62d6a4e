/*
 * Pairs a bitmap with a text label; both fields are public.
 */
package app.cube;

import android.graphics.Bitmap;

public class ImageLabel {

    public Bitmap bitmap;
    public String label;

    public ImageLabel(Bitmap bitmap, String label) {
	this.bitmap = bitmap;
	this.label = label;
    }
}
