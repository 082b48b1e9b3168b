/*
 * Handles Cancel on the delete confirmation. It passes the e() value of the swiped row holder to
 * adapter.c and leaves both the task and its database row unchanged.
 */
package app.todo;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public class RevertSwipeListener implements DialogInterface.OnClickListener {
    public final SwipeCallback swipeCallback;
    public final RecyclerView.d0 viewHolder;

    public RevertSwipeListener(SwipeCallback swipeCallback, RecyclerView.d0 viewHolder) {
        this.swipeCallback = swipeCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        swipeCallback.adapter.c(viewHolder.e());
    }
}
