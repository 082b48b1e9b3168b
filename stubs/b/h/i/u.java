// Stand-in for the shrunk AndroidX WindowInsetsCompat (b.h.i.u): wraps the framework's WindowInsets.
package b.h.i;

import android.view.WindowInsets;

public class u {
    public final WindowInsets a;

    public u(WindowInsets insets) {
        a = insets;
    }

    public int a() {
        return a.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.getSystemWindowInsetRight();
    }

    public int d() {
        return a.getSystemWindowInsetTop();
    }

    public boolean e() {
        return a.isConsumed();
    }

    public static WindowInsets f(u insets) {
        return insets.a;
    }

    /**
     * Null is wrapped here unchecked; WindowInsetsCompat.toWindowInsetsCompat throws
     * NullPointerException on null.
     */
    public static u g(WindowInsets insets) {
        return new u(insets);
    }
}
