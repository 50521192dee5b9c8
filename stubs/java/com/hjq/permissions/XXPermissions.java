// Stand-in for XXPermissions (com.hjq.permissions), not served by a registry: asks the system for runtime permissions and reports the outcome.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    /** The request code of the app's settings page; BaseActivity reacts to it on return. */
    public static final int REQUEST_CODE = 1025;
    private static final AtomicInteger requests = new AtomicInteger();
    private static boolean checkMode;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /** When on, asking for a permission the manifest does not declare throws. */
    public static void setCheckMode(boolean on) {
        checkMode = on;
    }

    /** Opens this app's settings page. */
    public static void startPermissionActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permission list is ignored here and the app's details page always opens;
        // XXPermissions itself chooses the settings page from the permissions it is given.
        startPermissionActivity(activity);
    }

    /** All held → onGranted(held, true) at once; otherwise the system is asked. */
    public void request(OnPermissionCallback callback) {
        if (checkMode) {
            checkDeclared();
        }
        if (missing().isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    report(activity, callback);
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> denied = missing();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.onDenied(denied, never);
        }
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void checkDeclared() {
        String[] declared;
        try {
            declared = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        List<String> list = declared == null ? Collections.emptyList() : Arrays.asList(declared);
        for (String permission : permissions) {
            if (!list.contains(permission)) {
                throw new IllegalArgumentException(permission + " is not declared in AndroidManifest.xml");
            }
        }
    }
}
