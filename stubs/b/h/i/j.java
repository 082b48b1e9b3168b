// Stand-in for the shrunk AndroidX OnApplyWindowInsetsListener (b.h.i.j).
package b.h.i;

import android.view.View;

public interface j {
    u a(View view, u insets);
}
