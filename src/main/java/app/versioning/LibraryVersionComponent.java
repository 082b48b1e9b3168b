package app.versioning;

import android.content.Context;

import c.c.b.k.e_2;
import c.c.b.k.g_2;

/**
 * Creates a new {@link LibraryVersion} into the system using a {@link PackageVersionResolver} to
 * determine the currently-configured version of the library.
 */
public final class LibraryVersionComponent implements g_2 {

  public final String libraryName;
  public final PackageVersionResolver resolver;

  /**
   * Builds a new value on every call from the fixed name and whatever version the resolver returns
   * for the container's Context.
   */
  @Override
  public Object a(e_2 container) {

    return new LibraryVersionValue(
        this.libraryName,
        resolver.resolve((Context) container.a(Context.class))
    );

  }

  public LibraryVersionComponent(String libraryName, PackageVersionResolver resolver) {
    this.libraryName = libraryName;
    this.resolver = resolver;

  }

}
