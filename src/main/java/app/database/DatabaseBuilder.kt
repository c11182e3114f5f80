package app.database

import android.content.Context

/**
 * Builder for a database configuration.
 *
 * @property context the context the database belongs to
 * @property name the database name
 * @property callback the callback the configuration is created with
 * @property noBackupDirectory whether the database lives in the no backup directory
 */
class DatabaseBuilder(
    val context: Context
) {

    var name: String? = null
    var callback: AcknowledgeContinuation? = null
    var noBackupDirectory: Boolean = false
    var multiInstanceInvalidation: Boolean = false

    constructor(
        context: Context,
        name: String?,
        callback: AcknowledgeContinuation,
        noBackupDirectory: Boolean,
        multiInstanceInvalidation: Boolean
    ) : this(context) {
        this.name = name
        this.callback = callback
        this.noBackupDirectory = noBackupDirectory
        this.multiInstanceInvalidation = multiInstanceInvalidation
    }

    /**
     * Creates the configuration with the builder's parameters.
     *
     * @return a new builder holding the checked parameters.
     */
    fun build(): DatabaseBuilder {
        // Copied to a local so the null check below smart-casts it; the mutable property itself
        // cannot be smart-cast.
        val callback = callback
        requireNotNull(callback) { "Must set a callback to create the configuration." }
        // A name is required only with the no-backup flag; null and empty names are both rejected
        // then.
        require(!(noBackupDirectory && name.isNullOrEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        // Returns a separate instance, so later changes to this builder do not alter the result.
        return DatabaseBuilder(
            name = name,
            context = context,
            callback = callback,
            noBackupDirectory = noBackupDirectory,
            multiInstanceInvalidation = multiInstanceInvalidation
        )
    }
}
