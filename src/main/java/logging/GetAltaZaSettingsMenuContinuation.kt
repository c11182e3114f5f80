package logging

/** A hook the host app registers with the setup SDK's logging (Helper.registerLoggingInterceptors). */
interface GetAltaZaSettingsMenuContinuation
