/*
 * Receives the application context when Android creates this content provider and publishes it to
 * three shared holders. attachInfo first checks the ProviderInfo and its authority, then calls the
 * base attachInfo, which runs onCreate to store the context. Every data operation does nothing and
 * returns null or zero.
 */
package com.pelvatix.vz_common_mw_lib.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import cache2.CacheDirectory
import app.logging.ContextHolder
import rm.ContextProvider

/**
 * Provider that hands the application context to the modules that hold it once the provider is created.
 */
class AndroidContextProvider : ContentProvider() {
    private val ownerIdentifier = "com.pelvatix.common.context"
    private val providerIdentifier = "androidContextProvider"

    /**
     * Throws NullPointerException for null info, and IllegalStateException when the authority
     * equals the owner and provider identifiers joined by a dot. The base attachInfo runs only
     * after both checks pass.
     */
    fun verifyProviderInfo(context: Context?, info: ProviderInfo?) {
        if (null == info) {
            throw NullPointerException(
                "ModuleProvider $providerIdentifier in $ownerIdentifier 's ProviderInfo cannot be null."
            )
        }

        // The bare default authority is rejected
        check(
            "$ownerIdentifier.$providerIdentifier" != info.authority
        ) { "Incorrect provider authority in manifest." }
        super.attachInfo(context, info)
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        verifyProviderInfo(context, info)
    }

    fun initializeContext(): Boolean {
        val ctx = context

        // The same context goes to all three holders. onCreate reports true whatever that context
        // is.
        ContextProvider.contextReference.set(ctx)

        CacheDirectory.context.set(ctx)

        ContextHolder.contextReference.set(ctx)

        return true
    }

    // *******************
    // ContentProvider overrides
    // *******************

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun onCreate(): Boolean {
        return initializeContext()
    }

}
