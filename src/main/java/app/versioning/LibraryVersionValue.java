/*
 * Immutable name-and-version pair implementing LibraryVersion. equals and hashCode use both
 * strings, so instances with the same name and version collapse into one entry in a Set.
 */
package app.versioning;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {

  public final String libraryName;

  public final String version;

  public LibraryVersionValue(
      String libraryName,
      String version) {
    // Rejecting nulls here lets equals, hashCode and toString use both fields without further
    // checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String libraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String version() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any LibraryVersion implementation with equal strings
    // counts as equal.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Multiplying before each XOR makes field order matter: swapping name and version generally
    // changes the hash.
    hash *= 1000003;
    hash ^= this.libraryName.hashCode();
    hash *= 1000003;
    hash ^= this.version.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
