// Stand-in for the shrunk AndroidX NotificationManagerCompat (b.h.b.k): posts through the
// framework's NotificationManager.
package b.h.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class k {
    public final NotificationManager manager;

    public k(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
