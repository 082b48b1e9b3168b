// Stand-in for the shrunk Firebase ComponentContainer (c.c.b.k.e_2): what a component factory reads.
package c.c.b.k;

import java.util.Set;

public interface e_2 {
    /** The one component of the type. */
    Object a(Class<?> type);

    /** Every component of the type. */
    <T> Set<T> c(Class<T> type);
}
