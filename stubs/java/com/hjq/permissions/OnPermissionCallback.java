// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served by a registry.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions held, and whether that is every one asked for. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused, and whether the system will no longer ask for any of them. */
    void onDenied(List<String> permissions, boolean never);
}
