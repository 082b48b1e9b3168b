/*
 * Builds a container with two versioned libraries and checks the user agent they yield, together
 * with LibraryVersionValue's equality, null checks and hashing, and the space-separated format of
 * formatLibraries.
 */
package app.versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import c.c.b.k.d0;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user agent of the libraries a container and the registry hold. */
@RunWith(RobolectricTestRunner.class)
public class VersioningTest {

    @Test
    public void theUserAgentListsTheContainersLibrariesThenTheRegistrys() {
        Context app = RuntimeEnvironment.getApplication();
        GlobalLibraryRegistry.instance = null;
        d0 container = new d0()
                .put(Context.class, app)
                .add(LibraryVersion.class, new LibraryVersionComponent("timetable", context -> {
                    // The resolver is handed the Context put into the container.
                    assertSame(app, context);
                    return "1.0";
                }))
                .add(LibraryVersion.class, new LibraryVersionComponent("viewpager", context -> "1.0.0"))
                .add(UserAgentProvider.class, UserAgentFactory.instance);
        UserAgentProvider provider = (UserAgentProvider) container.a(UserAgentProvider.class);
        // Entries follow the order they were added, each written as name/version and separated by
        // single spaces.
        assertEquals("timetable/1.0 viewpager/1.0.0", provider.userAgent());

        GlobalLibraryRegistry.instance.libraries.add(new LibraryVersionValue("kotlin", "1.9"));
        // The registry is read on each call, so a library added later appears, after the
        // container's libraries.
        assertEquals("timetable/1.0 viewpager/1.0.0 kotlin/1.9", provider.userAgent());
    }

    @Test
    public void aLibraryVersionEqualsAnyWithTheSameNameAndVersion() {
        LibraryVersion other = new LibraryVersion() {
            @Override
            public String libraryName() {
                return "a";
            }

            @Override
            public String version() {
                return "1";
            }
        };
        assertEquals(new LibraryVersionValue("a", "1"), other);
        assertNotEquals(new LibraryVersionValue("a", "2"), other);
        assertEquals(new LibraryVersionValue("a", "1").hashCode(), new LibraryVersionValue("a", "1").hashCode());
        // The hash depends on which field holds which value, so swapping the name and the version
        // changes it.
        assertNotEquals(new LibraryVersionValue("a", "b").hashCode(), new LibraryVersionValue("b", "a").hashCode());
        // The name is checked before the version, so when both are null the message names
        // libraryName.
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersionValue(null, null)).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersionValue("a", null)).getMessage());
    }

    @Test
    public void formatLibrariesPutsOneSpaceBetweenEntriesOnly() {
        // An empty set gives an empty string, with no stray space.
        assertEquals("", UserAgentPublisher.formatLibraries(new LinkedHashSet<>()));
        assertEquals("a/1", UserAgentPublisher.formatLibraries(new LinkedHashSet<>(List.of(new LibraryVersionValue("a", "1")))));
        assertEquals("a/1 b/2", UserAgentPublisher.formatLibraries(new LinkedHashSet<>(
                List.of(new LibraryVersionValue("a", "1"), new LibraryVersionValue("b", "2")))));
    }
}
