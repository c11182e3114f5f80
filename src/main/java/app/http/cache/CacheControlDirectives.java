/*
 * Shared CacheDirective constants for five standard HTTP Cache-Control directives: no-store,
 * no-cache, private, only-if-cached and must-revalidate. Callers reuse one instance of each.
 */
package app.http.cache;

import app.http.CacheDirective;

public abstract class CacheControlDirectives {

    public static final CacheDirective NO_STORE = new CacheDirective("no-store");
    public static final CacheDirective NO_CACHE = new CacheDirective("no-cache");
    public static final CacheDirective PRIVATE = new CacheDirective("private");
    public static final CacheDirective ONLY_IF_CACHED = new CacheDirective("only-if-cached");
    public static final CacheDirective MUST_REVALIDATE = new CacheDirective("must-revalidate");
}
