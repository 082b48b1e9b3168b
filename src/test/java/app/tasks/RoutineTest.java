/*
 * Drives MainActivity's routine tab the way a user does: tap the add button, fill NewActivity,
 * save, then hand its result back by calling close. The fields main and fragment are shared by all
 * helpers, and start() replaces both, so calling it again mid-test simulates an app restart on the
 * same task table. The tests check the list rows, the task table, scheduled AlarmManager alarms
 * and posted notifications.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;
import com.jalnetec.timetable.routine.NewActivity;
import com.jalnetec.timetable.routine.NotificationReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The routine tab, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class RoutineTest {
    MainActivity main;
    TaskListFragment fragment;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The routine fragment is the first entry in main.l().fragments.
        fragment = (TaskListFragment) main.l().fragments.get(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs whatever falls due; wait(0) runs
     * only tasks that are already due.
     */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** NewActivity as the fragment started it. */
    NewActivity editor() {
        // The 200 ms lets a posted start of NewActivity run. The intent is only peeked, so it
        // stays queued for close to take later.
        wait(200);
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(NewActivity.class, started).setup().get();
    }

    /** Hands NewActivity's result back to MainActivity, as Android does when it finishes. */
    void close(NewActivity editor) {
        // Fails if the editor stayed open, for example because a save was rejected.
        assertTrue(editor.isFinishing());
        // Taking the intent, rather than peeking at it, removes it from the queue, so the next
        // editor() call sees the following start.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Hours use 24-hour values, as TimePicker.setHour expects; the description is always the name
     * plus " notes".
     */
    void add(String name, int startHour, int startMinute, int endHour, int endMinute) {
        fragment.floatingActionButton.performClick();
        NewActivity editor = editor();
        editor.et1.setText(name);
        editor.et2.setText(name + " notes");
        editor.t1.setHour(startHour);
        editor.t1.setMinute(startMinute);
        editor.t2.setHour(endHour);
        editor.t2.setMinute(endMinute);
        shadowOf(editor).clickMenuItem(R.id.save);
        close(editor);
    }

    String row(int position, int id) {
        return ((TextView) fragment.recyclerView.getChildAt(position).findViewById(id)).getText().toString();
    }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (Task task : fragment.tasks) {
            names.add(task.task);
        }
        return names;
    }

    @Test
    public void addedTasksAreListedInOrderWithTheirAlarms() {
        fragment.floatingActionButton.performClick();
        NewActivity empty = editor();
        shadowOf(empty).clickMenuItem(R.id.save);
        assertEquals("Please enter Task Name", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // The rejected save left its start intent queued; taking it here stops the next add from
        // picking up that stale intent.
        shadowOf(main).getNextStartedActivityForResult();

        // Late is added first but listed last: 9:30 sorts ahead of 1:00. Gym's row shows 10:15
        // minus 9:30, which is 45 minutes.
        add("Late", 1, 0, 2, 0);
        add("Gym", 9, 30, 10, 15);
        assertEquals(2, fragment.recyclerView.getChildCount());
        assertEquals("GYM", row(0, R.id.task));
        assertEquals("Gym notes", row(0, R.id.desc));
        assertEquals("9:30 AM", row(0, R.id.startTime));
        assertEquals("45 min", row(0, R.id.endTime));
        assertEquals("LATE", row(1, R.id.task));
        assertEquals(2, alarms().size());

        // A new start reads the table, lists the rows in order and sets their alarms again.
        ShadowAlarmManager.reset();
        // The alarms were cleared just before this call, so seeing two again shows that starting
        // up re-reads the table and schedules every task.
        start();
        assertEquals(List.of("Gym", "Late"), names());
        assertEquals("1:00 AM", row(1, R.id.startTime));
        assertEquals(2, alarms().size());
    }

    @Test
    public void editingATaskReplacesItsRowAndAlarm() {
        add("Gym", 9, 30, 10, 15);
        // The key taken before the edit must differ afterwards, which shows that saving an edit
        // replaces the table row rather than updating it in place.
        int oldKey = new TaskDatabase(main).findUniqueKey(fragment.tasks.get(0));
        fragment.recyclerView.getChildAt(0).performClick();
        NewActivity editor = editor();
        assertEquals("Gym", editor.et1.getText().toString());
        assertEquals(9, editor.t1.getHour());
        assertEquals(15, editor.t2.getMinute());
        Menu menu = new RoboMenu(editor);
        editor.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.delete).isVisible());

        editor.et1.setText("Swim");
        editor.t1.setHour(7);
        shadowOf(editor).clickMenuItem(R.id.save);
        close(editor);
        assertEquals(List.of("Swim"), names());
        // Only the hour changed, so the minute stays 30.
        assertEquals("7:30 AM", row(0, R.id.startTime));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(1, alarms.size());
        assertTrue(oldKey != new TaskDatabase(main).findUniqueKey(fragment.tasks.get(0)));
        assertEquals(0, new TaskDatabase(main).getReadableDatabase()
                .rawQuery("SELECT * FROM task_table WHERE task = ?", new String[]{"Gym"}).getCount());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheTask() {
        add("Gym", 9, 30, 10, 15);
        fragment.recyclerView.getChildAt(0).performClick();
        NewActivity editor = editor();
        shadowOf(editor).clickMenuItem(R.id.delete);
        // The negative button cancels, so the editor must still be open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertFalse(editor.isFinishing());

        shadowOf(editor).clickMenuItem(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wait(0);
        // Result code 3 is what the editor returns after confirming a delete.
        assertEquals(3, shadowOf(editor).getResultCode());
        close(editor);
        assertEquals(0, fragment.recyclerView.getChildCount());
        assertEquals(0, fragment.tasks.size());
        assertEquals(0, alarms().size());
    }

    @Test
    public void upGoesBack() {
        fragment.floatingActionButton.performClick();
        NewActivity editor = editor();
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertFalse(editor.isFinishing());
        // The up action finishes the editor after a delay: not at once, but within 100 ms.
        wait(100);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theAlarmPostsTheTasksNotification() {
        add("Gym", 9, 30, 10, 15);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        shadowOf(main.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        wait(0);
        int key = new TaskDatabase(main).findUniqueKey(fragment.tasks.get(0));
        Notification notification = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(key);
        assertEquals("id1", notification.getChannelId());
        assertEquals("Gym", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Gym notes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // No row for the key: a toast with the error, nothing posted.
        new NotificationReceiver().onReceive(main, new Intent().putExtra("primaryKeyOfTaskData", key + 1));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // Only the earlier notification remains.
        assertEquals(1, shadowOf(main.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void insertTaskSortedPutsSmallHoursLastAndANewEqualTimeFirst() {
        // Inserting a (1:30), b (23:00), c (1:00), d (9:30) and e (9:30) in turn yields e, d, b,
        // c, a. The 1 o'clock starts go after 23:00, c sorts before a, and e, inserted after d
        // with the same start, goes in front of it.
        String[][] starts = {{"a", "1", "30"}, {"b", "23", "0"}, {"c", "1", "0"}, {"d", "9", "30"}, {"e", "9", "30"}};
        for (String[] start : starts) {
            fragment.insertTaskSorted(new Task(start[0], "", start[1], start[2], "0", "0"));
        }
        assertEquals(List.of("e", "d", "b", "c", "a"), names());
    }

    @Test
    public void rowsShowTwelveHourStartsAndDurations() {
        // Each row reads: start hour, start minute, end hour, end minute, expected start text,
        // expected duration text. An end before the start wraps past midnight, so 23:30 to 0:15 is
        // 45 min. Equal times give "0 hours 0 min", whole hours drop the minutes, and hours 0 and
        // 12 show as 12 AM and 12 PM.
        String[][] cases = {
                {"23", "30", "0", "15", "11:30 PM", "45 min"},
                {"12", "5", "12", "5", "12:05 PM", "0 hours 0 min"},
                {"0", "0", "2", "0", "12:00 AM", "2 hours"},
                {"13", "0", "14", "5", "1:00 PM", "1 hours 5 min"}};
        for (String[] c : cases) {
            fragment.tasks.clear();
            fragment.insertTaskSorted(new Task("t", "", c[0], c[1], c[2], c[3]));
            assertEquals(c[4], row(0, R.id.startTime));
            assertEquals(c[5], row(0, R.id.endTime));
        }
    }

    @Test
    public void anAlarmFiresTodayUnlessItsTimeHasPassed() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, 2);
        // Soon starts 2 minutes from now, and Past starts 2 minutes ago, after the next line steps
        // back 4 minutes. Past's alarm must therefore fall on the next day, between 23 hours and 1
        // day away.
        add("Soon", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), 23, 59);
        time.add(Calendar.MINUTE, -4);
        add("Past", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), 23, 59);
        List<Long> waits = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            waits.add(alarm.getTriggerAtMs() - System.currentTimeMillis());
        }
        Collections.sort(waits);
        assertTrue(waits.get(0) > 0 && waits.get(0) <= Duration.ofMinutes(2).toMillis());
        assertTrue(waits.get(1) > Duration.ofHours(23).toMillis() && waits.get(1) <= Duration.ofDays(1).toMillis());
    }
}
