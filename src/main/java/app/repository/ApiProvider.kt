package app.repository

import app.camera.SharedHelpers
import logging.AppLogger
import logging.Logger
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode

/**
 * A repository over the data sources of its two network modes: in home (IH), through the router,
 * and out of home (OOH), through the cloud service. A call goes first to the data source of the
 * mode the phone is in; a repository may try a failed in-home call again out of home.
 */
abstract class ApiProvider<T : Any> {
    /** The logger that a repository's failed calls are written to. */
    val logger: Logger? = AppLogger("BaseRepository")

    val apiLogger: Logger?
        get() = logger

    /** The data source of [networkMode]. */
    abstract fun getDataSource(networkMode: NetworkMode): T

    /** The data source of the mode the phone is in: in home when it is on the home network. */
    fun currentDataSource(): T =
        getDataSource(if (SharedHelpers.isInHomeNetwork()) NetworkMode.IH else NetworkMode.OOH)

    companion object {
        /** The data source that [repository]'s next call goes to. */
        @JvmStatic
        fun <T : Any> resolveApi(repository: ApiProvider<T>): T = repository.currentDataSource()
    }
}
