/*
 * Sets up the process-wide application. Multidex is installed when the base context attaches. Then
 * onCreate stores the instance for static access and initialises permission checking, LitePal,
 * swipe-back tracking, HTTP settings and analytics pre-init.
 */
package lear.with.boanerges;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.r;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import lear.with.boanerges.ad.AdConfig;
import lear.with.boanerges.camera.HttpConfig;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Set only in onCreate, so getInstance returns null before that.
     */
    private static App sInstance;
    public static App getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can load.
        androidx.multidex.MultiDex.install(this);
    }


    /**
     * Returns the public Pictures path plus an app-name subfolder; no directory is created.
     */
    public String getPictureDir() {
        String s = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(r.b(s));
        return s;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        XXPermissions.setCheckMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpConfig.init(this);
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
