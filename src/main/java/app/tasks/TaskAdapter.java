/*
 * Binds the fragment's task list to RecyclerView rows, each showing the upper-cased title, the
 * description, a 12-hour start time and the task's duration. The adapter holds the list by
 * reference, so the fragment's inserts and removals are what it binds next. Row clicks pass from
 * TaskViewHolder through a TaskItemClickListener to the TaskClickListener held in clickListener
 * when the holder was created.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringHelper;

import com.jalnetec.timetable.R;

import java.util.List;

public class TaskAdapter extends RecyclerView.g_2 {

    public List<Task> tasks;
    /**
     * Must be set before the first holder is created, since each holder keeps the value current at
     * that moment.
     */
    public TaskClickListener clickListener;

    /**
     * The context argument is not stored.
     */
    public TaskAdapter(final List<Task> tasks, final Context context) {
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public RecyclerView.d0 e(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task2,parent,false);

        return new TaskViewHolder(view, clickListener);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void d(@NonNull RecyclerView.d0 viewHolder, int position) {
        TaskViewHolder holder = (TaskViewHolder) viewHolder;
        Task task = tasks.get(position);
        holder.taskView.setText(task.task.toUpperCase());
        holder.descView.setText(task.description);
        String minuteText;
        String hourText;
        // The stored time strings must parse as integers, or binding fails with
        // NumberFormatException.
        int startHour = Integer.valueOf(task.startHours);
        int startMinute = Integer.valueOf(task.startMinutes);
        int endHour = Integer.valueOf(task.endHours);
        int endMinute = Integer.valueOf(task.endMinutes);
        String mins = String.valueOf(startMinute);
        String hours = String.valueOf(startHour%12);
        System.out.println(startHour);
        System.out.println(startMinute);
        // Minutes below 10 get a leading zero, so 7 becomes 07.
        if (startMinute<10) {
            mins = StringHelper.concatInt("0", startMinute);
            minuteText = mins;
        } else {
            minuteText = mins;
        }
        // Hours 0 and 12 both give 0 here and are shown as 12, so 00:05 shows as 12:05 AM and
        // 13:40 as 1:40 PM.
        if (startHour%12 == 0) {
            hours = "12";
            hourText = hours;
        } else {
            hourText = hours;
        }
        // Duration in minutes, with an end before the start taken as the next day: 22:30 to 01:15
        // gives 75 - 1350 = -1275, plus 1440 is 165, shown as 2 hours 45 min.
        int diff = endHour*60 + endMinute - (startHour*60 + startMinute);
        System.out.println(diff);
        if (diff < 0) {
            diff = 1440 + diff;
        }
        int difference_hours = diff / 60;
        int difference_minutes = diff % 60;
        // A zero part is left out of the text unless both are zero, so equal start and end times
        // read 0 hours 0 min.
        if (difference_hours == 0 && difference_minutes != 0) {
            holder.endView.setText(difference_minutes + " min");
        } else if (difference_hours != 0 && difference_minutes == 0) {
            holder.endView.setText(difference_hours + " hours");
        } else if (difference_hours != 0 && difference_minutes != 0) {
            holder.endView.setText(difference_hours + " hours " + difference_minutes + " min");
        } else if (difference_hours == 0 && difference_minutes == 0) {
            holder.endView.setText("0 hours 0 min");
        }
        // AM or PM follows the 24-hour start hour, so hour 12 is PM and hour 0 is AM.
        if (startHour >= 12) {
            holder.startView.setText(hourText + ":" + minuteText + " PM");
        } else {
            holder.startView.setText(hourText + ":" + minuteText + " AM");
        }

        // setting the background of each task i.e., ripple effect
        holder.layout.setBackgroundResource(R.drawable.custom_ripple);
    }

    @Override
    public int a() {
        return tasks.size();
    }

    public static class TaskViewHolder extends RecyclerView.d0 {

        public TextView taskView;
        public TextView startView;
        public TextView endView;
        public TextView descView;
        public RelativeLayout layout;


        public TaskViewHolder(@NonNull View view, final TaskClickListener listener) {
            super(view);
            taskView = view.findViewById(R.id.task);
            descView = view.findViewById(R.id.desc);
            startView = view.findViewById(R.id.startTime);
            endView = view.findViewById(R.id.endTime);
            layout = view.findViewById(R.id.constraintLayoutOfTask);

            // The listener calls the holder's e() at click time instead of keeping the position it
            // was bound with.
            view.setOnClickListener(new TaskItemClickListener(this, listener));
        }
    }

    public interface TaskClickListener {

        void onItemClickListener(int position, RelativeLayout layout);
    }
}
