package app.di.hilt;

/**
 * Entry point on the retained component through which its cache is cleared.
 */
public interface Config2 {
}
