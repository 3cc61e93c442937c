package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/** Shortened name of butterknife.internal.Utils: hands on to it. */
public final class c {
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
