// Stands in for permission.PermissionResultCallback (a runtime-permission library's callback): the
// answer to PermissionRequester.request.
package permission;

import java.util.List;

public interface PermissionResultCallback {
    /** Some or all were granted; all tells which. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one can now only be granted in the system settings. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
