package app.fakeresponse;

/** Which set of default values a response holder starts from. */
public enum SetFactories {
    RESPONSE_DEFAULTS,
    HOLDER_DEFAULTS
}
