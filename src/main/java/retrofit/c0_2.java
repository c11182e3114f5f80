package retrofit;

/**
 * A call that a call adapter wraps into the type a service method returns.
 */
public interface c0_2 {
}
