package container;

/**
 * The sample sizes of a track: getWidth() is the fixed size of every sample (-1 when each has its
 * own), getHeight() the number of samples, and resolveWidth() the size of the next sample.
 */
public interface SizeTable {
    int getWidth();

    int getHeight();

    int resolveWidth();
}
