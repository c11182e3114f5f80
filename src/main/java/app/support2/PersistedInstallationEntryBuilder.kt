/*
 * Holds the seven values of an installation entry in mutable fields that callers set one by one;
 * build passes them to the entry's constructor.
 */
package app.support2

import com.google.firebase.installations.local.PersistedInstallation
import firebase.installation.PersistedInstallationEntry

/** Collects the values of a [PersistedInstallationEntry] (toBuilder() copies them back). */
class PersistedInstallationEntryBuilder {
    @JvmField var firebaseInstallationId: String? = null
    @JvmField var registrationStatus: PersistedInstallation.RegistrationStatus? = null
    @JvmField var authToken: String? = null
    @JvmField var refreshToken: String? = null
    /**
     * Both times stay zero until set.
     */
    @JvmField var expiresInSecs: Long = 0L
    @JvmField var tokenCreationEpochInSecs: Long = 0L
    @JvmField var fisError: String? = null

    fun setRegistrationStatus(status: PersistedInstallation.RegistrationStatus) {
        registrationStatus = status
    }

    /**
     * The argument order must match the entry constructor's parameters; unset fields go in as null
     * or zero.
     */
    fun build(): PersistedInstallationEntry = PersistedInstallationEntry(
        firebaseInstallationId, registrationStatus, authToken, refreshToken,
        expiresInSecs, tokenCreationEpochInSecs, fisError
    )
}
