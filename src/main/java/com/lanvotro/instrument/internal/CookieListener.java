/*
 * Forwards each session cookie change to its owning FlutterBridge, which relays the key and value
 * to every tracked Flutter plugin.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

// Passes session cookie changes on to the Flutter bridge
public final class CookieListener extends SessionCookieOnChangeListener {
    public FlutterBridge owner;

    public CookieListener(final FlutterBridge cookieOwner) {
        this.owner = cookieOwner;
    }

    @Override
    public void onChange(final String key, final String value) {
        owner.broadcastSessionCookies(key, value);
    }
}
