// Stand-in for the shrunk AndroidX RecyclerView: a plain vertical list that rebuilds all its rows
// from its adapter (g_2) at every change notice. Item decorations draw under the rows, item touch
// listeners see the list's touch events, and child attach listeners hear rows come and go.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public g_2 adapter;
    public LinearLayoutManager layout;
    public boolean hasFixedSize;
    /** The holders of the rows, in row order. */
    public final List<d0> holders = new ArrayList<>();
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    public final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    /** The touch listener that took the current gesture over. */
    public OnItemTouchListener touchTarget;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        setOrientation(layout.orientation);
    }

    /** The rows are made at the adapter's first change notice. */
    public void setAdapter(g_2 adapter) {
        this.adapter = adapter;
        adapter.a.list = this;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.remove(listener);
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    void rebuild() {
        for (int i = holders.size() - 1; i >= 0; i--) {
            View row = holders.remove(i).a;
            removeView(row);
            for (OnChildAttachStateChangeListener listener : attachListeners) {
                listener.a(row, false);
            }
        }
        for (int position = 0; position < adapter.a(); position++) {
            d0 holder = adapter.e(this, 0);
            adapter.d(holder, position);
            holders.add(holder);
            addView(holder.a);
            for (OnChildAttachStateChangeListener listener : attachListeners) {
                listener.a(holder.a, true);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                touchTarget = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchTarget == null) {
            return super.onTouchEvent(event);
        }
        touchTarget.onTouchEvent(this, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        }
        return true;
    }

    /** The adapter: e makes a row's holder, d binds it to a position, a() counts the rows. */
    public abstract static class g_2 {
        public final Changes a = new Changes();

        public abstract d0 e(ViewGroup parent, int viewType);

        public abstract void d(d0 holder, int position);

        public abstract int a();

        /** The row at position changed. */
        public void c(int position) {
            a.b();
        }
    }

    /** An adapter's change notices, each of which rebuilds the rows of its list. */
    public static class Changes {
        RecyclerView list;

        /** Anything changed. */
        public void b() {
            if (list != null) {
                list.rebuild();
            }
        }

        /** count rows from position were removed. */
        public void d(int position, int count) {
            b();
        }
    }

    /** A row: its view a and its current position e(), -1 once it has left the list. */
    public abstract static class d0 {
        public final View a;

        public d0(View view) {
            a = view;
        }

        public int e() {
            return a.getParent() instanceof RecyclerView ? ((RecyclerView) a.getParent()).holders.indexOf(this) : -1;
        }
    }

    public interface ItemDecoration {
        void onDraw(Canvas canvas, RecyclerView list);
    }

    public interface OnItemTouchListener {
        /** Sees each event before the rows do; true takes the rest of the gesture over. */
        boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event);

        void onTouchEvent(RecyclerView list, MotionEvent event);
    }

    public interface OnChildAttachStateChangeListener {
        void a(View row, boolean attached);
    }
}
