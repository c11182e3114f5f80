/*
 * Singleton exposing SetFactories.RESPONSE_DEFAULTS as its static defaultValue.
 */
package app.fakeresponse;

public final class ResponseDefaults {

    public static final ResponseDefaults INSTANCE = new ResponseDefaults();

    public static final SetFactories defaultValue = SetFactories.RESPONSE_DEFAULTS;
}
