/*
 * Builds an intent for NewActivity and passes it to the fragment's a0 with 0 as the second
 * argument; the add-button handler posts it 135 ms after a press.
 */
package app.tasks;

import android.content.Intent;

import com.jalnetec.timetable.routine.NewActivity;

// opens the new activity window
public class OpenNewTaskRunnable implements Runnable {
    public final TaskListFragment fragment;

    public OpenNewTaskRunnable(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.k(), NewActivity.class);
        fragment.a0(intent,0);
    }
}
