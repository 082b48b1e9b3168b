/*
 * On a row click, calls the holder's e() and forwards that value with the row's RelativeLayout to
 * the adapter's TaskClickListener.
 */
package app.tasks;

import android.view.View;

public class TaskItemClickListener implements View.OnClickListener {
    public final TaskAdapter.TaskViewHolder holder;
    public final TaskAdapter.TaskClickListener listener;

    public TaskItemClickListener(TaskAdapter.TaskViewHolder holder, TaskAdapter.TaskClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int pos = this.holder.e();
        this.listener.onItemClickListener(pos, this.holder.layout);
    }
}
