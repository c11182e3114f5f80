package protos;

/** Field numbers of the registry configuration message. */
public final class EventStore {

    public static final int CONFIG_NAME_FIELD_NUMBER = 1;

    private EventStore() {
    }
}
