/*
 * Insets listener for a ViewPager. It runs l.k on the pager's insets, sends the result to every
 * child in turn, and writes the smallest values found per side back as the system window insets of
 * a new u. paddingRect is reused across calls to hold the running minimum.
 */
package app.ui.insets;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import b.h.i.j;
import b.h.i.l;
import b.h.i.u;

/**
 * Passes the insets on to each child of the pager and keeps, for every side,
 * the smallest system window inset that remains.
 */
public class ViewPagerInsetsListener  implements j {

    public final ViewPager viewPager;
    public final Rect paddingRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.viewPager = pager;
        this.paddingRect = new Rect();
    }

    @NonNull
    @Override
    public u a(@NonNull View v, @NonNull u originalInsets) {
        u insets = l.k(v, originalInsets);

        // When e() is true, the insets are returned without reaching the children.
        if (insets.e()) {
            return insets;
        }

        // The minimum starts from the pager's own values, so a child can only lower a side, never
        // raise it.
        paddingRect.left = insets.b();
        paddingRect.top = insets.d();
        paddingRect.right = insets.c();
        paddingRect.bottom = insets.a();

        int i=0;
        for (int count = viewPager.getChildCount(); i < count; i++) {
            View child = viewPager.getChildAt(i);
            // Each child gets a WindowInsets built from the same starting insets, never from an
            // earlier child's result.
            WindowInsets wi = (WindowInsets) u.f(insets);
            WindowInsets applied = child.dispatchApplyWindowInsets(wi);

            if (!applied.equals(wi)) {
                wi = new WindowInsets(applied);
            }

            u applyInsets = u.g(wi);
            // For example, a pager left of 24 with children reporting 24 and 0 keeps 0 as the left
            // value.
            paddingRect.left = Math.min(applyInsets.b(), paddingRect.left);
            paddingRect.top = Math.min(applyInsets.d(), paddingRect.top);
            paddingRect.right = Math.min(applyInsets.c(), paddingRect.right);
            paddingRect.bottom = Math.min(applyInsets.a(), paddingRect.bottom);
        }

        WindowInsets inset = (WindowInsets) insets.a;
        inset = inset.replaceSystemWindowInsets(
                paddingRect.left,
                paddingRect.top,
                paddingRect.right,
                paddingRect.bottom);
        return new u(inset);
    }
}
