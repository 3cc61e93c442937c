package com.fentalix.pptedit.g;

import android.app.Activity;
import android.widget.Toast;

import f.b.a.d_2;
import f.b.a.e_2;
import f.b.a.k_2;

import java.util.List;

public final class PermissionHelper {
    public interface PermissionCallback {
        void onPermissionGranted();
    }

    /** Calls back only when every permission is granted; otherwise tells the user. */
    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String[] permissions) {
        k_2 request = k_2.j(activity);
        request.e(permissions);
        request.f(new e_2() {
            @Override
            public void a(List<String> granted, boolean allGranted) {
                if (allGranted) {
                    callback.onPermissionGranted();
                } else {
                    Toast.makeText(activity, "无法访问本地存储", 0).show();
                }
            }

            @Override
            public void b(List<String> denied, boolean never) {
                d_2.a(this, denied, never);
            }
        });
    }
}
