/*
 * Checks app start-up: the notification channel exists, both tabs are shown, and the routine page
 * is in front. The drawn window is saved as target/screenshot.png. A second test, in night mode,
 * checks the navigation bar colour.
 */
package com.jalnetec.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: App makes channel "id1", MainActivity shows both tabs and the routine page. Saves target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsBothTabsAndTheRoutinePage() throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel is read before any activity is built, so it must exist as soon as the
        // application starts.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("id1").getImportance());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so the tabs and the pager are fully set up before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Routine", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("To-Do", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.recyclerView).isShown());
        assertTrue(activity.findViewById(R.id.floatingActionButton2).isShown());

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @Config(qualifiers = "+night")
    public void nightModeColoursTheNavigationBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getColor(R.color.navigation), activity.getWindow().getNavigationBarColor());
    }
}
