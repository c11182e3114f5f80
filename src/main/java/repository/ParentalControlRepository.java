package repository;

import state.holders.ComponentHolder;

/**
 * A repository over the injected session manager and configuration service; kind tells which of
 * the app's repositories an instance stands for.
 */
public class ParentalControlRepository extends ComponentHolder {
    public final int kind;

    public ParentalControlRepository(int kind) {
        this.kind = kind;
    }
}
