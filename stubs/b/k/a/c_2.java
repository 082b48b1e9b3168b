// Stand-in for the shrunk AndroidX DialogFragment (b.k.a.c_2): a fragment shown in a dialog of its
// own. Y is the style, Z the theme and d0 the dialog.
package b.k.a;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class c_2 extends Fragment {
    public int Y;
    public int Z;
    public Dialog d0;

    /** Makes the dialog, once D has set the theme. */
    public Dialog onCreateDialog() {
        return new Dialog(activity, Z);
    }

    /** Shows the fragment: D, the dialog, then E's view as the dialog's content. */
    public void c0(FragmentManager manager, String tag) {
        manager.attach(this);
        d0 = onCreateDialog();
        view = E(LayoutInflater.from(activity), null, null);
        d0.setContentView(view);
        d0.show();
    }

    /** Dismisses the dialog. */
    public void b0(boolean allowStateLoss, boolean fromOnDismiss) {
        d0.dismiss();
    }
}
