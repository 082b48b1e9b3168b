/*
 * Schedules and cancels one exact wake-up broadcast per task, aimed at NotificationReceiver, using
 * the task's database row key as the PendingIntent request code. scheduleTask works out the next
 * time the task's start time comes round and registers it, while cancelTask builds a matching
 * PendingIntent so the alarm manager can drop it. Both read the key through
 * TaskDatabase.findUniqueKey, so the task's row must already be saved before either call.
 */
package app.tasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.jalnetec.timetable.routine.NotificationReceiver;

import java.util.Calendar;

public class AlarmNotifier {

    /**
     * Fetched once in the constructor and shared by scheduling and cancelling.
     */
    public final AlarmManager alarmManager;

    public AlarmNotifier(@NonNull Context context) {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    // sets notification alarm to the required time
    public void scheduleTask(Context context, @NonNull Task task) {
        // Only the hour and minute are overwritten, so the date stays today and seconds and
        // milliseconds keep the current clock values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(task.startHours));
        calendar.set(Calendar.MINUTE,Integer.parseInt(task.startMinutes));

        Calendar currentTimeCalendar = Calendar.getInstance();
        // A start time already past today moves to tomorrow: at 18:00, a task starting at 09:30
        // fires at 09:30 the next day, while one starting at 20:15 fires today.
        if (calendar.before(currentTimeCalendar)) {
            calendar.add(Calendar.DATE,1);
        }

        int primaryKey = new TaskDatabase(context).findUniqueKey(task);

        // to update intent, if present
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.putExtra("primaryKeyOfTaskData",primaryKey);
        // Because the request code is the row key, scheduling the same task again returns the same
        // PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras, so the new alarm replaces
        // the earlier one.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context,
                primaryKey, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        );
        // From API 23 the alarm may also fire during Doze idle; older versions use an exact alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), alarmPendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), alarmPendingIntent);
        }
    }

    // can cancel notifications
    public void cancelTask(Context context, @NonNull Task task) {
        int key = new TaskDatabase(context).findUniqueKey(task);

        // if there's already an intent class pending for the task, remove it
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        // Extras take no part in PendingIntent matching, so this intent matches the scheduled one
        // by receiver class and request code alone.
        notificationIntent.putExtra("detailsOfNotification",key);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(
                context, key, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        );
        alarmManager.cancel(alarmPendingIntent);
    }
}
