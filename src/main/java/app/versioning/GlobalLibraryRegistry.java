package app.versioning;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Libraries registered at run time. UserAgentFactory makes the shared instance, and every
 * UserAgentPublisher reads its libraries, locking on the set.
 */
public class GlobalLibraryRegistry {

  public static volatile GlobalLibraryRegistry instance;

  public final Set<LibraryVersion> libraries = new LinkedHashSet<>();

}
