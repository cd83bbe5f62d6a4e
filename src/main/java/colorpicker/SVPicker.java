/*
 * Lets the user pick saturation and value for one hue by touching a gradient image.
 * `gradientBitmap` runs white to `hueColor` left to right, darkened toward black downward, inset
 * by `radius` on every side. `pickerBitmap` is that gradient with a ring cursor drawn at
 * `selectedX`/`selectedY`. `onSizeChanged` sets `radius` and the shaders, places the cursor from
 * `initialColor`, builds the gradient, samples the cursor's pixel, draws the cursor and shows the
 * result. Touches clamp the cursor, sample the gradient, redraw and notify listeners with
 * `fromUser` true. The gradient must exist before `setCursorPosition` or `drawCursor` run, since
 * both read it.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import f.DensityHelper;
import f.PickerPaints;
import f.SVChangeListener;

import java.util.ArrayList;

public class SVPicker
        extends ImageView {

    public Bitmap pickerBitmap;
    public Bitmap gradientBitmap;

    public float radius;

    public int width = 1, height = 1;
    public DensityHelper densityHelper;

    public ArrayList<SVChangeListener> listeners = new ArrayList<>();

    /**
     * Fully saturated, full-value color used as the right end of the horizontal gradient.
     */
    public int hueColor = 0xff00ff00;
    public int selectedX;
    public int selectedY;
    /**
     * Pixel read from `gradientBitmap` under the cursor, so it matches what is shown.
     */
    public int selectedColor;
    public int initialColor;

    public PickerPaints paints = PickerPaints.getInstance();
    public Paint paint = new Paint();
    public Shader backgroundShader;

    /**
     * Keeps only the hue, e.g. 0xFF804020 has hue 20°, and forcing S and V to 1 gives 0xFFFF5500.
     * Both fields are read on the next `onSizeChanged`.
     */
    public void setInitialColor(int initialColor) {
        this.initialColor = initialColor;
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        hsv[1] = 1.0f;
        hsv[2] = 1.0f;
        this.hueColor = Color.HSVToColor(hsv);
    }

    public SVPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor builds densityHelper, which onSizeChanged uses; onSizeChanged then
     * builds backgroundShader from the real size for createGradientBitmap.
     */
    public SVPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShaders();
    }

    public final void initShaders() {
        densityHelper = new DensityHelper(getContext());
        // vertical fade from transparent to black for the value axis
        backgroundShader = new LinearGradient(0, radius, 0, height - radius, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
    }

    public final int drawCursor() {
        pickerBitmap = Bitmap.createBitmap(gradientBitmap);
        Canvas canvas = new Canvas(pickerBitmap);

        paints.fillPaint.setColor(selectedColor);
        // Four concentric circles each 2 px smaller, e.g. radius 45 gives 45, 43, 41 and 39, with
        // the innermost filled in the selected color.
        canvas.drawCircle(selectedX, selectedY, radius, paints.outlinePaint);
        canvas.drawCircle(selectedX, selectedY, radius - 2, paints.ringPaint);
        canvas.drawCircle(selectedX, selectedY, radius - 4, paints.outlinePaint);
        canvas.drawCircle(selectedX, selectedY, radius - 6, paints.fillPaint);
        // Returned so `onTouchEvent` can pass the color straight to listeners.
        return selectedColor;
    }

    public final void updateCursorFromColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Saturation maps to x and value to y with full value at the top. With width and height
        // 300 and radius 45, S 0.5 gives x 127, V 1 gives y 45 and V 0 gives y 299, which
        // `setCursorPosition` then clamps to 254.
        selectedX = (int) ((width - radius - 1) * hsv[1]);
        selectedY = (int) ((height - radius - 1) - (height - radius - 1) * hsv[2] + radius);
    }

    public final Bitmap createGradientBitmap() {
        Canvas canvas = new Canvas();
        gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(gradientBitmap);

        Shader gradientShader = new LinearGradient(radius, 0, width - radius, 0, 0xFFFFFFFF, hueColor, Shader.TileMode.CLAMP);
        // `DARKEN` keeps the darker value per channel, so the transparent top of the black fade
        // leaves the white-to-hue row as is and lower rows dim toward black.
        Shader composeShader = new ComposeShader(gradientShader, backgroundShader, PorterDuff.Mode.DARKEN);
        paint.setShader(composeShader);
        // Only the inset area is filled, leaving a transparent `radius` margin so the cursor fits
        // at the edges.
        canvas.drawRect(radius, radius, width - radius, height - radius, paint);
        return gradientBitmap;
    }

    public final void setCursorPosition(int x, int y) {
        // Clamps the cursor into the painted area so the sampled pixel lies inside the gradient.
        if (x < radius) x = (int) radius;
        if (x > width - radius) x = (int) (width - radius - 1);
        if (y < radius) y = (int) radius;
        if (y > height - radius) y = (int) (height - radius - 1);
        this.selectedX = x;
        this.selectedY = y;
        selectedColor = gradientBitmap.getPixel(x, y);
    }

    public final void notifyListeners(int color, boolean fromUser) {
        // Calls listeners in the order they were added.
        for (SVChangeListener listener : listeners) {
            listener.onSVChanged(color, fromUser);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setImageBitmap(pickerBitmap);
    }

    @Override
    public void onFinishInflate() {
        // Being clickable makes the superclass accept the touch sequence, so `MOVE` and `UP`
        // events keep arriving after `DOWN`.
        this.setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // `DOWN`, `MOVE` and `UP` all move the cursor, while other actions such as `CANCEL` leave
        // it unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setCursorPosition((int) event.getX(), (int) event.getY());
                notifyListeners(drawCursor(), true);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0,
                measuredHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // Reports the stored height, which is 1 before the first size change, rather than
                // the offered limit.
                measuredHeight = height;
                break;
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
                measuredWidth = width;
                break;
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
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // 15 dp in pixels, used both as the cursor size and as the margin around the gradient.
        radius = densityHelper.dpToPx(15);
        // Rebuilt here because `backgroundShader` depends on `height` and `radius`, which are only
        // known now.
        initShaders();
        updateCursorFromColor(initialColor);
        createGradientBitmap();
        // Clamps the position computed from `initialColor` and samples its color from the new
        // gradient.
        setCursorPosition(selectedX, selectedY);
        drawCursor();
        setImageBitmap(pickerBitmap);
    }

    public void setOnSVChangeListener(SVChangeListener listener) {
        // Appends rather than replaces, so a listener added twice is called twice.
        this.listeners.add(listener);
    }

}
