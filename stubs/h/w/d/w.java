package h.w.d;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/** Shortened name of kotlin.jvm.internal.TypeIntrinsics: hands on to it. */
public final class w {
    public static List a(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
