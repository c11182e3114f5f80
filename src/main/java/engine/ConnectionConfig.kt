package engine

import javax.net.ssl.HttpsURLConnection

/** The engine set-up of HTTPS connections: [connectionSetup] runs on each connection before it is used. */
class ConnectionConfig {
    var connectionSetup: (HttpsURLConnection) -> Any? = {}
}
