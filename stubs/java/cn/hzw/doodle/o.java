// Stand-in for Doodle's IDoodleListener (cn.hzw.doodle), not served by a registry, under the name its callers use.
package cn.hzw.doodle;

import android.graphics.Bitmap;

public interface o {
    /** onSaved: the picture with its strokes; the callback redraws the doodle. */
    void a(cn.hzw.doodle.t.a doodle, Bitmap bitmap, Runnable callback);

    /** onReady: the doodle has its size and takes settings and touches. */
    void b(cn.hzw.doodle.t.a doodle);
}
