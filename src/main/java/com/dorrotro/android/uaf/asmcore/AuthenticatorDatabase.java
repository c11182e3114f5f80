package com.dorrotro.android.uaf.asmcore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store of one authenticator (one AAID): its registrations (app ID, key ID, key handle),
 * its configuration and its anti-hammering counters, kept in private shared preferences.
 */
public class AuthenticatorDatabase {
    public static final String PREFS_PREFIX = "uaf_asm_db_";
    public static final String KEY_AK_CONFIG = "akConfig";
    public static final String KEY_FAILED_ATTEMPTS = "ahFailedAttempts";
    public static final String KEY_FAILED_TIME = "ahFailedTime";
    public static final String REG_PREFIX = "reg\u0000";

    public final SharedPreferences mPrefs;

    public AuthenticatorDatabase(Context context, String aaid) {
        mPrefs = context.getSharedPreferences(PREFS_PREFIX + aaid, Context.MODE_PRIVATE);
    }

    private static String regKey(String appID, String keyID) {
        return REG_PREFIX + appID + '\u0000' + keyID;
    }

    /** Stores the key handle (base64url) of a registration. */
    public void storeRegistration(String appID, String keyID, String keyHandle) {
        mPrefs.edit().putString(regKey(appID, keyID), keyHandle).commit();
    }

    public String getKeyHandle(String appID, String keyID) {
        return mPrefs.getString(regKey(appID, keyID), null);
    }

    public boolean removeRegistration(String appID, String keyID) {
        String key = regKey(appID, keyID);
        if (!mPrefs.contains(key)) {
            return false;
        }
        mPrefs.edit().remove(key).commit();
        return true;
    }

    /** The key IDs registered for {@code appID}. */
    public List<String> getKeyIDs(String appID) {
        List<String> keyIDs = new ArrayList<>();
        String prefix = REG_PREFIX + appID + '\u0000';
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                keyIDs.add(entry.getKey().substring(prefix.length()));
            }
        }
        return keyIDs;
    }

    /** The app IDs with at least one registration. */
    public List<String> getAppIDs() {
        List<String> appIDs = new ArrayList<>();
        for (String key : mPrefs.getAll().keySet()) {
            if (key.startsWith(REG_PREFIX)) {
                String appID = key.substring(REG_PREFIX.length(), key.lastIndexOf('\u0000'));
                if (!appIDs.contains(appID)) {
                    appIDs.add(appID);
                }
            }
        }
        return appIDs;
    }

    public String getAKConfig() {
        return mPrefs.getString(KEY_AK_CONFIG, null);
    }

    public void storeAKConfig(String config) {
        mPrefs.edit().putString(KEY_AK_CONFIG, config).commit();
    }

    public String getAntiHammeringFailedAttempts() {
        return mPrefs.getString(KEY_FAILED_ATTEMPTS, null);
    }

    public void storeAntiHammeringFailedAttempts(String value) {
        mPrefs.edit().putString(KEY_FAILED_ATTEMPTS, value).commit();
    }

    public String getAntiHammeringFailedTime() {
        return mPrefs.getString(KEY_FAILED_TIME, null);
    }

    public void storeAntiHammeringFailedTime(String value) {
        mPrefs.edit().putString(KEY_FAILED_TIME, value).commit();
    }

    /** Erases everything: registrations, configuration and counters. */
    public void eraseDatabase() {
        mPrefs.edit().clear().commit();
    }
}
