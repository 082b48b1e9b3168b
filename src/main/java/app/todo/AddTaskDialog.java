package app.todo;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jalnetec.timetable.R;

import java.util.Objects;

public class AddTaskDialog extends c.c.a.c.g.c_2 {
    public EditText titleInput;
    public Button saveButton;
    public DatabaseHelper dbHelper;
    public TaskAddListener addListener;
    public TaskChangeListener changeListener;

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        Y = 0; // normal dialog style
        Z = R.style.DialogStyle;
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_task, container, false);
        // With this soft-input mode the window resizes while the keyboard is up, so the input and
        // the save button stay in view.
        Window window = d0.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleInput = view.findViewById(R.id.new_task_text);
        saveButton = view.findViewById(R.id.newTaskButton);
        boolean isUpdate = false;
        // A non-null bundle means edit mode. It must hold a "task" string, read here, and an "id"
        // int, read when saving.
        final Bundle args = h;
        if (args != null) { // if its for updating entry
            isUpdate = true;
            String task = args.getString("task");
            titleInput.setText(task);
            // The watcher is only added further down, so this setText does not reach it. A title
            // that is already filled in therefore gets the white button colour here.
            if (task.length() > 0) {
                saveButton.setTextColor(b.h.c.a_2.a(Objects.requireNonNull(k()), R.color.white));
            }
        }
        // Each dialog opens its own helper. Saving writes through dbHelper.database, so
        // openDatabase has to run before the click handler can be used.
        dbHelper = new DatabaseHelper(g());
        dbHelper.openDatabase();
        // alter save button colour on text update
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text turns saving off, so no blank title is stored. Text made only of
                // spaces still counts as non-empty.
                if (s.toString().equals("")) {
                    saveButton.setEnabled(false);
                    saveButton.setTextColor(Color.GRAY);
                }
                else {
                    saveButton.setEnabled(true);
                    saveButton.setTextColor(b.h.c.a_2.a(Objects.requireNonNull(k()), R.color.design_default_color_primary_variant));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This final copy lets the click listener read the mode that was chosen above.
        final boolean editing = isUpdate;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = titleInput.getText().toString();
                if (editing) { // update existing entry
                    // The update matches on the id column only and leaves status as it was.
                    int id = args.getInt("id");
                    ContentValues values = new ContentValues();
                    values.put("task", text);
                    dbHelper.database.update("todo", values, "id= ?", new String[] {String.valueOf(id)});
                    // The adapter's list is cleared and then refilled with a fresh read of all
                    // rows, so it shows the edited title before adapter.a.b() is called.
                    TaskRefreshListener rl = (TaskRefreshListener)changeListener;
                    rl.adapter.tasks.clear();
                    rl.adapter.tasks.addAll(rl.adapter.dbHelper.getTasks());
                    rl.adapter.a.b();
                }
                else { // add new entry
                    ContentValues values = new ContentValues();
                    values.put("task", text);
                    // New rows start at status 0, which TaskAdapter shows unchecked and not struck
                    // through.
                    values.put("status", 0);
                    dbHelper.database.insert("todo", null, values);
                    TaskListFragment.AddListener al = (TaskListFragment.AddListener)addListener;
                    // After the insert, the fragment's tasks field and the adapter's list become
                    // the same newly read list object.
                    al.fragment.tasks = al.fragment.dbHelper.getTasks();
                    al.fragment.adapter.tasks = al.fragment.tasks;
                    al.fragment.adapter.a.b();
                    al.fragment.adapter.a.b(); // refresh the adapter
                }
                // The add dialog is reused, so clearing its text makes the next opening start
                // empty. Clearing also runs the watcher, which greys out and turns off the button.
                titleInput.getText().clear();
                b0(false, false);
            }
        });
        return view;
    }

    // interfaces for dialog to update task adapter
    public interface TaskAddListener {
    }
    /**
     * This interface and TaskAddListener have no methods. The save handler casts them to
     * TaskRefreshListener or TaskListFragment.AddListener to reach the fields it needs.
     */
    public interface TaskChangeListener {
    }
}
