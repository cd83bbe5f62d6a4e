/*
 * Shows a checkerboard bitmap with `settingColor` painted over it, so a color's alpha can be seen
 * against the pattern. `onSizeChanged` stores the measured size, rebuilds `bmp` through
 * `buildCheckerBitmap` and sets it as the image. `setBackgroundColor` stores a new color and
 * rebuilds `bmp`, and `onDraw` hands the current `bmp` to the button on each draw. The shared
 * state is `width`, `height`, `settingColor` and `bmp`.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageButton;

public class GWLatticeBackgroundImageView
        extends ImageButton {

    /**
     * Start at 1 because `Bitmap.createBitmap` rejects zero sizes; `onSizeChanged` keeps both at
     * least 1.
     */
    public int width = 1, height = 1;

    /**
     * Replaced by each `buildCheckerBitmap` call.
     */
    public Bitmap bmp;

    /**
     * Transparent by default, so only the checkerboard shows until a color is set.
     */
    public int settingColor = Color.TRANSPARENT;

    // Draws a checkerboard with the setting color laid over it
    public final Bitmap buildCheckerBitmap() {
        bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas();
        canvas.setBitmap(bmp);

        WindowManager wm = (WindowManager) getContext().
                getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = canvas.getWidth(),
                height = canvas.getHeight();

        int rectSize = 5;
        // Turns 5 dp into pixels against the 160 dpi baseline, e.g. at 320 dpi 5 * 320 / 160 = 10
        // px, and at 120 dpi 3.75 truncates to 3 px.
        int rectSizePhysical = (int) ((float) rectSize * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        Paint grayPaint = new Paint();
        Paint whitePaint = new Paint();

        grayPaint.setColor(Color.LTGRAY);
        whitePaint.setColor(Color.WHITE);

        // The +1 covers a partial cell at the right and bottom edges, e.g. width 25 with 10 px
        // cells gives 3 columns spanning 0..30, and the canvas clips the overhang.
        for (int i = 0; i < width / rectSizePhysical + 1; i++)
            for (int j = 0; j < height / rectSizePhysical + 1; j++) {
                Rect rc = new Rect(i * rectSizePhysical, j * rectSizePhysical, rectSizePhysical + i * rectSizePhysical, rectSizePhysical + j * rectSizePhysical);
                // Even `i + j` is gray, so cell (0,0) is gray and neighbors alternate.
                if ((i + j) % 2 == 0)
                    canvas.drawRect(rc, grayPaint);
                else
                    canvas.drawRect(rc, whitePaint);
            }

        Paint colorPaint = new Paint();
        colorPaint.setColor(settingColor);
        // The default paint draws over the pattern, so a translucent color lets the checkerboard
        // show through while an opaque one hides it.
        canvas.drawRect(0, 0, width, height, colorPaint);

        return bmp;
    }

    public GWLatticeBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GWLatticeBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSettingColor() {
        return this.settingColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because of this, a `bmp` rebuilt by `setBackgroundColor` appears on the next draw.
        setImageBitmap(bmp);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0,
                measuredHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (heightMode) {
            // AT_MOST takes the offered limit too, as the checkerboard has no size of its own.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                // the spec's mode bits are zero here, so it equals its size
                measuredHeight = heightMeasureSpec;
                break;
        }
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = widthMeasureSpec;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Uses the measured size rather than `w` and `h`.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        if (width <= 0) width = 1;
        if (height <= 0) height = 1;

        setImageBitmap(buildCheckerBitmap());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Rebuilds `bmp` only, leaving the currently set image in place until `onDraw` runs.
        this.settingColor = color;
        buildCheckerBitmap();
    }
}
