/*
 * Suspending Config extension lambda that runs load() inside clientPluginFactory.withContext,
 * ignoring its argument.
 */
package crsp.auth

import config.Config

val withContextLambda: suspend Config.(Any?) -> Unit = {
    DeviceActionListener.clientPluginFactory.withContext { load() }
}
