// Stand-in for QMUI arch's activity base (com.qmuiteam:arch, not served), under the name its callers use.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        t();
    }

    /** The back-press hook; subclasses override it and call super to leave. */
    protected void t() {
        super.onBackPressed();
    }
}
