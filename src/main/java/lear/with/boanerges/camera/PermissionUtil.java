/*
 * Requests runtime permissions through XXPermissions and calls back only when every requested
 * permission is granted. If the grant is partial or refused, it shows a dialog that offers to open
 * the system permission page, at most once per request. Returning from that page reaches the
 * onActivityResult handlers in BaseActivity and BaseFragment. The given activity hosts both the
 * request and the dialog.
 */
package lear.with.boanerges.camera;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtil {
    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        //permissions 格式类似：new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
            // This flag belongs to one request, so the dialog appears at most once even if both
            // onGranted and onDenied fire for that request.
            boolean showedDialog = false;

            // When camera and storage are requested and only camera is allowed, isAll is false, so
            // the dialog is shown instead of the callback.
            @Override
            public void onGranted(List<String> list, boolean isAll) {
                //isAll表示是否都已经授权
                if (isAll) {
                    // A null callback is accepted, in which case a full grant is simply not
                    // reported.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!showedDialog) {
                    //拒绝了权限
                    showPermissionDialog(activity, list);
                    showedDialog = true;
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isComplete) {
                //拒绝了权限
                if (!showedDialog) {
                    showPermissionDialog(activity, list);
                    showedDialog = true;
                }

            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> list) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // Choosing the first action only closes the dialog; nothing is reported back to the
        // caller.
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens settings for the denied permissions; the return lands in onActivityResult with
            // XXPermissions.REQUEST_CODE.
            XXPermissions.startPermissionActivity(activity, list);
        });
        builder.show();
    }
}
