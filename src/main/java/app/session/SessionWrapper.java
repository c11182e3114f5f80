package app.session;

import app.api.ApiConfig;
import app.parser.ResponseParser;

public final class SessionWrapper extends ResponseParser {

    /**
     * Adds nothing of its own; all parsing comes from ResponseParser with this config.
     */
    public SessionWrapper(ApiConfig restApiConfig) {
        super(restApiConfig);
    }
}
