// Stand-in for the shrunk AppCompat ActionBar (b.b.c.a_2).
package b.b.c;

public abstract class a_2 {
    /** Shows or hides the Up arrow. */
    public abstract void c(boolean showHomeAsUp);
}
