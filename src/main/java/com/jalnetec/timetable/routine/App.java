/*
 * On Android O and later, registers the high-importance channel "id1" that NotificationReceiver
 * posts to.
 */
package com.jalnetec.timetable.routine;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.jalnetec.timetable.R;

public class App extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    // Channels exist only from API 26, so older devices skip this whole block.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("id1", "Channel 1",
              NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("This is channel 1");
      channel.enableVibration(true);
      channel.enableLights(true);
      // Off and on durations in milliseconds: start at once, vibrate 200 ms, pause 200 ms.
      channel.setVibrationPattern(new long[]{0,200,200});
      channel.setLightColor(getResources().getColor(R.color.colorAccent));
      NotificationManager manager = getSystemService(NotificationManager.class);
      manager.createNotificationChannel(channel);
    }
  }
}
