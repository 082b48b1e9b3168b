// Stand-in for the shrunk AndroidX ContextCompat (b.h.c.a_2).
package b.h.c;

import android.content.Context;

public class a_2 {
    /** The colour resource id of the context's theme. */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
