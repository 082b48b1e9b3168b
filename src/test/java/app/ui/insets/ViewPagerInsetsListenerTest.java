/*
 * Checks how MainActivity's pager passes window insets to its pages: the pager returns the
 * smallest inset that any page leaves, and already-consumed insets skip the pages.
 */
package app.ui.insets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Insets dispatched to MainActivity's pager reach each page, and the smallest per side is kept. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerInsetsListenerTest {

    @Test
    public void thePagerKeepsTheSmallestInsetItsPagesLeave() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        WindowInsets top48 = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 48, 0, 0)).build();
        // No page consumes the inset yet, so the top inset of 48 comes back unchanged.
        assertEquals(48, pager.dispatchApplyWindowInsets(top48).getSystemWindowInsetTop());

        View page = pager.getChildAt(0);
        page.setFitsSystemWindows(true); // the page takes the top inset up as padding and leaves 0
        assertEquals(0, pager.dispatchApplyWindowInsets(top48).getSystemWindowInsetTop());
    }

    @Test
    public void consumedInsetsPassOnUntouched() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<WindowInsets> reached = new ArrayList<>();
        pager.getChildAt(0).setOnApplyWindowInsetsListener((page, insets) -> {
            reached.add(insets);
            return insets;
        });
        // Consumed insets come back still consumed, and the page's listener is never called.
        assertTrue(pager.dispatchApplyWindowInsets(WindowInsets.CONSUMED).isConsumed());
        assertEquals(0, reached.size());
    }
}
