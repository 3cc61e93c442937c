package f.b.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library's request: it asks the platform which of the permissions
 * are granted and calls back, a(granted, all granted) always and b(denied) when any is denied.
 */
public final class k_2 {
    private final Context context;
    private String[] permissions = new String[0];

    private k_2(Context context) {
        this.context = context;
    }

    public static k_2 j(Context context) {
        return new k_2(context);
    }

    public k_2 e(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void f(e_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.b(denied, false);
        }
    }
}
