package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library's request: it asks the platform which of the permissions
 * are granted and calls back, onGranted(granted, all granted) always and onDenied(denied) when any
 * is denied.
 */
public final class XXPermissions {
    private final Context context;
    private String[] permissions = new String[0];

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Unlike the real library, which shows the system prompt for permissions not yet granted, this
     * stub never asks the user and only reports the current grant state.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            // The second argument is always false here, whereas the library reports whether a
            // denial was permanent.
            callback.onDenied(denied, false);
        }
    }
}
