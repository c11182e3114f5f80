package logging;

/** Logs the uses of one primitive for monitoring. */
public interface LoggingHandle {
}
