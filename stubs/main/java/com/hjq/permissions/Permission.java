// Stand-in for XXPermissions' Permission (com.hjq.permissions), which no registry here serves: the
// constant the app uses, as the Android permission name.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
