package app.versioning;

import c.c.b.k.e_2;
import c.c.b.k.g_2;

import java.util.Set;

/** Define a componentized type used to publish library version list for user agent initialization. */
public final class UserAgentFactory
            implements g_2 {

  /**
   * Shared factory; it keeps no state of its own.
   */
  public static final UserAgentFactory instance = new UserAgentFactory();

  @Override
  public Object a(e_2 container) {
    // Gathers every LibraryVersion the container provides. All publishers built here share the
    // same registry instance.
    Set<LibraryVersion> libraryVersions = container.c(LibraryVersion.class);
    // lazily create the shared registry (double-checked locking)
    GlobalLibraryRegistry registry = GlobalLibraryRegistry.instance;
    if (registry == null) {
      synchronized (GlobalLibraryRegistry.class) {
        registry = GlobalLibraryRegistry.instance;
        if (registry == null) {
          registry = new GlobalLibraryRegistry();
          GlobalLibraryRegistry.instance = registry;
        }
      }
    }
    return new UserAgentPublisher(
        libraryVersions,
        registry
    );
  }

}
