/*
 * Writes each log upload result, success or not, with its file names and message to the boot
 * logger at error level.
 */
package com.pelvatix.vz_common_mw_lib.core

import app.logging.LogUploadListener as LogUploadCallback

class LogUploadListener : LogUploadCallback {

    override fun onResult(message: String, fileNames: List<*>, isSuccess: Boolean) {

        BootInitializer.getLogger().error("Log file upload status: $isSuccess, files: $fileNames, msg: $message")

    }
}
