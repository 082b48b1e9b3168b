package app.versioning;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * Represents a library that is integrated into the overall solution. Use this value class as a
 * normalized registry item while providing library versions.
 */
@AutoValue
public abstract class LibraryVersion {

  /**
   * Declares the name of the library.
   *
   * @return The library name.
   */
  @Nonnull
  public abstract String libraryName();

  /**
   * Declares the version of the library.
   *
   * @return The library version.
   */
  @Nonnull
  public abstract String version();

}
