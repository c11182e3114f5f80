package androidx.room;

/** A request tied to the service connection it was made on (b). */
public class q_2 {
    public final Object b;

    public q_2(Object connection) {
        this.b = connection;
    }
}
