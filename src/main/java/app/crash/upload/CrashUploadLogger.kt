package app.crash.upload

import logging.Logger
import logging.TaggedLogger

/** The logger of the crash log uploads. */
internal fun getLogger(): Logger = TaggedLogger("AtsCrashUploader")
