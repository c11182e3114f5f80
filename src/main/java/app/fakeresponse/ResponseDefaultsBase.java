/*
 * Base class whose static defaultValue is SetFactories.HOLDER_DEFAULTS, reachable through its
 * subclasses.
 */
package app.fakeresponse;

public abstract class ResponseDefaultsBase {

    public static final SetFactories defaultValue = SetFactories.HOLDER_DEFAULTS;
}
