// Stand-in for the shrunk AppCompat AlertDialog and its Builder (b.b.c.g_2, g_2.a_2): a framework
// AlertDialog made from what the caller puts in the builder's fields.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    /** The button BUTTON_POSITIVE or BUTTON_NEGATIVE, once the dialog is shown. */
    public Button d(int which) {
        return getButton(which);
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public g_2 a() {
            g_2 dialog = new g_2(a.context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            return dialog;
        }
    }

    /** d the title, f the message, g and h the positive button, i and j the negative one. */
    public static class Params {
        public final Context context;
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;

        Params(Context context) {
            this.context = context;
        }
    }
}
