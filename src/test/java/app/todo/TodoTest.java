/*
 * Drives MainActivity's to-do tab the way a user does, with native graphics so that drawing
 * produces real pixels. start() selects the second tab and lets the pager settle before taking the
 * fragment. The helpers add items through the dialog, read rows as CheckBoxes, read the stored
 * rows through dbHelper, and send synthetic touch events to the decor view. Swiping left asks
 * before deleting; swiping right opens the edit dialog.
 */
package app.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The to-do tab, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TodoTest {
    MainActivity main;
    TaskListFragment fragment;
    /**
     * drag, touch and lift share these fields, so lift ends the gesture at the last x and time
     * that a move reached.
     */
    long downTime, time;
    float downX, downY, x;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // One second gives the tab switch time to run.
        wait(1000);
        draw(main.getWindow().getDecorView()); // a frame, in which the pager's scroll to the tab ends
        fragment = (TaskListFragment) main.l().fragments.get(1);
    }

    static Bitmap draw(View view) {
        // Needs a laid-out view: Bitmap.createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void add(String text) {
        fragment.addFab.performClick();
        fragment.addDialog.titleInput.setText(text);
        fragment.addDialog.saveButton.performClick();
        wait(0);
    }

    CheckBox row(int position) {
        return (CheckBox) fragment.taskList.getChildAt(position);
    }

    List<Task> stored() {
        return fragment.dbHelper.getTasks();
    }

    void touch(int action, float toX, long millis) {
        x = toX;
        time = millis;
        // Every event keeps y at downY, so each gesture is purely horizontal, and its time is
        // measured from downTime.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + millis, action, x, downY, 0);
        main.getWindow().getDecorView().dispatchTouchEvent(event);
    }

    /** Puts a finger on the row and drags it sideways by dx in 10 px steps, one each stepMillis. */
    void drag(View row, int dx, int stepMillis) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        downX = at[0] + row.getWidth() / 2f;
        downY = at[1] + row.getHeight() / 2f;
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, downX, 0);
        // Makes |dx| / 10 moves, dropping any remainder under 10 px. For example, dx = -200 with
        // stepMillis = 20 gives 20 moves, reaching downX - 200 after 400 ms.
        for (int step = 1; step <= Math.abs(dx) / 10; step++) {
            touch(MotionEvent.ACTION_MOVE, downX + Math.signum(dx) * 10 * step, (long) step * stepMillis);
        }
    }

    void lift() {
        // Lifts 10 ms after the last move, at the x that move reached.
        touch(MotionEvent.ACTION_UP, x, time + 10);
        wait(0);
    }

    @Test
    public void addingATodoStoresItUncheckedAndShowsIt() {
        fragment.addFab.performClick();
        AddTaskDialog dialog = fragment.addDialog;
        assertTrue(dialog.d0 instanceof c.c.a.c.g.b_2 && dialog.d0.isShowing());
        // Save stays disabled, and greyed, whenever the title is empty.
        assertFalse(dialog.saveButton.isEnabled());
        dialog.titleInput.setText("M");
        assertTrue(dialog.saveButton.isEnabled());
        dialog.titleInput.setText("");
        assertFalse(dialog.saveButton.isEnabled());
        assertEquals(Color.GRAY, dialog.saveButton.getCurrentTextColor());

        dialog.titleInput.setText("Milk");
        dialog.saveButton.performClick();
        assertFalse(dialog.d0.isShowing());
        assertEquals("Milk", stored().get(0).text);
        // A new to-do is stored with status 0, unchecked.
        assertEquals(0, stored().get(0).status);
        assertEquals("Milk", row(0).getText().toString());
        assertFalse(row(0).isChecked());
    }

    @Test
    public void checkingATodoStoresItsStatusAndStrikesIt() {
        add("Milk");
        row(0).performClick();
        assertEquals(1, stored().get(0).status);
        // Status 1 shows as half-transparent and struck through; unchecking restores full alpha
        // and removes the strike.
        assertEquals(0.5f, row(0).getAlpha(), 0);
        assertTrue((row(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        row(0).performClick();
        assertEquals(0, stored().get(0).status);
        assertEquals(1f, row(0).getAlpha(), 0);
        assertEquals(0, row(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // Any other non-zero status shows checked, but only 1 is struck through.
        ContentValues values = new ContentValues();
        // Writes status 2 straight into the table, then restarts so the rows are rebuilt from it.
        values.put("status", 2);
        fragment.dbHelper.database.update("todo", values, null, null);
        start();
        assertTrue(row(0).isChecked());
        assertEquals(1f, row(0).getAlpha(), 0);
        assertEquals(0, row(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void aReusedRowShowsOnlyItsNewTask() {
        add("Milk");
        add("Bread");
        row(0).performClick();
        start();
        // Row 0 (Milk) is checked and row 1 (Bread) is not. After the two calls below, the same
        // holder must show only Bread's state, and Milk's stored status must still be 1.
        RecyclerView.d0 holder = fragment.adapter.e(fragment.taskList, 0);
        fragment.adapter.d(holder, 0);
        fragment.adapter.d(holder, 1);
        CheckBox reused = ((TaskAdapter.TaskViewHolder) holder).checkBox;
        assertEquals("Bread", reused.getText().toString());
        assertFalse(reused.isChecked());
        assertEquals(0, reused.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(1, stored().get(0).status);
    }

    @Test
    public void anUpgradeEmptiesTheTable() {
        add("Milk");
        DatabaseHelper helper = new DatabaseHelper(main);
        // Upgrading from version 1 to version 2 drops every stored to-do.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(0, stored().size());
    }

    @Test
    public void swipingLeftAsksThenDeletes() {
        add("Milk");
        add("Bread");
        View bread = row(1);
        // A fast 200 px drag to the left moves the row with the finger. While it is held, a red
        // band is drawn behind it, with white pixels 28 px from the right edge at the row's
        // vertical middle.
        drag(bread, -200, 20);
        Bitmap shown = draw(fragment.taskList);
        assertEquals(-200f, bread.getTranslationX(), 0);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() - 80, (int) (bread.getTop() + bread.getHeight() / 2)));
        assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() - 28, (int) (bread.getTop() + bread.getHeight() / 2)));
        lift();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertEquals(2, fragment.taskList.getChildCount());
        // Cancelling puts the row back in place and keeps both to-dos.
        assertEquals(0f, row(1).getTranslationX(), 0);

        drag(row(1), -200, 20);
        lift();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wait(0);
        assertEquals(1, fragment.taskList.getChildCount());
        assertEquals("Milk", row(0).getText().toString());
        assertEquals(1, stored().size());
    }

    @Test
    public void aSlowDragShortOfHalfTheRowSwipesNothing() {
        add("Milk");
        // Ten 10 px moves at 200 ms each make a slow drag shorter than half the row, so no dialog
        // appears and the row springs back.
        drag(row(0), -100, 200);
        lift();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0f, row(0).getTranslationX(), 0);
    }

    @Test
    public void swipingRightEditsTheTodoAndKeepsItsStatus() {
        add("Milk");
        row(0).performClick();
        // The to-do is checked first, so the save below shows that editing keeps status 1.
        drag(row(0), 200, 20);
        lift();
        AddTaskDialog dialog = fragment.adapter.dialog;
        assertTrue(dialog.d0.isShowing());
        assertEquals("Milk", dialog.titleInput.getText().toString());

        dialog.titleInput.setText("Oat milk");
        dialog.saveButton.performClick();
        assertFalse(dialog.d0.isShowing());
        assertEquals("Oat milk", stored().get(0).text);
        assertEquals(1, stored().get(0).status);
        assertEquals("Oat milk", row(0).getText().toString());
    }
}
