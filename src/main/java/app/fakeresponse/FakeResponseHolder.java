/*
 * Subclass of ResponseDefaultsBase that creates a KeyedLocks each time it is constructed.
 */
package app.fakeresponse;

import locks.KeyedLocks;

public final class FakeResponseHolder extends ResponseDefaultsBase {

    public FakeResponseHolder() {
        new KeyedLocks();
    }
}
