package com.pelvatix.vz_common_mw_lib.crshlytics

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.crash.upload.AtsCrashUploader
import moduleconfig.ModuleConfig

/**
 * Uploads the crash records stored on the device (through the ATS crash upload) once the
 * [modules] are set up.
 */
class CrashlyticsUploader(private val modules: List<ModuleConfig>) {
    suspend fun startUpload() {
        AtsCrashUploader(APIServiceImpl(ClientHolder.plainClient)).uploadAllCrashes()
    }
}
