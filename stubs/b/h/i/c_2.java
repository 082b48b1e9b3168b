// Stand-in for the shrunk AndroidX GestureDetectorCompat (b.h.i.c_2): a framework GestureDetector.
package b.h.i;

import android.content.Context;
import android.view.GestureDetector;

public class c_2 {
    public final GestureDetector detector;

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }
}
