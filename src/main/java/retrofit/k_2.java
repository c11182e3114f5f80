package retrofit;

/**
 * Receives the outcome of a call that runs in the background.
 */
public interface k_2 {
}
