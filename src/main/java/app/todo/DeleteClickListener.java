package app.todo;

import android.content.DialogInterface;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final SwipeCallback swipeCallback;

    public DeleteClickListener(SwipeCallback swipeCallback, int position) {
        this.swipeCallback = swipeCallback;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // remove the swiped task from the db and the list
        TaskAdapter adapter = swipeCallback.adapter;
        // The position was taken when the swipe finished. The database row is then found by the
        // stored task id, not by its position.
        Task task = adapter.tasks.get(position);
        adapter.dbHelper.database.delete("todo", "id= ?", new String[] {String.valueOf(task.taskId)});
        adapter.tasks.remove(position);
        adapter.a.d(position, 1);
    }
}
