// Stand-in for the shrunk AndroidX ItemTouchHelper (b.p.b.n): swipes the rows of a RecyclerView
// stand-in sideways. A row dragged sideways follows the finger through the callback's f, drawn under
// the rows. Let go past half the row's width, or faster than f, it is swiped out and the callback's k
// hears 4 (left) or 8 (right); otherwise it goes back. Rows are not dragged up or down.
package b.p.b;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetec.timetable.R;

import java.util.ArrayList;
import java.util.List;

public class n implements RecyclerView.ItemDecoration, RecyclerView.OnChildAttachStateChangeListener {
    public static final int LEFT = 4, RIGHT = 8;
    /** The callback. */
    public final g_2 m;
    /** The list. */
    public RecyclerView r;
    public final RecyclerView.OnItemTouchListener A = new Touch();
    /** Rows swiped out, until they leave the list. */
    public final List<f_2> p = new ArrayList<>();
    /** The row being swiped, and the pointer that swipes it. */
    public RecyclerView.d0 w;
    public int x = -1;
    public VelocityTracker t;
    public e_2 z;
    public b.h.i.c_2 y;
    /** The swipe escape velocity and the most a velocity counts, in pixels a second. */
    public float f, g;
    /** The touch slop. */
    public int q;
    /** Where the gesture went down, the row under it, and how far the row has moved. */
    float downX, downY, dX;
    RecyclerView.d0 touched;

    public n(g_2 callback) {
        m = callback;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView list) {
        for (f_2 out : p) {
            m.f(canvas, list, out.e, out.dX, 0, 1, false);
        }
        if (w != null) {
            m.f(canvas, list, w, dX, 0, 1, true);
        }
    }

    @Override
    public void a(View row, boolean attached) {
        p.removeIf(out -> out.e.a == row);
    }

    void release(boolean cancelled) {
        RecyclerView.d0 row = w;
        t.computeCurrentVelocity(1000, g);
        float velocity = t.getXVelocity(x);
        t.recycle();
        t = null;
        w = null;
        x = -1;
        r.getParent().requestDisallowInterceptTouchEvent(false);
        int direction = dX < 0 ? LEFT : RIGHT;
        boolean far = Math.abs(dX) > row.a.getWidth() / 2f;
        boolean fast = Math.abs(velocity) > f && (velocity < 0) == (dX < 0);
        if (!cancelled && (m.swipeDirs & direction) != 0 && (far || fast)) {
            p.add(new f_2(row, direction == LEFT ? -row.a.getWidth() : row.a.getWidth()));
            m.k(row, direction);
        } else {
            m.a(row);
        }
        r.invalidate();
    }

    class Touch implements RecyclerView.OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                x = event.getPointerId(0);
                touched = null;
                for (RecyclerView.d0 holder : list.holders) {
                    if (event.getY() >= holder.a.getTop() && event.getY() < holder.a.getBottom()) {
                        touched = holder;
                    }
                }
                if (t == null) {
                    t = VelocityTracker.obtain();
                }
                t.clear();
            }
            if (t != null) {
                t.addMovement(event);
            }
            float moved = event.getX() - downX;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && touched != null
                    && Math.abs(moved) > q && Math.abs(moved) > Math.abs(event.getY() - downY)) {
                w = touched;
                dX = moved;
                list.getParent().requestDisallowInterceptTouchEvent(true);
                list.invalidate();
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView list, MotionEvent event) {
            t.addMovement(event);
            dX = event.getX() - downX;
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                release(false);
            } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                release(true);
            } else {
                list.invalidate();
            }
        }
    }

    /** The swipe callback: f draws a row moved by dX, a puts it back, k hears it was swiped out. */
    public abstract static class g_2 {
        public final int swipeDirs;

        public g_2(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        public abstract void f(Canvas canvas, RecyclerView list, RecyclerView.d0 viewHolder, float dX, float dY,
                int actionState, boolean isCurrentlyActive);

        public abstract void k(RecyclerView.d0 viewHolder, int direction);

        public void a(RecyclerView.d0 viewHolder) {
            View row = viewHolder.a;
            Object elevation = row.getTag(R.id.item_touch_helper_previous_elevation);
            if (elevation instanceof Float) {
                row.setElevation((Float) elevation);
            }
            row.setTag(R.id.item_touch_helper_previous_elevation, null);
            row.setTranslationX(0);
            row.setTranslationY(0);
        }
    }

    /** A row swiped out to dX. */
    public static class f_2 {
        public final RecyclerView.d0 e;
        public final float dX;

        f_2(RecyclerView.d0 e, float dX) {
            this.e = e;
            this.dX = dX;
        }
    }

    /** Listens for gestures; a tells whether a long press counts. */
    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean a = true;
    }
}
