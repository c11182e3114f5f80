package zenvarix;

import java.util.Arrays;

/**
 * <p>Represents a 2D matrix of bits. x is the column position, and y is the row position.</p>
 *
 * <p>Internally the bits are represented in a 1-D array of 32-bit ints. However, each row begins
 * with a new int.</p>
 *
 * <p>The ordering of bits is row-major. Within each int, the least significant bits are used first,
 * meaning they represent lower x values.</p>
 */
public final class BitMatrix implements Cloneable {

  public int width;
  public int height;
  public int rowSize;
  public int[] bits;

  /**
   * Gets the requested bit, where true means black.
   *
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   * @return value of given bit in matrix
   */
  public final boolean get(int x, int y) {
    // Each row starts on a fresh int, so row y begins at word y*rowSize; e.g. with rowSize 2,
    // (x=40, y=3) reads word 7, bit 8.
    int offset = y * rowSize + (x / 32);
    return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
  }

  @Override
  public final Object clone() {
    // Copies the word array so the clone and the original can change independently.
    int[] bitsCopy = bits.clone();
    BitMatrix copy = new BitMatrix();
    copy.width = width;
    copy.height = height;
    copy.rowSize = rowSize;
    copy.bits = bitsCopy;
    return copy;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix) o;
    // All three dimensions must match as well as the words, since identical arrays can describe
    // different shapes.
    return width == other.width && height == other.height && rowSize == other.rowSize &&
        Arrays.equals(bits, other.bits);
  }

  @Override
  public final int hashCode() {
    int hash = width;
    hash = 31 * hash + width;
    hash = 31 * hash + height;
    hash = 31 * hash + rowSize;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }

  /**
   * @return string representation using "X" for set and " " for unset bits
   */
  @Override
  public final String toString() {
    // Capacity is only a starting hint; each cell appends two characters, so the builder may grow.
    StringBuilder result = new StringBuilder((width + 1) * height);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        result.append(get(x, y) ? "X " : "  ");
      }
      result.append("\n");
    }
    return result.toString();
  }

}
