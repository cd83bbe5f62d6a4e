/*
 * Caches the display density once at construction. dpToPx multiplies by it, so 16 dp on a
 * density-2.0 screen gives 32 px.
 */
package f;

import android.content.Context;

/** Converts density-independent pixels to physical pixels. */
public class DensityHelper {
    public final float density;

    public DensityHelper(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public float dpToPx(int dp) {
        return dp * density;
    }
}
