package com.pelvatix.vz_common_mw_lib.logger.module

/** Which messages a module's logger lets through; [ALL] lets every level through. */
enum class ModuleLoggerLevel {
    ALL,
}
