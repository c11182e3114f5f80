/*
 * Holds one ConcurrentHashMap with raw key and value types.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {

    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
