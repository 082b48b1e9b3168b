// Stand-in for AndroidX's LinearLayoutManager: it gives the list its orientation. The rows are
// never laid out in reverse.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
