/*
 * Holds one routine task as six strings and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order, so a field added or moved must change in both places.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A routine task. Hours and minutes are decimal strings, as the TimePickers give them.
 */
public class Task implements Parcelable {
    /**
     * The task's name; the routine list shows it upper-cased and the notification uses it as its
     * title.
     */
    public final String task;
    public final String description;
    public final String startHours;
    public final String startMinutes;
    public final String endHours;
    public final String endMinutes;

    public Task(String task, String description, String startHours, String startMinutes,
                String endHours, String endMinutes) {
        this.task = task;
        this.description = description;
        this.startHours = startHours;
        this.startMinutes = startMinutes;
        this.endHours = endHours;
        this.endMinutes = endMinutes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(task);
        parcel.writeString(description);
        parcel.writeString(startHours);
        parcel.writeString(startMinutes);
        parcel.writeString(endHours);
        parcel.writeString(endMinutes);
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcel framework that the contents hold no file descriptors or other special
        // objects.
        return 0;
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel parcel) {
            // Read back in the order writeToParcel wrote them.
            return new Task(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Task[] newArray(int size) {
            // Returns an array of the requested size, with every slot null, for Parcel to fill.
            return new Task[size];
        }
    };
}
