/*
 * Wraps an XXPermissions request for an activity in a single callback that fires only when every
 * listed permission is granted; a partial grant shows a storage toast instead.
 */
package com.fentalix.pptedit.g;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionHelper {
    public interface PermissionCallback {
        void onPermissionGranted();
    }

    /** Calls back only when every permission is granted; otherwise tells the user. */
    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String[] permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // allGranted is false when only some permissions were granted, for example one of
                // two; the callback is then skipped.
                if (allGranted) {
                    callback.onPermissionGranted();
                } else {
                    Toast.makeText(activity, "无法访问本地存储", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // Denial is left to the library's default handling; this code shows no toast and
                // calls no callback.
                OnPermissionCallback.super.onDenied(denied, never);
            }
        });
    }
}
