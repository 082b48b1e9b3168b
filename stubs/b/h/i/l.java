// Stand-in for the shrunk AndroidX ViewCompat (b.h.i.l): the insets helpers, on the framework View.
package b.h.i;

import android.view.View;

public class l {
    /** The view's own handling of the insets. */
    public static u k(View view, u insets) {
        return new u(view.onApplyWindowInsets(insets.a));
    }

    /** The listener takes the insets that reach the view. */
    public static void setOnApplyWindowInsetsListener(View view, j listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.a(v, new u(insets)).a);
    }
}
