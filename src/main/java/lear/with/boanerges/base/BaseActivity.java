/*
 * Base for the app's activities, built on QMUIActivity. onCreate sets up the status bar, the
 * opening animation, the window, the layout from getLayoutId, ButterKnife bindings and then
 * initViews, in that order. Subclasses adjust the status bar through isFullScreen and
 * isLightStatusBar, change the window in prepareWindow, and react to a return from permission
 * settings in turnSystemPermissionBack. The class also owns a loading dialog closed by
 * dismissTipDialog and a short-lived tip closed after one second, and onDestroy releases both
 * along with any EventBus registration.
 */
package lear.with.boanerges.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import lear.with.boanerges.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * self and context both point at this activity once onCreate has run, and are null before
     * that.
     */
    protected BaseActivity self;
    protected Context context;
    /**
     * Loading dialog, kept so that dismissTipDialog and onDestroy can close it.
     */
    private QMUITipDialog tipDialog;
    /**
     * Holds only the newest short-lived tip, because each showDelayedTip or showDelayedMessage
     * call replaces it.
     */
    private QMUITipDialog delayedDialog;

    //设置布局id
    protected abstract int getLayoutId();

    //初始化控件
    protected abstract void initViews();

    //渲染窗口，可以用于修改主题和背景
    protected void prepareWindow() {
    }

    //显示加载中
    protected void showLoadingDialog(String msg) {
        tipDialog = null;
        // A new dialog is built on every call, and the field keeps only the latest one, so
        // dismissTipDialog closes that one.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(1);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
    }


    //显示延时消息
    protected void showDelayedTip(View weight, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(3);
        builder.setTipWord(message);
        delayedDialog = builder.create();
        delayedDialog.show();
        // postDelayed runs the dismissal on the main thread after 1000 ms. The view only hosts the
        // timer, and the dismissal closes whichever tip is stored at that moment.
        weight.postDelayed(() -> dismissDelayedDialog(), 1000);
    }

    //显示延时消息
    protected void showDelayedMessage(View weight, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        // Same as showDelayedTip except for the icon type passed to the builder.
        builder.setIconType(4);
        builder.setTipWord(message);
        delayedDialog = builder.create();
        delayedDialog.show();
        weight.postDelayed(() -> dismissDelayedDialog(), 1000);
    }

    //关闭dialog
    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * Checks isShowing so that a tip already closed is not dismissed a second time.
     */
    private void dismissDelayedDialog() {
        if ((delayedDialog != null) && delayedDialog.isShowing())
            delayedDialog.dismiss();
    }
    /**
     * 是否使用浅色状态栏
     *
     * @return boolean
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * 是否沉浸式全屏（内容延伸到状态栏下）
     *
     * @return boolean
     */
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * 从系统设置返回
     */
    protected void turnSystemPermissionBack() {
        // The default only prints a line; subclasses override this to act when the user comes back
        // from the settings page.
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * 系统权限设置返回时的回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // XXPermissions.REQUEST_CODE marks the return from system permission settings; subclasses
        // override turnSystemPermissionBack to react.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            this.turnSystemPermissionBack();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so the closing transition uses back_enter and back_exit instead
        // of the default.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up before the layout is attached.
        if (isFullScreen()) {
            QMUIStatusBarHelper.translucent(this);
        }
        //状态栏颜色
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        //当前页面赋值
        this.context = this;
        this.self = this;
        //打开页面动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // prepareWindow runs before setContentView, while window changes can still take effect.
        // ButterKnife then binds to the inflated layout, so the annotated views exist before
        // initViews uses them.
        prepareWindow();
        //设置布局
        setContentView(getLayoutId());
        //使用ButterKnife框架
        ButterKnife.bind(this);
        //初始化控件
        initViews();
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered only if a subclass registered this activity, so subclasses can
        // register without writing their own cleanup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Both dialogs are cancelled and nulled after super.onDestroy, so neither outlives the
        // activity.
        super.onDestroy();
        if (delayedDialog != null) {
            delayedDialog.cancel();
            delayedDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }



}
