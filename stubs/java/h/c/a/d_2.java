// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served by a registry, under the name its callers use.
package h.c.a;

import java.util.List;

public interface d_2 {
    /** onGranted: the permissions held, and whether that is every one asked for. */
    void a(List<String> permissions, boolean all);

    /** onDenied: the permissions refused, and whether the system will no longer ask for any of them. */
    void b(List<String> permissions, boolean never);
}
