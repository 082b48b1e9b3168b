// Stand-in for the shrunk Firebase ComponentFactory (c.c.b.k.g_2): makes a component from a container.
package c.c.b.k;

public interface g_2 {
    Object a(e_2 container);
}
