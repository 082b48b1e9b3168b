/*
 * Handles swipes on task rows. It is built with drag flags 0 and swipe flags LEFT and RIGHT. f
 * paints each frame: it moves the row by dX and dY and fills the uncovered gap with a coloured
 * strip and an icon. k runs when a swipe finishes. A left swipe opens an OK/Cancel dialog whose
 * listeners delete or keep the task. A right swipe opens an AddTaskDialog filled with the task's
 * id and text and linked to a TaskRefreshListener.
 */
package app.todo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c.g_2;
import b.p.b.n;

import com.jalnetec.timetable.R;

public class SwipeCallback extends n.g_2 {

    public TaskAdapter adapter;

    public SwipeCallback(TaskAdapter adapter) {
        super(0, n.LEFT | n.RIGHT); // no drag, swipe left and right
        this.adapter = adapter;
    }

    // draw the swipe background and icon
    @Override
    public void f(Canvas c, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.a;
        // While the finger is down, the row is raised one unit above the highest other child so it
        // draws over its neighbours. For example, neighbours at 0 and 4 give 5. The old elevation
        // is kept in a view tag, and while that tag is set, later frames skip this step.
        if (isCurrentlyActive) {
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = itemView.getElevation();
                float maxElevation = 0F;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    if (view != itemView) {
                        float elevation = view.getElevation();
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                itemView.setElevation(1.0f + maxElevation);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

        Drawable drawable; ColorDrawable colorDrawable;
        View item = viewHolder.a;
        // A positive dX means the row moves right: this shows the edit icon on the primary-variant
        // colour. Zero and negative values show the delete icon on red.
        if (dX > 0) { // swipe right
            drawable = adapter.activity.getDrawable(R.drawable.ic_baseline_edit);
            colorDrawable = new ColorDrawable(b.h.c.a_2.a(adapter.activity, R.color.design_default_color_primary_variant));
        }
        else { // swipe left
            drawable = adapter.activity.getDrawable(R.drawable.ic_baseline_delete);
            colorDrawable = new ColorDrawable(Color.RED);
        }
        // Example: a row 120 high with a 48-high icon gives a margin of 36. The icon then sits 36
        // in from the edge, with its top at row top plus 36 and its bottom 48 below that.
        int leftMargin = (item.getHeight() - drawable.getIntrinsicHeight()) / 2; // gap that centres the icon vertically
        int topMargin = (item.getTop() + (item.getHeight() - drawable.getIntrinsicHeight()) / 2); // icon top
        int bottomMargin = topMargin + drawable.getIntrinsicHeight(); // icon bottom
        if (dX > 0) { // swipe right
            drawable.setBounds(item.getLeft() + leftMargin, topMargin, item.getLeft() + leftMargin + drawable.getIntrinsicWidth(), bottomMargin);
            // The strip runs from the row's left edge to 20 pixels past the moved distance. A dX
            // of 150 gives a strip 170 wide.
            colorDrawable.setBounds(item.getLeft(), item.getTop(), item.getLeft() + ((int) dX) + 20, item.getBottom());
        }
        else { // swipe left
            // A dX of exactly 0 comes to this branch, and the strip's bounds are emptied so no red
            // shows.
            if (dX < 0) {
                drawable.setBounds(item.getRight() - leftMargin - drawable.getIntrinsicWidth(), topMargin, item.getRight() - leftMargin, bottomMargin);
                colorDrawable.setBounds(item.getRight() + ((int) dX) - 20, item.getTop(), item.getRight(), item.getBottom());
            }
            else colorDrawable.setBounds(0, 0, 0, 0);
        }
        colorDrawable.draw(c);
        drawable.draw(c); // draw icon
    }

    // the swiped row: left asks before deleting its task, right opens it for editing
    @Override
    public void k(RecyclerView.d0 viewHolder, int direction) {
        // The position is read once here. The delete listener and the edit bundle both use it.
        final int position = viewHolder.e();
        // Any direction other than LEFT is handled as a right swipe, since RIGHT is the only other
        // enabled flag.
        if (direction == n.LEFT) { // swipe left
            g_2.a_2 builder = new g_2.a_2(adapter.activity);
            builder.a.d = "Delete Task";
            builder.a.f = "Are you sure you want to delete this Task?";
            builder.a.g = "OK";
            // OK deletes through DeleteClickListener. Cancel passes the holder to
            // RevertSwipeListener.
            builder.a.h = new DeleteClickListener(this, position);
            builder.a.i = "Cancel";
            builder.a.j = new RevertSwipeListener(this, viewHolder);
            builder.a().show();
        }
        else { // swipe right
            Task task = adapter.tasks.get(position);
            Bundle bundle = new Bundle();
            // "id" and "task" are the keys AddTaskDialog reads. Giving it a bundle at all puts the
            // dialog in edit mode.
            bundle.putInt("id", task.taskId);
            bundle.putString("task", task.text);
            // A new dialog is made for each edit and kept on the adapter. Its TaskRefreshListener
            // refills this same adapter after saving.
            adapter.dialog = new AddTaskDialog();
            adapter.dialog.h = bundle;
            adapter.dialog.changeListener = new TaskRefreshListener(adapter);
            adapter.dialog.c0(adapter.activity.l(), "ActionBottomDialog");
        }
    }
}
