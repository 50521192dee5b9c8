// Stand-in for Doodle's IDoodleListener (cn.hzw.doodle), not served by a registry.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** The picture with its strokes; the callback redraws the doodle. */
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /** The doodle has its size and takes settings and touches. */
    void onReady(IDoodle doodle);
}
