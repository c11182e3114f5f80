package app.logging

import logging.Logger
import logging.TaggedLogger

/**
 * The app's log files: loggers of its components, and the upload of the collected log files to
 * the log service. The implementation (the log file upload handler) is built once, by the app's
 * module factories.
 */
interface AppLoggerFactory {

    /** Uploads the collected log files; [listener], when given, is told how the upload ended. */
    fun startUpload(listener: LogUploadListener?)

    companion object {
        private val shared: AppLoggerFactory by lazy { app.cache.ModuleFactories(4).invoke() as AppLoggerFactory }

        /** The app's log file manager. */
        @JvmStatic
        fun getInstance(): AppLoggerFactory = shared

        /** The app's log file manager, to start an upload with. */
        @JvmStatic
        fun getLogger(): AppLoggerFactory = getInstance()

        /** The handler that uploads the log files: the app's log file manager. */
        @JvmStatic
        fun getUploadHandler(): AppLoggerFactory = getInstance()

        /** The logger of [component], tagged with its simple name. */
        @JvmStatic
        fun getLogger(component: Class<*>): Logger = TaggedLogger(component.simpleName)
    }
}
