package lear.with.boanerges.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;

/**
 * Doodle view that tells its screen when a stroke starts and ends.
 */
@SuppressLint("ViewConstructor")
public class CustomDoodleView extends DoodleView {
    public interface DoodleStateListener {
        /** A stroke is under way (true) or finished (false). */
        void onEditingChanged(boolean editing);

        /** The finger is drawing (true) or lifted (false). */
        void onDrawingStateChanged(boolean drawing);

        /** There are strokes not yet saved. */
        void onPendingEditChanged(boolean pending);
    }

    private DoodleStateListener listener;

    public CustomDoodleView(Context context, Bitmap bitmap, IDoodleListener doodleListener) {
        super(context, bitmap, doodleListener);
    }

    public void setListener(DoodleStateListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches the doodle view consumed are reported. Ignored ones leave the listener
        // untouched.
        boolean drawing = super.onTouchEvent(event);
        if (drawing && listener != null) {
            // Moves during a stroke report nothing. getActionMasked keeps pointer-index bits out
            // of the comparison.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onEditingChanged(true);
                    listener.onDrawingStateChanged(true);
                    break;
                // A cancelled touch also ends the stroke. This view only ever sets pending to
                // true, so the screen must clear it after saving.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onEditingChanged(false);
                    listener.onPendingEditChanged(true);
                    listener.onDrawingStateChanged(false);
                    break;
            }
        }
        return drawing;
    }
}
