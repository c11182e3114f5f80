package app.session;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;

public final class SessionWrapper extends HttpClientCall {

    /**
     * Adds nothing of its own; all parsing comes from the client call (the app's ResponseParser) with this config.
     */
    public SessionWrapper(HttpClient restApiConfig) {
        super(restApiConfig);
    }
}
