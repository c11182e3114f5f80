/*
 * Closeable contract for handing out objects and taking them back.
 */
package app.buffer;

import java.io.Closeable;

public interface Resource extends Closeable {

    Object acquire();

    void recycle(Object obj);
}
