package logging3;

/**
 * Receives log messages.
 */
public interface LogSink {
    /**
     * Logs an info message.
     * @param message The message to log
     */
    void info(String message);
    
    /**
     * Logs an error message.
     * @param message The error message to log
     */
    void error(String message);
}
