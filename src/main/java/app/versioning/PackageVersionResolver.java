package app.versioning;

import android.content.Context;

/**
 * Tells the version of a library from the app's Context. The caller of LibraryVersionComponent
 * hands it in.
 */
public interface PackageVersionResolver {

  String resolve(Context context);

}
