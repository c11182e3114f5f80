package com.dorrotro.android.client.appsdk_plus;

import java.util.HashMap;

/** Named values of the user's session (such as the user name), sent along with SDK requests. */
public class SessionData {
    private final HashMap<String, String> map = new HashMap<>();

    public SessionData() {
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public String get(String key) {
        return map.get(key);
    }

    public int size() {
        return map.size();
    }

    /** The values themselves, not a copy. */
    public HashMap<String, String> getMap() {
        return map;
    }
}
