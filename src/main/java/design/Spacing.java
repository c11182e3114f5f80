package design;

/**
 * A spacing between list items: the gap between neighbouring items and the inset at the list's
 * edges, in dp.
 */
public final class Spacing {
    public final int itemSpacing;

    public final int edgeSpacing;

    public Spacing(int itemSpacing, int edgeSpacing) {
        this.itemSpacing = itemSpacing;
        this.edgeSpacing = edgeSpacing;
    }
}
