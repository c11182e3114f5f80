package app.altaza;

/**
 * A state of one dashboard tab; check() tells whether that tab is still in progress. The
 * dashboard's initial UI list holds these.
 */
public abstract class Condition {
    public abstract boolean getProgress();

    public boolean check() {
        return getProgress();
    }
}
