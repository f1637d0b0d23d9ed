// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
// serves: the two callbacks the app overrides.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    // never: 被拒绝且不再询问，只能到设置页开启
    default void onDenied(List<String> permissions, boolean never) {
    }
}
