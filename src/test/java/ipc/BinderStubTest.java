/*
 * Subclasses BinderStub and drives it through Binder.transact with a Parcel that carries the
 * interface token. The test checks that the stub returns itself as its local interface and as its
 * binder. Code 1 is expected to echo back the int plus one, and any other code is expected to go
 * unhandled.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local side of a binder interface: calls carrying its descriptor reach handleTransaction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderStubTest {

    private static final String DESCRIPTOR = "test.IEcho";

    /** Answers call 1 with the int it was sent, plus one. */
    private static final class EchoStub extends BinderStub {
        EchoStub() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                return false;
            }
            // With 41 written after the token, the test expects 42 in the reply.
            reply.writeInt(data.readInt() + 1);
            return true;
        }
    }

    @Test
    public void callWithTheDescriptorReachesTheStub() throws Exception {
        EchoStub stub = new EchoStub();
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));
        assertSame(stub, stub.asBinder());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(41);
            // Rewinds the parcel so that transact reads from the start, beginning with the
            // interface token.
            data.setDataPosition(0);
            assertTrue(stub.transact(1, data, reply, 0));
            reply.setDataPosition(0);
            assertEquals(42, reply.readInt());

            // Rewinds again so the second call also starts at the token; only the code differs.
            data.setDataPosition(0);
            assertFalse("an unknown call is not handled", stub.transact(2, data, reply, 0));
        } finally {
            // Pooled parcels go back to the pool here, even when an assertion has failed.
            data.recycle();
            reply.recycle();
        }
    }
}
