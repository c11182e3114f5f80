/*
 * Extends Throwable directly, not Exception, so catch (Exception) blocks do not catch it.
 */
package app.network;

public final class EmptyBodyException extends Throwable {

    public final String message = "Body is null";

    public EmptyBodyException() {
        super("Body is null");
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
