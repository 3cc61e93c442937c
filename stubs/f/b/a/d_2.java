package f.b.a;

import java.util.List;

/** Stand-in for the default body of the permission callback's b (denied): it does nothing. */
public final class d_2 {
    public static void a(e_2 callback, List<String> denied, boolean never) {
    }
}
