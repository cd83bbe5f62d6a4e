package f;

import android.graphics.Color;
import android.graphics.Paint;

/** The paints of the picker's cursor: dark outlines, a white ring and the colour fill. */
public class PickerPaints {
    private static PickerPaints instance;

    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PickerPaints() {
        outlinePaint.setColor(Color.DKGRAY);
        ringPaint.setColor(Color.WHITE);
    }

    public static PickerPaints getInstance() {
        if (instance == null) {
            instance = new PickerPaints();
        }
        return instance;
    }
}
