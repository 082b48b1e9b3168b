// Stand-in for the shrunk Material BottomSheetDialog (c.c.a.c.g.b_2): a dialog along the bottom of
// the screen, as wide as it.
package c.c.a.c.g;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class b_2 extends Dialog {
    public b_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
