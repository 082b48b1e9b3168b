// Stand-in for the shrunk AndroidX Fragment: a part of an activity with a view of its own. D is its
// onCreate, E its onCreateView, B its onActivityResult and F its onDestroy.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.h_2;

public class Fragment {
    /** Set by the lifecycle callbacks, as an override does after its own work. */
    public boolean E;
    /** The arguments. */
    public Bundle h;
    public h_2 activity;
    public View view;

    public void D(Bundle savedInstanceState) {
        E = true;
    }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void B(int requestCode, int resultCode, Intent data) {
    }

    public void F() {
        E = true;
    }

    public h_2 g() {
        return activity;
    }

    public Context k() {
        return activity;
    }

    /** Starts the activity; its result comes back to this fragment's B. */
    public void a0(Intent intent, int requestCode) {
        activity.resultFragment = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
