package app.tasks;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.jalnetec.timetable.routine.NewActivity;

// opens the new activity window and provides the clicked task information to it
public class EditTaskRunnable implements Runnable {
    public final TaskListFragment.TaskClickHandler listener;
    public final int position;
    public final RelativeLayout layout;

    public EditTaskRunnable(@NonNull TaskListFragment.TaskClickHandler handler, int position, RelativeLayout layout) {
        this.listener = handler;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void run() {
        // passing taskInfo in intent and the position of the task to be changed as request code
        Intent intent = new Intent(this.listener.fragment.k(), NewActivity.class);
        // putExtra has no plain Object overload, so Task must be Serializable or Parcelable.
        intent.putExtra("oldTaskInfo", this.listener.fragment.tasks.get(position));
        // The position is captured at click time. The result is applied to whatever task sits at
        // that index when it comes back.
        this.listener.fragment.a0(intent,position);
    }
}
