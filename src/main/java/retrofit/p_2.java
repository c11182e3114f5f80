package retrofit;

/**
 * Converts a value from one form to another: a response body to an object, or an argument to the
 * text or body of a request.
 */
public interface p_2 {
   Object n(Object value);
}
