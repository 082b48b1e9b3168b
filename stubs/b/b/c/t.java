// Stand-in for the shrunk AppCompat action bar of a window (b.b.c.t): it drives the framework's own
// action bar.
package b.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class t extends a_2 {
    public final ActionBar bar;
    /** The bar's container. */
    public final Container d = new Container();

    public t(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public class Container {
        public void setPrimaryBackground(Drawable background) {
            bar.setBackgroundDrawable(background);
        }
    }
}
