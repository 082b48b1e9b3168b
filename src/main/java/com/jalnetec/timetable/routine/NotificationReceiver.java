/*
 * Reads the task whose key is in the int extra primaryKeyOfTaskData and posts a notification with
 * its name and description, using the "id1" channel registered in App. Tapping the notification
 * opens MainActivity. Any exception becomes a toast instead of a notification. The finally block
 * closes the cursor and the database on both paths.
 */
package com.jalnetec.timetable.routine;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import app.tasks.TaskDatabase;

import b.h.b.i;
import b.h.b.k;

import com.jalnetec.timetable.MainActivity;
import com.jalnetec.timetable.R;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            int taskId = intent.getIntExtra("primaryKeyOfTaskData", -1);
            db = new TaskDatabase(context).getReadableDatabase();
            // If no row matches, moveToFirst returns false and the getString calls below throw, so
            // the catch shows a toast instead.
            cursor = db.rawQuery("SELECT * FROM task_table WHERE unique_key=" + taskId,null);
            cursor.moveToFirst();
            CharSequence notif_title_chars = cursor.getString(cursor.getColumnIndex("task"));
            CharSequence notif_desc_chars = cursor.getString(cursor.getColumnIndex("description"));
            Intent activityIntent = new Intent(context, MainActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 and flags 0 give equal intents the same PendingIntent, which
            // relaunches MainActivity in a fresh task because of the flags set above.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, 0);

            i builder = new i(context, "id1");
            builder.f    = contentIntent;
            // Title and text are cut to 5120 characters, so a 6000-character description keeps its
            // first 5120; null passes through unchanged.
            builder.d   = (notif_title_chars!=null && notif_title_chars.length()>5120) ?
                    notif_title_chars.subSequence(0, 5120) : notif_title_chars;
            builder.e    = (notif_desc_chars!=null && notif_desc_chars.length()>5120) ?
                    notif_desc_chars.subSequence(0, 5120) : notif_desc_chars;
            //building notification
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
                // Up to API 22 the launcher icon is used; later versions use the notification
                // drawable plus the accent color.
                builder.l.icon=R.mipmap.ic_launcher;
            } else {
                builder.l.icon=R.drawable.ic_notification;
                Resources res = context.getResources();
                // The getColor overload that takes a theme exists only from API 23, hence the
                // split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder.j_2 = res.getColor(R.color.colorAccent, null);
                } else {
                    builder.j_2 = res.getColor(R.color.colorAccent);
                }
            }
            builder.g     = Notification.PRIORITY_HIGH;
            builder.l.flags    |= Notification.FLAG_AUTO_CANCEL;
            builder.l.sound     = Settings.System.DEFAULT_NOTIFICATION_URI;
            builder.l.audioStreamType = Notification.STREAM_DEFAULT;

            builder.l.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

            long[] pattern = {0, 200, 200};
            builder.l.vibrate = pattern;

            //light settings
            builder.l.ledARGB   = context.getResources().getColor(R.color.colorAccent);
            // An on-time of 0 with 500 off, together with FLAG_SHOW_LIGHTS cleared below, asks for
            // no LED blinking.
            builder.l.ledOnMS   = 0;
            builder.l.ledOffMS  = 500;
            builder.l.flags   &= ~Notification.FLAG_SHOW_LIGHTS;

            k notificationManager = new k(context);
            notificationManager.a(taskId, builder.a());
        } catch (Exception e) {
            // Failures show up only as a short toast with the exception's message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // The cursor and the database are closed on both paths.
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
    }
}
