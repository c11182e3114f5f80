package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Uses EncryptedSharedPreferences to securely store data in key->value
 * format.
 *
 * @param context A [Context] required to build the backing EncryptedSharedPreferences
 *
 */
class SecureStorage(context: Context) {
  val prefs: SharedPreferences

  /** The backing preferences, as [prefs]. */
  val preferences: SharedPreferences
    get() = prefs

  /** The backing preferences, as [prefs]. */
  val sharedPreferences: SharedPreferences
    get() = prefs

  companion object {
    private const val PREFERENCE_NAME = "CommonLibStorage"
  }

  init {
    // The master key uses AES256-GCM and is kept in the Android Keystore, so stored data can only
    // be read back on this device.
    val masterKeyAlias =
      MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    // Key names are encrypted deterministically with AES256-SIV, so the same key name always maps
    // to the same entry and contains/get work. Values use AES256-GCM.
    prefs =
      EncryptedSharedPreferences.create(
        context,
        PREFERENCE_NAME,
        masterKeyAlias,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
      )
  }

  /**
   * Remove instance being persisted for [key].
   *
   * @param key string value for instance persistence
   */
  fun remove(key: String) {
    // commit writes synchronously and blocks the caller; its success flag is discarded here.
    prefs.edit().apply {
      remove(key)
      commit()
    }
  }

  /**
   * @param key string value for instance persistence
   * @return instance if exists for Key else return null
   */
  fun getBoolean(key: String): Boolean? {
    // Checking hasKey first lets a missing key return null rather than the false default.
    return if (hasKey(key)) {
      prefs.getBoolean(key, false)
    } else {
      null
    }
  }

  /**
   * @param key string value for instance persistence
   * @return instance if exists for Key else return null
   */
  fun getLong(key: String): Long? {
    return if (hasKey(key)) {
      // The Long.MIN_VALUE default is only a placeholder; a missing key already returned null.
      prefs.getLong(key, Long.MIN_VALUE)
    } else {
      null
    }
  }

  /**
   * @param key string value for instance persistence
   * @return instance if exists for Key else return null
   */
  fun getString(key: String): String? {
    return if (hasKey(key)) {
      prefs.getString(key, null)
    } else {
      null
    }
  }

  /**
   * @param key string value for instance persistence
   * @return true is instance is present, else false
   */
  fun hasKey(key: String): Boolean {
    return prefs.contains(key)
  }

  /** Whether a value is stored for [key], as [hasKey]. */
  fun contains(key: String): Boolean = hasKey(key)

  /**
   * Persists [value] for given [key].
   *
   * @param key   string value for instance persistence
   * @param value the actual data instance to store
   */
  fun putBoolean(
    key: String,
    value: Boolean,
  ) {
    // Like remove, this ignores commit's result, unlike putLong and putString.
    prefs.edit().apply {
      putBoolean(key, value)
      commit()
    }
  }

  /**
   * This is a synchronous implementation.
   * The caller thread will block until the persisted write and commit of the underlying content
   * buffer occurs.
   *
   * @param key   string value for instance persistence
   * @param value the actual data instance to store
   */
  fun putLong(
    key: String,
    value: Long,
  ): Boolean {
    // Returns commit's result: true once the value is written to storage.
    return prefs.edit().run {
      putLong(key, value)
      commit()
    }
  }

  /**
   * This is a synchronous implementation.
   * The caller thread will block until the persisted write and commit of the underlying content
   * buffer occurs.
   *
   * @param key   string value for instance persistence
   * @param value the actual data instance to store
   */
  fun putString(
    key: String,
    value: String,
  ): Boolean {
    return prefs.edit().run {
      putString(key, value)
      commit()
    }
  }
}
