/*
 * Shows the tasks list as rows of checkboxes, with each TaskViewHolder holding one row's CheckBox.
 * d sets the text and checked state, adds the faded, struck-through style for done tasks, and then
 * attaches a TaskCheckListener that writes toggles back through dbHelper. a() reads tasks.size(),
 * so tasks must be set before a() is called. Other classes replace or edit the list and then call
 * a.b() or a.d().
 */
package app.todo;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;

import java.util.List;

public class TaskAdapter extends RecyclerView.g_2 {
    public DatabaseHelper dbHelper;
    public List<Task> tasks;
    public MainActivity activity;
    public AddTaskDialog dialog;

    public TaskAdapter(DatabaseHelper dbHelper, MainActivity activity) {
        this.dbHelper = dbHelper;
        this.activity = activity;
    }

    @Override
    public RecyclerView.d0 e(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_layout, parent, false);
        return new TaskViewHolder(itemView);
    }

    @Override
    public void d(RecyclerView.d0 holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        // This makes sure dbHelper.database is set before any checkbox listener on this row writes
        // through it.
        dbHelper.openDatabase();
        final Task task = tasks.get(position);
        viewHolder.checkBox.setText(task.text);
        // A reused row still holds the listener of the task that it showed before. It comes off
        // first, so that setChecked writes nothing to that task.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // Any non-zero status shows as checked, but only status 1 gets the faded, struck-through
        // look.
        viewHolder.checkBox.setChecked(task.status != 0);
        if (task.status == 1) {
            viewHolder.checkBox.setAlpha(0.5F);
            // The strike flag is set with OR and cleared with a mask, so other paint flags already
            // on the reused view are kept.
            viewHolder.checkBox.setPaintFlags(viewHolder.checkBox.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else {
            viewHolder.checkBox.setAlpha(1.0F);
            viewHolder.checkBox.setPaintFlags(viewHolder.checkBox.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        viewHolder.checkBox.setOnCheckedChangeListener(new TaskCheckListener(this, task, viewHolder));
    }

    @Override
    public int a() {
        return tasks.size();
    }

    public static class TaskViewHolder extends RecyclerView.d0 {
        public CheckBox checkBox;
        public TaskViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.todo_checkbox);
        }
    }
}
