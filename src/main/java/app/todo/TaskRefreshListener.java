/*
 * Carries a TaskAdapter to AddTaskDialog, which refills that adapter's tasks after an edit.
 */
package app.todo;

public class TaskRefreshListener implements AddTaskDialog.TaskChangeListener {
    public final TaskAdapter adapter;
    public TaskRefreshListener(TaskAdapter adapter) {
        this.adapter = adapter;
    }
}
