package app.todo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.p.b.n;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class TaskListFragment extends Fragment {
    public RecyclerView taskList;
    public TaskAdapter adapter;
    public List<Task> tasks;
    public DatabaseHelper dbHelper;
    public FloatingActionButton addFab;
    public AddTaskDialog addDialog;

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag2_layout,container,false);
        MainActivity activity = (MainActivity) g();
        // The adapter gets this same helper, so swipe deletes and checkbox writes use this
        // connection.
        dbHelper = new DatabaseHelper(k());
        dbHelper.openDatabase();
        taskList = view.findViewById(R.id.tasksRecyclerView);
        taskList.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL, false));
        adapter = new TaskAdapter(dbHelper, activity);
        taskList.setAdapter(adapter);
        addFab = view.findViewById(R.id.todoFab);
        n itemTouchHelper = new n(new SwipeCallback(adapter));

        // attach the swipe helper to the task list
        RecyclerView previous = itemTouchHelper.r;
        // Nothing is changed when r already points to taskList.
        if (previous != taskList) {
            // A helper bound to another list is detached first. Its decoration and listeners are
            // removed from that list, the entries in p are passed to m.a and cleared, and w, x, t,
            // z and y are reset.
            if (previous != null) {
                previous.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.r.removeOnItemTouchListener(itemTouchHelper.A);
                itemTouchHelper.r.removeOnChildAttachStateChangeListener(itemTouchHelper);
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    n.f_2 recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                itemTouchHelper.x = -1;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    // A recycled VelocityTracker must not be used again, so the reference is
                    // dropped right after recycling it.
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                n.e_2 gestureListener = itemTouchHelper.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.z = null;
                }
                if (itemTouchHelper.y != null) {
                    itemTouchHelper.y = null;
                }
            }
            // r is assigned before the null check, so a null taskList still removes any earlier
            // binding.
            itemTouchHelper.r = taskList;
            if (taskList != null) {
                Resources resources = taskList.getResources();
                // getDimension returns pixel values already scaled for the screen's density.
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                // These three registrations are the same ones the detach branch removes, so a
                // later detach undoes exactly these.
                itemTouchHelper.r.addItemDecoration(itemTouchHelper);
                itemTouchHelper.r.addOnItemTouchListener(itemTouchHelper.A);
                itemTouchHelper.r.addOnChildAttachStateChangeListener(itemTouchHelper);
                itemTouchHelper.z = itemTouchHelper.new e_2();
                itemTouchHelper.y = new b.h.i.c_2(itemTouchHelper.r.getContext(), itemTouchHelper.z);
            }
        }

        // The fragment's tasks field and adapter.tasks become one list object. AddTaskDialog sets
        // up the same sharing again after each insert.
        tasks = dbHelper.getTasks();
        adapter.tasks = tasks;
        adapter.a.b();

        // One dialog instance serves every add, because AddTaskDialog clears its text after each
        // save.
        addDialog = new AddTaskDialog();
        // The dialog's insert path reaches this fragment through this listener, so it must be set
        // before the dialog is shown.
        addDialog.addListener = new AddListener(this);

        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.c0(g().l(), "ActionBottomDialog");
            }
        });
        return view;
    }

    // lets the add dialog reach this fragment to refresh its list
    public static class AddListener implements AddTaskDialog.TaskAddListener {
        /**
         * AddTaskDialog reads this field to replace the fragment's tasks and the adapter's list
         * and then call adapter.a.b().
         */
        final TaskListFragment fragment;

        AddListener(TaskListFragment fragment) {
            this.fragment = fragment;
        }
    }
}
