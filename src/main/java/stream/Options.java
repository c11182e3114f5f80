/*
 * A list view over a ByteString array, paired with an int array named trie. get and getSize read
 * the array directly. contains, indexOf and lastIndexOf return false or -1 for any argument that
 * is not a ByteString before handing off to the AbstractList search.
 */
package stream;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class Options extends AbstractList implements RandomAccess {
    public static final int NONE;
    public final ByteString[] byteStrings;
    public final int[] trie;

    static {
        NONE = 0;
    }

    public Options(ByteString[] byteStrings, int[] trie) {
        // Both arrays are stored as passed, not copied, so later changes to them show through this
        // list.
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) o);
    }

    @Override
    public final Object get(int index) {
        return byteStrings[index];
    }

    @Override
    public final int getSize() {
        return byteStrings.length;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) o);
    }
}
