/*
 * Task editor that fills its fields from an optional Task extra and hands the outcome back with
 * setResult. Saving a new task returns code 1 and saving an edited one returns code 2. A confirmed
 * delete returns code 3 with no task data. onCreate must run before the menu is built, because
 * onCreateOptionsMenu reads is_new to show or hide delete.
 */
package com.jalnetec.timetable.routine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import app.tasks.Task;
import app.tasks.TaskListFragment;

import b.b.c.g_2;
import b.b.c.h_2;
import b.b.c.t;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;

import java.util.ArrayList;
import java.util.Arrays;

public class NewActivity extends h_2 {
  /**
   * Result code sent on save: 1 for a new task, switched to 2 in onCreate when an existing task is
   * passed in.
   */
  public int result_code = 1;
  /**
   * Becomes false when editing, which makes the delete menu item visible.
   */
  public boolean is_new = true;
  public EditText et1, et2;
  public TimePicker t1, t2;
  public MenuItem deleteItem;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new);
    // Wrapped in a ColorDrawable because the action bar background setter below takes a drawable.
    int theme_color = getResources().getColor(R.color.purple_500);
    ColorDrawable colorDrawable = new ColorDrawable(theme_color);
    b.b.c.a_2 actionbar = q();
    actionbar.c(true);
    t windowActionBar = (t) actionbar;
    windowActionBar.d.setPrimaryBackground(colorDrawable);

    int nightModeFlags = getApplicationContext().getResources().getConfiguration().uiMode &
            Configuration.UI_MODE_NIGHT_MASK;
    switch (nightModeFlags) {
      case Configuration.UI_MODE_NIGHT_YES:
        getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation));
        break;
      case Configuration.UI_MODE_NIGHT_NO:
        System.out.println("daymode");
        break;
      case Configuration.UI_MODE_NIGHT_UNDEFINED:
        System.out.println("kya pta");
        break;
    }
    t1 = this.findViewById(R.id.timePicker1);
    t2 = this.findViewById(R.id.timePicker2);
    et1 = findViewById(R.id.task);
    et2 = findViewById(R.id.description);

    Intent intent = getIntent();

    // The hour and minute strings are parsed with Integer.parseInt: "09" puts a picker at 9, while
    // a non-numeric string throws NumberFormatException and onCreate fails.
    if (intent.hasExtra("oldTaskInfo") ){
      Task task_object = intent.getParcelableExtra("oldTaskInfo");
      et1.setText(task_object.task);
      et2.setText(task_object.description);
      t1.setCurrentHour(Integer.parseInt(task_object.startHours));
      t2.setCurrentHour(Integer.parseInt(task_object.endHours));
      t1.setCurrentMinute(Integer.parseInt(task_object.startMinutes));
      t2.setCurrentMinute(Integer.parseInt(task_object.endMinutes));
      is_new = false;
      result_code = 2;
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Going back is posted 100 ms later on a Handler created on this thread, instead of
        // running at once.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            onBackPressed();
          }
        }, 100);
        return true;
      case R.id.save:
        String task = et1.getText().toString();
        String description = et2.getText().toString();
        // An empty task name only shows a toast; the screen stays open and no result is set.
        if(task.isEmpty()){
          Toast.makeText(NewActivity.this,"Please enter Task Name",Toast.LENGTH_SHORT).show();
        }else{
          // The order is name, description, start hour, start minute, end hour, end minute, all as
          // strings; a task from 9:05 to 10:30 gives "9", "5", "10", "30".
          ArrayList<String> send = new ArrayList<>
                  (Arrays.asList(task, description, t1.getCurrentHour().toString(), t1.getCurrentMinute().toString(),
                          t2.getCurrentHour().toString(), t2.getCurrentMinute().toString()));
          Intent intent = new Intent(getApplicationContext(), MainActivity.class);
          intent.putExtra("taskDetails", send);
          // finish follows setResult so that the code and the taskDetails extra reach the activity
          // that started this one.
          setResult(result_code, intent);
          Toast.makeText(NewActivity.this, "Task Saved!", Toast.LENGTH_SHORT).show();
          finish();
        }
        return true;

      case R.id.delete:
        g_2.a_2 builderDel = new g_2.a_2(NewActivity.this);
        builderDel.a.d = "Delete..!";
        builderDel.a.f = "All the selected Tasks will be deleted";
        builderDel.a.g ="OK";
        builderDel.a.h = new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            Intent intent =new Intent(getApplicationContext(), TaskListFragment.class);
            // Code 3 marks a delete; unlike save, this intent carries no taskDetails extra.
            setResult(3, intent);
            finish();
          }
        };
        builderDel.a.i ="Cancel";
        builderDel.a.j = new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int id)
          {
          }
        };
        g_2 deleteDialog = builderDel.a();
        deleteDialog.show();
        Button btn1=deleteDialog.d(DialogInterface.BUTTON_POSITIVE);
        // Both dialog buttons are tinted mid grey, 144 on each RGB channel.
        btn1.setTextColor(Color.rgb(144,144,144));
        Button btn2=deleteDialog.d(DialogInterface.BUTTON_NEGATIVE);
        btn2.setTextColor(Color.rgb(144,144,144));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu, menu);
    deleteItem = menu.findItem(R.id.delete);
    // Delete shows only when an existing task was loaded, which sets is_new to false.
    deleteItem.setVisible( !is_new);
    return true;
  }

}
