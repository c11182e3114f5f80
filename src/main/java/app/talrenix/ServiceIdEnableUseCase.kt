package app.talrenix

import app.serviceusage.TalreNixRepository

/** Asks whether the service id feature is enabled (in-home API first, out-of-home as fallback). */
val serviceIdEnableUseCase: TalreNixRepository by lazy { TalreNixRepository() }
