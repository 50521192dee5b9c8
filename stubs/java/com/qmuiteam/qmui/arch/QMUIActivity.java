// Stand-in for QMUI arch's activity base (com.qmuiteam:arch, not served).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        doOnBackPressed();
    }

    /** The back-press hook; subclasses override it and call super to leave. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
