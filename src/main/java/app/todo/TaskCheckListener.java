/*
 * Reacts to the checkbox toggles of one row. It writes status 1 or 0 for the bound task's id
 * through the adapter's helper and adds or removes the faded, struck-through look on that row.
 */
package app.todo;

import android.graphics.Paint;
import android.widget.CompoundButton;

public class TaskCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TaskAdapter adapter;
    public final Task task;
    public final TaskAdapter.TaskViewHolder viewHolder;

    public TaskCheckListener(TaskAdapter adapter, Task task, TaskAdapter.TaskViewHolder viewHolder) {
        this.adapter = adapter;
        this.task = task;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            adapter.dbHelper.updateStatus(task.taskId, 1);
            viewHolder.checkBox.setAlpha(0.5F);
            // These alpha and flag rules match the ones TaskAdapter.d uses for status 1, so a
            // toggled row looks the same as one freshly bound.
            viewHolder.checkBox.setPaintFlags(viewHolder.checkBox.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else {
            adapter.dbHelper.updateStatus(task.taskId, 0);
            viewHolder.checkBox.setAlpha(1.0F);
            viewHolder.checkBox.setPaintFlags(viewHolder.checkBox.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
}
