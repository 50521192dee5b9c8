/*
 * Draws a circular level on each invalidate: a filled disc on the shorter side, a centre ring, and
 * a bubble offset from the centre by the angles given to setAngles. Pitch moves the bubble
 * sideways and roll moves it up and down.
 */
package lear.with.boanerges.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：圆形水准泡，气泡随倾斜角离开中心，水平时位于中心圆内。
 */
public class GradienterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double pitch, roll;

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //更新倾斜角（弧度）并重绘气泡
    public void setAngles(double pitch, double roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float bubble = radius / 6;
        // range is how far the bubble's centre may move while its edge stays inside the disc: in a
        // 600×400 view the radius is 200, the bubble 33.3 and the range 166.7.
        float range = radius - bubble;

        // One Paint is shared by all three circles, so style, width and colour are set anew before
        // each.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, bubble * 1.3f, paint);

        // A tilt of 90° puts the bubble on the rim; it never leaves the disc.
        float dx = (float) (Math.max(-1, Math.min(1, pitch / (Math.PI / 2))) * range);
        float dy = (float) (Math.max(-1, Math.min(1, roll / (Math.PI / 2))) * range);
        float length = (float) Math.hypot(dx, dy);
        // Each axis is clamped on its own, so full tilt on both would reach hypot(range, range);
        // with range 166.7 that is 235.7, which is scaled back to 166.7 on the rim.
        if (length > range) {
            dx = dx * range / length;
            dy = dy * range / length;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xFF, 0xEB, 0x3B));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
