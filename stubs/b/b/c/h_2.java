// Stand-in for the shrunk AppCompat activity base (b.b.c.h_2): a framework Activity that gives its
// fragment manager (l()) and its action bar (q()), hands an activity result to the fragment that
// asked for it, and ends its fragments with it.
package b.b.c;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class h_2 extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);
    /** The fragment whose a0 started the activity that answers next. */
    public Fragment resultFragment;

    public FragmentManager l() {
        return fragments;
    }

    public a_2 q() {
        return new t(getActionBar());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultFragment != null) {
            resultFragment.B(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : fragments.fragments) {
            fragment.F();
        }
    }
}
