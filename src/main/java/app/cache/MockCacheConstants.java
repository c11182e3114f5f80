/*
 * Holds a default ClientPluginFactory built with two zero arguments, plus the "MockCache"
 * attribute key.
 */
package app.cache;

import io.ktor.util.AttributeKey;

public final class MockCacheConstants {
    public static final ClientPluginFactory defaultConfig = new ClientPluginFactory(0, 0);
    public static final AttributeKey mockCacheKey = new AttributeKey("MockCache");
}
