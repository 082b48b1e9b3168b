// Stand-in for the shrunk AndroidX NotificationCompat.Builder (b.h.b.i): the caller sets its fields
// and the icon, flags, sound, vibration and lights of l; a() builds a framework Notification on the
// channel from them.
package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class i {
    public final Context context;
    public final String channel;
    /** The title and the text. */
    public CharSequence d, e;
    /** Started when the notification is tapped. */
    public PendingIntent f;
    /** The priority and the colour. */
    public int g, j_2;
    public final Notification l = new Notification();

    public i(Context context, String channel) {
        this.context = context;
        this.channel = channel;
    }

    public Notification a() {
        Notification built = new Notification.Builder(context, channel)
                .setContentTitle(d)
                .setContentText(e)
                .setContentIntent(f)
                .setPriority(g)
                .setColor(j_2)
                .setSmallIcon(l.icon)
                .build();
        built.flags = l.flags;
        built.sound = l.sound;
        built.audioStreamType = l.audioStreamType;
        built.audioAttributes = l.audioAttributes;
        built.vibrate = l.vibrate;
        built.ledARGB = l.ledARGB;
        built.ledOnMS = l.ledOnMS;
        built.ledOffMS = l.ledOffMS;
        return built;
    }
}
