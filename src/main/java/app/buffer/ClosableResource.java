/*
 * Resource base whose close does nothing and is final, so subclasses cannot replace it.
 */
package app.buffer;

public abstract class ClosableResource implements Resource {

    @Override public final void close() {

    }
}
