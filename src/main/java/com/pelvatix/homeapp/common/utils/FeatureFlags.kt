/*
 * Reads developer and test overrides from the persistent cache and writes environment settings.
 * The getters mostly read CacheQueries entries and turn strict "true"/"false" text into booleans.
 * Each setter writes one value to up to three stores: the lazily created secure settings store,
 * the persistent cache and LazyHolder's storage. The test account also depends on a remote-config
 * flag and falls back to a remote default, which it caches for later reads.
 */
package com.pelvatix.homeapp.common.utils

import app.config.RemoteConfig
import app.storage.SecureStorage
import config.LazyHolder
import storage.CacheQueries

object FeatureFlags {

    /**
     * Created on first access through atsSettings, using the context ContextProvider returns at
     * that moment.
     */
    private val settingsStore: SecureStorage by lazy { SecureStorage(app.context.ContextProvider.get()) }
    /**
     * Null unless the remote flag ats_bootup_enabled is exactly true; then it is the cached
     * account or, when that is null or blank, the remote ats_default_account, which setMdn stores
     * so the next read comes from the cache.
     */
    val atsAccount: String? get() {
        val atsEnabledFlag = RemoteConfig.getService().getBoolean(listOf("user_management", "ats_bootup_enabled"))
        var account: String? = null
        if (atsEnabledFlag == true) {
            account = CacheQueries.getPersistent("")?.value
            if (account.isNullOrBlank()) {
                account = RemoteConfig.getService().getString(listOf("user_management", "ats_default_account"))
                account?.let { setMdn(it) }
            }
        }
        return account
    }

    /**
     * toBooleanStrictOrNull accepts only "true" and "false", so any other stored text reads as
     * null, just like a missing entry.
     */
    val biometricsEnabled: Boolean?
        get() = CacheQueries.getPersistent("biometrics_enabled")?.value?.toBooleanStrictOrNull()

    /** The stored log level, as [logLevel]. */
    @JvmName("logLevelValue")
    fun getLogLevel(): String? = logLevel

    /** The test account in use, as [atsAccount]. */
    @JvmName("atsAccountValue")
    fun getAtsAccount(): String? = atsAccount

    /** The developer override of whether FIDO (biometric sign-in) is on: [biometricsEnabled]; null when unset. */
    fun fidoEnabledOverride(): Boolean? = biometricsEnabled

    /**
     * Reads only the cache copy that setLogLevel writes; the secure-store and LazyHolder copies
     * are not consulted.
     */
    val logLevel: String?
        get() = CacheQueries.getPersistent("keyLogLevel")?.value

    /**
     * Unset or non-boolean text reads as false; SettingToggleListener writes this entry.
     */
    val isMockRatingEnabled: Boolean
        get() = CacheQueries.getPersistent("mock_rating_status")?.value?.toBooleanStrictOrNull()
            ?: false

    val isSelfInstallEnabled: Boolean
        get() = CacheQueries.getPersistent("self_install_enabled")?.value?.toBooleanStrictOrNull()
            ?: false

    val atsSettings: SecureStorage
        get() {
            return settingsStore
        }

    /**
     * Writes the cache entry that atsAccount reads first, replacing the test account.
     */
    fun setMdn(mdn: String){
        CacheQueries.putPersistent("", mdn)
    }


    /**
     * The same value goes to the secure store and the cache under keyLogLevel, and to LazyHolder
     * under crspkeyLogLevel, unlike the other setters, which use one key for all three.
     */
    fun setLogLevel(environmentType: String){
        atsSettings.putString("keyLogLevel", environmentType)
        

        CacheQueries.putPersistent("keyLogLevel", environmentType)
        LazyHolder.getInstance().putString("crspkeyLogLevel", environmentType)

    }
    fun setAtsEnvironmentType(environmentType: String) {
        atsSettings.putString("keyATSEnvironmentType", environmentType)
        

        CacheQueries.putPersistent("keyATSEnvironmentType", environmentType)
        LazyHolder.getInstance().putString("keyATSEnvironmentType", environmentType)

    }

    fun setAppEnvironmentType(environmentType: String) {
        atsSettings.putString("keyAPPEnvironmentType", environmentType)
        

        CacheQueries.putPersistent("keyAPPEnvironmentType", environmentType)
        LazyHolder.getInstance().putString("keyAPPEnvironmentType", environmentType)

    }
}
