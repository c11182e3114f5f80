package app.http.cache;

import app.fakeresponse.CacheEntry;

public final class CachePair {

    public CacheEntry primary;
    public CacheEntry secondary;
}
