package com.pelvatix.vz_common_mw_lib.core

import logging.LogUploadCallback

class LogUploadListener : LogUploadCallback {

    override fun onUploadStatus(message: String, fileNames: List<String>?, isSuccess: Boolean) {

        // Logged at error level whether or not the upload succeeded.
        BootInitializer.getLogger().error("Log file upload status: $isSuccess, files: $fileNames, msg: $message")

    }
}
