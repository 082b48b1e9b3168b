// Stand-in for the shrunk Material BottomSheetDialogFragment (c.c.a.c.g.c_2): a dialog fragment shown
// in a bottom sheet.
package c.c.a.c.g;

import android.app.Dialog;

public class c_2 extends b.k.a.c_2 {
    @Override
    public Dialog onCreateDialog() {
        return new b_2(activity, Z);
    }
}
