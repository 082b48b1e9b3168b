package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentPublisher implements UserAgentProvider {

  public final String versionString;
  public final GlobalLibraryRegistry registry;

  public UserAgentPublisher(
      Set<LibraryVersion> libraryVersions,
      GlobalLibraryRegistry registry) {

    // Container libraries are formatted once here. Only the registry is read again on each
    // userAgent call.
    this.versionString = formatLibraries(libraryVersions);
    this.registry = registry;

  }

  @Override
  public String userAgent() {

        //take a read-only view of the registered libraries
        Set<LibraryVersion> capturedLibraries;
        synchronized (registry.libraries) {
            capturedLibraries = Collections.unmodifiableSet(registry.libraries);
        }

        // With an empty registry the primary string is returned as is, with no trailing space.
        if (capturedLibraries.isEmpty()) {
            //if there are no additional dependencies, just return the primary string
            return versionString;
        }

        //otherwise, add the rest and return
        StringBuilder builder = new StringBuilder()
                .append(versionString)
                .append(' ');
        Set<LibraryVersion> currentLibraries;
        synchronized (registry.libraries) {
            // A copy, so that formatting it outside the lock can't meet a registration.
            currentLibraries = new LinkedHashSet<>(registry.libraries);
        }
        return builder
                .append(formatLibraries(currentLibraries))
                .toString();

      }

  /**
   * Joins entries as name/version separated by single spaces, e.g. {a/1, b/2} gives "a/1 b/2".
   * Order follows the set's iterator, and an empty set gives "".
   */
  public static String formatLibraries(Set<LibraryVersion> dependencies) {

    //stringify all the dependencies
    StringBuilder builder = new StringBuilder();

    for (Iterator<LibraryVersion> iterator = dependencies.iterator();
         iterator.hasNext(); ) {
      LibraryVersion item = iterator.next();

      builder.append(item.libraryName())
          .append('/')
          .append(item.version());

      // The space goes only between entries, never after the last one.
      if (iterator.hasNext()) {
        builder.append(' ');
      }

    }

    return builder.toString();

  }

}
