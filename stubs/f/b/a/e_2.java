package f.b.a;

import java.util.List;

/** Shortened name of the permission library's callback: granted, then denied permissions. */
public interface e_2 {
    void a(List<String> granted, boolean allGranted);

    void b(List<String> denied, boolean never);
}
