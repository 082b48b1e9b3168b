package app.versioning;

/**
 * Gives the user agent: each library as name/version.
 */
public interface UserAgentProvider {

  String userAgent();

}
