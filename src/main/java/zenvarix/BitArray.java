package zenvarix;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of uint32.
 */
public final class BitArray implements Cloneable {

  /**
   * Shared zero-length array so empty instances allocate nothing; ensureCapacity replaces it
   * before the first write.
   */
  public static final int[] EMPTY = new int[0];

  public int size;
  public int[] bits;

  /**
   * Default constructor produces an empty object.
   */
  public BitArray() {
    size = 0;
    bits = EMPTY;
  }

  /**
   * Leaves both fields unset; used by {@link #clone()}, which fills them in.
   */
  public BitArray(int ignored) {
  }

  public final void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      // Bit i lives in word i/32 at position i mod 32, lowest bits first; e.g. bit 33 is bit 1 of
      // word 1.
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    // A clear bit is written by leaving the word alone, which relies on words past size still
    // being zero.
    size++;
  }

  /**
   * Appends the lowest {@code numBits} bits of {@code value}, most significant first.
   */
  public final void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    int nextSize = size;
    ensureCapacity(nextSize + numBits);
    // Walks from bit numBits-1 down to 0, so the most significant chosen bit lands at the lowest
    // index.
    for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
      if ((value & (1 << numBitsLeft)) != 0) {
        bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
      }
      nextSize++;
    }
    size = nextSize;
  }

  /**
   * Grows the backing array, with some headroom, when it cannot hold {@code newSize} bits.
   */
  public final void ensureCapacity(int newSize) {
    if (newSize > bits.length * 32) {
      // Reserves about a third more than needed, rounded up to whole words: 100 bits gives
      // ceil(133.3)=134, then (134+31)/32 = 5 words.
      int[] newBits = new int[((int) Math.ceil(newSize / 0.75F) + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  /**
   * @param i bit to get
   * @return true iff bit i is set
   */
  public final boolean get(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  public final int getSizeInBytes() {
    // Rounds up to whole bytes: 9 bits need 2 bytes, 0 bits need 0.
    return (size + 7) / 8;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public final int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space precedes every group of eight bits, including the first.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }

  @Override
  public final Object clone() {
    int[] bitsCopy = bits.clone();
    // The int constructor skips the empty-array default; both fields are set just below.
    BitArray copy = new BitArray(0);
    copy.bits = bitsCopy;
    copy.size = size;
    return copy;
  }

}
