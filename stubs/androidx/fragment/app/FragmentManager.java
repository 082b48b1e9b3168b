// Stand-in for the shrunk AndroidX FragmentManager: it keeps an activity's fragments.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

import b.b.c.h_2;

public class FragmentManager {
    public final h_2 activity;
    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(h_2 activity) {
        this.activity = activity;
    }

    /** Gives the fragment the activity, then runs its D. */
    public void attach(Fragment fragment) {
        fragment.activity = activity;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        fragment.D(null);
    }
}
