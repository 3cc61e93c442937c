package com.hjq.permissions;

import java.util.List;

/** Stand-in for the permission library's callback: granted, then denied permissions. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
