/*
 * Owns the in-memory task list shown by TaskAdapter, keeps it ordered by start time, mirrors it
 * into TaskDatabase and keeps one notification alarm per task through AlarmNotifier. When the view
 * is built, it loads every saved row, inserts each one in order and schedules its alarm. B uses
 * its first argument as a list index and its second to choose between adding, replacing and
 * deleting a task.
 */
package app.tasks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetec.timetable.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends Fragment {

    public TaskAdapter adapter;
    public RecyclerView recyclerView;
    public List<Task> tasks;
    public TaskDatabase db;
    public AlarmNotifier notifier;
    public Context context;
    public FloatingActionButton floatingActionButton;
    public ArrayList<Task> taskArrayList = new ArrayList<>();

    @Override
    public View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.frag1_layout, viewGroup, false);
        floatingActionButton = inflate.findViewById(R.id.floatingActionButton2);
        context = g();
        //getting the reference of recyclerView and linking it to its layout
        recyclerView = inflate.findViewById(R.id.recyclerView);

        // the adapter's contents don't change the size of the RecyclerView itself
        recyclerView.setHasFixedSize(true);

        //setting layout as linear layout for vertical orientation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        tasks = new ArrayList<>();
        // The adapter keeps this same list object, so every insert or removal below changes what
        // it binds.
        adapter = new TaskAdapter(tasks, k());
        recyclerView.setAdapter(adapter);

        // open new activity window on clicking the add button
        floatingActionButton.setOnClickListener(view -> {
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", .8f);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", .8f);
            animatorX.setDuration(80);
            animatorY.setDuration(80);
            AnimatorSet set = new AnimatorSet();
            set.play(animatorX).with(animatorY);
            set.start();

            // The press scales the button to 80% over 80 ms, the squeeze-out starts as that ends,
            // and OpenNewTaskRunnable follows at 135 ms.
            new Handler().postDelayed(new ShrinkButtonRunnable(this, (FloatingActionButton) view), 80);
            new Handler().postDelayed(new OpenNewTaskRunnable(this), 80 + 55);
        });
        // Set while no rows exist yet, so every holder created later gets this handler.
        adapter.clickListener = new TaskClickHandler(this);
        db = new TaskDatabase(g());
        notifier = new AlarmNotifier(g());

        // reading the saved tasks from the taskDatabase
        ArrayList<Task> cachedTasks = new ArrayList<>();
        // All rows are read into a temporary list, and the database is closed before sorting and
        // scheduling, which open their own TaskDatabase handles through findUniqueKey.
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM task_table", null);
        while (cursor.moveToNext()) {
            String task = cursor.getString(cursor.getColumnIndex("task"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String startHours = cursor.getString(cursor.getColumnIndex("start_hours"));
            String startMinutes = cursor.getString(cursor.getColumnIndex("start_minutes"));
            String endHours = cursor.getString(cursor.getColumnIndex("end_hours"));
            String endMinutes = cursor.getString(cursor.getColumnIndex("end_minutes"));
            cachedTasks.add(new Task(task, description, startHours, startMinutes, endHours, endMinutes));
        }
        cursor.close();
        sqLiteDatabase.close();
        // Each saved task is scheduled again every time the view is built; the shared request code
        // makes this replace the earlier alarm rather than add a second one.
        for (Task task : cachedTasks) {
            insertTaskSorted(task);

            // schedule the notification of each saved task
            notifier.scheduleTask(context, task);
        }
        return inflate;
    }

    @Override
    public void B(int requestCode, int resultCode, @Nullable Intent intent) {
        // Result 1 adds the returned task, 2 removes the task at index requestCode and adds the
        // returned one at its own sorted place, and 3 only removes; any other value changes
        // nothing.
        switch (resultCode) {
            case 1:
                // extracting all the details from the intent and creating a task
                saveTaskFromIntent(intent);
                break;

            case 2:
                // Cancelling and deleting come before the list removal because both look the task
                // up from the object still at requestCode, and cancelTask needs its row to exist
                // to find the key.
                notifier.cancelTask(context, tasks.get(requestCode));

                db.deleteTask(tasks.get(requestCode));

                tasks.remove(requestCode);
                adapter.a.d(requestCode, 1);

                saveTaskFromIntent(intent);
                break;

            case 3:
                notifier.cancelTask(context, tasks.get(requestCode));

                db.deleteTask(tasks.get(requestCode));

                tasks.remove(requestCode);
                adapter.a.d(requestCode, 1);
        }
    }

    // Start hours 0–2 are compared as 24–26, for the new task and the listed ones alike, so the
    // small hours come after 23. For example, a start hour of "1" compares as 25.
    static int sortHours(@NonNull Task task) {
        int hours = Integer.valueOf(task.startHours);
        // Hour 3 is not shifted, so a 03:00 task sorts before every morning task.
        if (hours == 0 | hours == 1 | hours == 2) {
            hours += 24;
        }
        return hours;
    }

    /**
     * Inserts before the first task that does not start earlier, so among equal start times the
     * new task goes first. Example: with 08:30, 09:15, 09:45, 01:00 (sort hours 8, 9, 9, 25), a
     * new 09:30 stops at index 1 in the hour scan, moves past 09:15 in the minute scan, and goes
     * in at index 2.
     */
    public void insertTaskSorted(@NonNull Task task) {

        int hours = sortHours(task);


        // An empty list is appended to directly, as both scans read tasks.get(i) starting at index
        // 0.
        if (tasks.size() != 0) {
            // getting the appropriate position of the task to be inserted
            int i = 0;

            while (hours > sortHours(tasks.get(i))) {
                i++;
                // Reaching the end means every listed task starts earlier, so the new task is
                // appended.
                if (i==tasks.size()) {
                    break;
                }
            }

            if (i < tasks.size()) {
                int task_mins = Integer.valueOf(task.startMinutes);
                do {
                    // The minute scan stops at the first later-hour task or the first same-hour
                    // task whose minutes are not smaller.
                    if (task_mins <= Integer.valueOf(tasks.get(i).startMinutes)
                            || hours != sortHours(tasks.get(i))) {
                        break;
                    }

                    i++;
                } while (i!=tasks.size());
            }

            tasks.add(i, task);

        } else {
            tasks.add(task);
        }

        adapter.a.b();
    }

    public final void saveTaskFromIntent(@NonNull Intent intent) {
        ArrayList<String> taskInfo = intent.getStringArrayListExtra("taskDetails");
        Task task = new Task(taskInfo.get(0),taskInfo.get(1),taskInfo.get(2),
                taskInfo.get(3),taskInfo.get(4),taskInfo.get(5));
        // The intent must carry a taskDetails list of at least six strings in the order title,
        // description, start hours, start minutes, end hours, end minutes.
        insertTaskSorted(task);

        // saving task to the taskDatabase
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("task",task.task);
        contentValues.put("description",task.description);
        contentValues.put("start_hours",task.startHours);
        contentValues.put("start_minutes",task.startMinutes);
        contentValues.put("end_hours",task.endHours);
        contentValues.put("end_minutes",task.endMinutes);
        // Must match the concatenation TaskDatabase queries on, or findUniqueKey and deleteTask
        // will not find this row.
        contentValues.put("id",task.task+task.description+task.startHours+task.startMinutes+ task.endHours +task.endMinutes);
        sqLiteDatabase.insert("task_table",null,contentValues);
        sqLiteDatabase.close();

        // Scheduling follows the insert above because scheduleTask reads the task's key back from
        // the newly written row.
        notifier.scheduleTask(context, task);
    }

    @Override
    public void F() {
        // Closes only this fragment's helper; AlarmNotifier and findUniqueKey each create their
        // own TaskDatabase.
        db.close();
        // flag the lifecycle callback as called
        E = true;
    }

    static class TaskClickHandler implements TaskAdapter.TaskClickListener {
        final TaskListFragment fragment;

        TaskClickHandler(TaskListFragment fragment) {
            this.fragment = fragment;
        }

        // when clicking on the task
        @Override
        public void onItemClickListener(int pos, RelativeLayout layout) {
            // The edit step runs 100 ms after the click, using the position taken when the row was
            // clicked.
            new Handler().postDelayed(new EditTaskRunnable(this, pos, layout), 100);
        }
    }
}
