// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch, not served); the app has no swipe-back, so init keeps nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
