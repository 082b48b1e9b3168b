/*
 * Inflates the squeez_out animator set and plays it on the given button, which is the floating
 * action button the fragment posts it for 80 ms after a press.
 */
package app.tasks;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;

import com.jalnetec.timetable.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// plays the squeeze-out animation on the clicked button
public class ShrinkButtonRunnable implements Runnable {
    public final TaskListFragment fragment;
    public final FloatingActionButton button;

    public ShrinkButtonRunnable(TaskListFragment fragment, FloatingActionButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void run() {
        // A new animator is inflated on each run, so repeated presses never share one animator's
        // state.
        AnimatorSet squeezeOut = (AnimatorSet) AnimatorInflater.loadAnimator(fragment.k(), R.animator.squeez_out);
        squeezeOut.setTarget(button);
        squeezeOut.start();
    }
}
