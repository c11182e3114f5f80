package app.connection;

/**
 * A request that a client's task control is attached to.
 */
public interface TaskRequest {
}
