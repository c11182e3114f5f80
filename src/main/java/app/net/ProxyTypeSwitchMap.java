/*
 * Maps Proxy.Type ordinals to switch labels: DIRECT to 1, HTTP to 2, and any other type, such as
 * SOCKS, to 0. Entries whose constant is missing at runtime are skipped by the catch blocks.
 */
package app.net;

import java.net.Proxy;

// Ordinal lookup table for switches over Proxy.Type
public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
