/*
 * Draws the base image and then each overlay's bitmap at its x and y in list order, so later
 * overlays appear on top. Touch handling follows that order: a press searches from the end of the
 * list for the first overlay containing the point. Moves then shift the selected overlay by the
 * finger's change since the last event. Adding an overlay also selects it.
 */
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import gesture.frame.image.item.BitmapItem;
import photo.frames.lib.overlay.Overlay;

/**
 * Shows the base picture with overlays on top. While enabled, a touch selects the top overlay
 * under the finger and a drag moves it.
 */
public class DraggableImageView extends ImageView {
    public final ArrayList<Overlay> overlays = new ArrayList<>();
    /**
     * The overlay that moves and deleteSelected act on, or null when nothing is selected. A press
     * on empty space keeps the previous selection.
     */
    public Overlay selectedOverlay;
    /**
     * The last touch position is updated on every event, so each move adds only the change since
     * the previous event.
     */
    public float lastX;
    public float lastY;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
        selectedOverlay = overlay;
    }

    public void addItem(BitmapItem item) {
        addOverlay(item);
    }

    /** Selects the newest overlay when none is selected. */
    public void selectCurrent() {
        if (selectedOverlay == null && !overlays.isEmpty()) {
            selectedOverlay = overlays.get(overlays.size() - 1);
        }
    }

    public void deleteSelected() {
        overlays.remove(selectedOverlay);
        selectedOverlay = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : overlays) {
            canvas.drawBitmap(overlay.bitmap, overlay.x, overlay.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).contains(x, y)) {
                    selectedOverlay = overlays.get(i);
                    break;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && selectedOverlay != null) {
            selectedOverlay.x += x - lastX;
            selectedOverlay.y += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
