/*
 * Immutable value holding two ints and a boolean, set once by the constructor.
 */
package app.values;

public final class Triple {
    public final int first;
    public final boolean second;
    public final int third;

    public Triple(int first, boolean second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
