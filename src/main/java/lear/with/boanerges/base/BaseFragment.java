/*
 * Base for the app's fragments, built on QMUIFragment. onCreateView inflates getLayoutId, binds
 * ButterKnife to the root and runs initViews, and onViewCreated calls loadData only the first time
 * a view is made for this instance. The class mirrors BaseActivity's one-second tip dialogs and
 * its permission-settings callback. In onDestroy it unregisters from EventBus if registered and
 * cancels its dialogs.
 */
package lear.with.boanerges.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * Set from getActivity each time the view is created; it is null before the first
     * onCreateView.
     */
    protected FragmentActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog delayedDialog;
    /**
     * Stays true until the first onViewCreated, so loadData runs once per fragment instance even
     * if the view is created again later.
     */
    private boolean firstLoad = true;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void loadData() {
    }

    //显示延时消息
    protected void showDelayedTip(View weight, String message) {
        // getActivity supplies the dialog's context, so these tip methods must be called while the
        // fragment is attached.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(3);
        builder.setTipWord(message);
        delayedDialog = builder.create();
        delayedDialog.show();
        // The dismissal is posted on the given view one second later and closes whichever tip is
        // stored at that time.
        weight.postDelayed(() -> dismissDelayedDialog(), 1000);
    }

    //显示延时消息
    protected void showDelayedMessage(View weight, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(4);
        builder.setTipWord(message);
        delayedDialog = builder.create();
        delayedDialog.show();
        weight.postDelayed(() -> dismissDelayedDialog(), 1000);
    }

    private void dismissDelayedDialog() {
        if ((delayedDialog != null) && delayedDialog.isShowing())
            delayedDialog.dismiss();
    }
    /**
     * 从系统设置返回
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
        // XXPermissions.REQUEST_CODE marks a return from system permission settings.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            this.turnSystemPermissionBack();
        }
    }
    @Override
    protected View onCreateView() {
        activity = getActivity();
        getContext();
        // Inflated with no parent view, so the root's layout attributes are not resolved against a
        // container here.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Views are bound to the inflated root before initViews, so subclasses can use them inside
        // initViews.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }


    @Override
    public void onDestroy() {
        // Same cleanup as BaseActivity: EventBus is released before super.onDestroy, and the
        // dialogs are cancelled and nulled after it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
