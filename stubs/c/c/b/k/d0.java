// Stand-in for the shrunk Firebase component runtime (c.c.b.k.d0): a container that holds instances
// and factories by type, and makes each factory's component when it is asked for.
package c.c.b.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class d0 implements e_2 {
    public final Map<Class<?>, Object> instances = new HashMap<>();
    public final Map<Class<?>, List<g_2>> factories = new HashMap<>();

    public d0 put(Class<?> type, Object instance) {
        instances.put(type, instance);
        return this;
    }

    public d0 add(Class<?> type, g_2 factory) {
        factories.computeIfAbsent(type, key -> new ArrayList<>()).add(factory);
        return this;
    }

    /** The instance held for the type, else what its first factory makes, else null. */
    @Override
    public Object a(Class<?> type) {
        if (instances.containsKey(type)) {
            return instances.get(type);
        }
        List<g_2> made = factories.get(type);
        return made == null ? null : made.get(0).a(this);
    }

    /** What each factory held for the type makes, in the order the factories were added. */
    @Override
    public <T> Set<T> c(Class<T> type) {
        Set<T> components = new LinkedHashSet<>();
        for (g_2 factory : factories.getOrDefault(type, List.of())) {
            components.add(type.cast(factory.a(this)));
        }
        return components;
    }
}
