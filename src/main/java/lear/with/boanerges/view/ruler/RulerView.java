package lear.with.boanerges.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler along the left edge at real size, from the display's pixels per inch: millimetre ticks
 * with numbered centimetres, or sixteenth-inch ticks with numbered inches.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 centimetres, 1 inches. */
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        // Lines are 1 dp wide. Text is 14 sp, so it follows the user's font scale.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // ticks per numbered unit, and the gap between two ticks in pixels
        int ticks = unitType == 0 ? 10 : 16;
        // ydpi/25.4 px per millimetre. At 400 dpi a millimetre is 15.75 px and a sixteenth-inch is
        // 25 px.
        float gap = unitType == 0 ? metrics.ydpi / 25.4f : metrics.ydpi / 16f;
        float shortTick = 12 * metrics.density;
        // Ticks start at the top edge, y = 0. The last drawn one lies at or above the bottom.
        for (int i = 0; i * gap <= getHeight(); i++) {
            float y = i * gap;
            float length = shortTick;
            // Every 10th (cm) or 16th (inch) tick is long and numbered. The halfway tick is 1.75
            // times as long.
            if (i % ticks == 0) {
                length = shortTick * 2.5f;
                // The number sits just right of the long tick, shifted down half the text size.
                canvas.drawText(String.valueOf(i / ticks), length + 4 * metrics.density, y + paint.getTextSize() / 2, paint);
            } else if (i % (ticks / 2) == 0) {
                length = shortTick * 1.75f;
            }
            canvas.drawLine(0, y, length, y, paint);
        }
    }
}
