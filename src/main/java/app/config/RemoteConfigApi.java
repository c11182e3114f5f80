package app.config;

/**
 * A curve: maps a fraction to a value.
 */
public abstract class RemoteConfigApi {
    public abstract float evaluate(float fraction, float total);
}
