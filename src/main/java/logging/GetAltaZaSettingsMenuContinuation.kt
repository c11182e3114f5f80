package logging

/**
 * A hook the host app registers with the setup SDK's logging (Helper.registerLoggingInterceptors):
 * an HTTP interceptor added to the SDK's clients.
 */
interface GetAltaZaSettingsMenuContinuation : okhttp3.Interceptor
