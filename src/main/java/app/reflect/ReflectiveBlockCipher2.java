/*
 * Wraps another BlockCipher and makes every call to it through reflection, building each class and
 * method name at run time by shifting code points with key-derived values. The constructor sizes
 * the shared array block from an Integer that a no-argument method of the inner cipher returns,
 * and getBlockSize reports that length. encryptBlock and decryptBlock each first read a byte count
 * from a no-argument method of this object. They then combine the inner cipher's four-argument
 * block call with a static five-argument helper that reads or writes block, and finally refresh
 * block or copy it out. reset rerandomizes block before a no-argument call on the inner cipher,
 * and any failure leaves through rethrow.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

public class ReflectiveBlockCipher2 implements BlockCipher {

    /**
     * The wrapped cipher: it answers the constructor's size lookup and receives the four-argument
     * block calls and the no-argument call from reset.
     */
    public final BlockCipher inner;
    /**
     * State carried between calls; final fixes only the reference, not the contents. encryptBlock
     * overwrites its first out bytes with input, decryptBlock transforms it in place and reset
     * rerandomizes it.
     */
    public final byte[] block;

    /**
     * Asks cipher, through a reflectively named no-argument method, for a length and builds block
     * from src at that size; cipher must be an instance of the resolved class or invoke throws
     * IllegalArgumentException.
     */
    public ReflectiveBlockCipher2(byte[] src, BlockCipher cipher) throws Throwable {
        inner = cipher;

        Object ret = null;
        {
            // The class-name shifts mix several key holders with fixed masks, so changing any key
            // or mask changes which class is resolved.
            final int alpha = AlphaKey.value();
            final int classMask = 0x2f960413 ^ 0x624a98cc;
            final int beta = BetaKey.value();
            final int stepMask = beta ^ 0xe3e61022;
            final short classOffset = (short) (GammaKey.value() ^ alpha ^ classMask);
            final short classStep = (short) (GammaKey.value() ^ stepMask);
            // Sized by the input's UTF-16 length, which is never smaller than its code point
            // count, so the array cannot overflow; classLength counts the filled entries.
            final int[] classChars = new int["".length()];
            final CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                final int codePoint = classReader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                final int value = codec.toValue(codePoint);
                final short key = KeyTable.KEY[classLength % KeyTable.KEY.length];
                // Subtracts from each coded value the table key XORed with a position-dependent
                // shift (index times step plus offset); the modulo wraps the key table, so names
                // longer than the table reuse its entries.
                classChars[classLength] = codec.fromValue(value - (key ^ (classLength * classStep + classOffset)));
                classLength++;
            }
            // Only the first classLength code points form the name, so unused trailing slots are
            // ignored.
            final var clazz = Class.forName(new String(classChars, 0, classLength));
            final var parameterTypes = new Class[0];
            final var parameters = new Object[0];
            final int deltaMask = DeltaKey.value() ^ (0x2cbfdd02 ^ 0x7a8919b8);
            final short methodOffset = (short) (EpsilonKey.value() ^ deltaMask);
            final int[] methodChars = new int["".length()];
            final CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                final int codePoint = methodReader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                final int value = codec.toValue(codePoint);
                methodChars[methodLength] = codec.fromValue(methodOffset + methodOffset + methodLength + value);
                methodLength++;
            }
            final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            try {
                // Turns off Java access checks for this Method, so it can be called even where
                // reflective access would otherwise be refused.
                method.setAccessible(true);
                ret = method.invoke(cipher, parameters);
            } catch (final InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception that the invoked
                // method itself threw.
                throw e.getCause();
            }
        }
        // Casting the Object to int needs an Integer, otherwise ClassCastException. Arrays.copyOf
        // cuts src short or pads it with zero bytes, so a 3-byte src and a result of 8 give three
        // copied bytes and five zeros.
        block = Arrays.copyOf(src, (int) ret);
    }

    /**
     * Encrypts one block in three reflective steps: read the count out from this object, run the
     * inner cipher's four-argument call from src into dst, then pass dst, block and out to a
     * static helper. Afterwards the first out bytes of src become the new block, and the method
     * returns out.
     */
    @Override
    public int encryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            int out;
            {
                // KeyTable.decode turns the encoded name and a key-derived shift into a class
                // name; a name that no class matches gives ClassNotFoundException.
                final var clazz = Class.forName(KeyTable.decode("",
                        (short) (EpsilonKey.value() ^ (0x3df5899d ^ 0x3df5fc0a))));
                final var parameterTypes = new Class[0];
                final var parameters = new Object[0];
                final int offsetMask = 0x58215609 ^ 0x58217344;
                final int stepMask = EpsilonKey.value() ^ 0x7e4e0e17;
                final short methodOffset = (short) (offsetMask ^ ZetaKey.value());
                final short methodStep = (short) (ZetaKey.value() ^ stepMask);
                final int[] methodChars = new int["".length()];
                final CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    final int codePoint = methodReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    final short key = KeyTable.KEY[methodLength % KeyTable.KEY.length];
                    // The shift grows with position: twice the offset plus index times step, XORed
                    // with the repeating table key and then added to the coded value.
                    final int mixed = methodOffset + methodOffset + methodLength * methodStep;
                    methodChars[methodLength] = codec.fromValue((mixed ^ key) + value);
                    methodLength++;
                }
                final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    // The result is cast to Integer, so a method returning any other type fails
                    // with ClassCastException; out limits every later copy.
                    out = (Integer) method.invoke(this, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            {
                final short classOffset = (short) (BetaKey.value() ^ (0x1a3230b9 ^ 0x1a321c35));
                final int[] classChars = new int["".length()];
                final CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    final int codePoint = classReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    // Here the shift is three times the offset plus the index, and it is added
                    // rather than subtracted.
                    classChars[classLength] = codec.fromValue(classOffset + classOffset + classOffset + classLength + value);
                    classLength++;
                }
                final var clazz = Class.forName(new String(classChars, 0, classLength));
                final var parameterTypes = new Class[] {byte[].class, int.class, byte[].class, int.class};
                // The arguments are boxed in the same order as parameterTypes, and getMethod
                // matches exactly these four parameter types.
                final var parameters = new Object[] {src, srcOff, dst, dstOff};
                final int nameMask = 0x5923d420 ^ 0x419bd24f ^ 0x18b821e2;
                final short methodOffset = (short) (nameMask ^ EtaKey.value());
                final int[] methodChars = new int["".length()];
                final CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    final int codePoint = methodReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    methodChars[methodLength] = codec.fromValue(value - (methodOffset + methodOffset + methodOffset + methodLength));
                    methodLength++;
                }
                final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    // Invoked on inner, not this, so the wrapped cipher carries out the transform
                    // from src into dst.
                    method.invoke(inner, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            {
                final int firstMix = 0x0dd2ad0d ^ 0x57120b1c;
                final int secondMix = 0x3e2043b3 ^ 0x59c27e1a;
                final int secondMask = secondMix ^ 0x981dfa67;
                final short firstKey = (short) (AlphaKey.value() ^ firstMix ^ 0xa53f6b46);
                final short secondKey = (short) (secondMask ^ AlphaKey.value());
                // Two key-derived shifts are handed to NameDecoder to build the helper's class
                // name.
                final var clazz = Class.forName(NameDecoder.decodeClassName("", firstKey, secondKey));
                final var parameterTypes = new Class[] {byte[].class, int.class, byte[].class, int.class, int.class};
                // The helper gets dst at dstOff, block from index 0 and the count out, so out may
                // not exceed block.length or the space left in dst.
                final var parameters = new Object[] {dst, dstOff, block, 0, out};
                final int methodMask = 0x140dd3f8 ^ 0xebf2376c;
                // getDeclaredMethod finds only methods declared on that class itself, private ones
                // included; invoking with a null receiver requires the method to be static.
                final var method = clazz.getDeclaredMethod(
                        MethodNameDecoder.decode("", (short) (methodMask ^ AlphaKey.value())), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(null, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Runs after the helper, which still needs the earlier block contents, and stores the
            // current input for the next call; it throws IndexOutOfBoundsException if out exceeds
            // block.length or the bytes left in src.
            System.arraycopy(src, srcOff, block, 0, out);
            return out;
        } catch (Throwable thrown) {
            // Catches everything, including errors and exceptions unwrapped from the reflective
            // calls, and passes it on unchanged, so callers can receive more than the declared
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts one block: read out from this, pass block, src and out to a static helper, let the
     * inner cipher transform block in place, then copy out bytes of block to dst and return out.
     */
    @Override
    public int decryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            int out;
            {
                final int classMask = ThetaKey.value() ^ 0x979588cb;
                final short classOffset = (short) (AlphaKey.value() ^ classMask);
                final int[] classChars = new int["".length()];
                final CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    final int codePoint = classReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    // The shift is the offset XORed with the index, subtracted from the coded
                    // value.
                    classChars[classLength] = codec.fromValue(codec.toValue(codePoint) - (classOffset ^ classLength));
                    classLength++;
                }
                final var clazz = Class.forName(new String(classChars, 0, classLength));
                final var parameterTypes = new Class[0];
                final var parameters = new Object[0];
                final int etaValue = EtaKey.value();
                final short methodOffset = (short) (AlphaKey.value() ^ etaValue ^ 0x6bc0cff2);
                final int[] methodChars = new int["".length()];
                final CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    final int codePoint = methodReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    final short key = KeyTable.KEY[methodLength % KeyTable.KEY.length];
                    methodChars[methodLength] = codec.fromValue(value - ((methodOffset + methodLength) ^ key));
                    methodLength++;
                }
                final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    out = (Integer) method.invoke(this, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            {
                final int firstMask = 0x3238395b ^ 0x59acb048 ^ 0x6b94f6b9;
                final int secondMask = 0x37e5c9ca ^ 0x4058daee ^ 0x77bd06a5;
                final short classOffset = (short) (EtaKey.value() ^ firstMask);
                final short classShift = (short) (EtaKey.value() ^ secondMask);
                final int[] classChars = new int["".length()];
                final CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    final int codePoint = classReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    // Subtracts the offset plus the index, then a second, separate shift.
                    classChars[classLength] = codec.fromValue(value - (classOffset + classLength) - classShift);
                    classLength++;
                }
                final var clazz = Class.forName(new String(classChars, 0, classLength));
                final var parameterTypes = new Class[] {byte[].class, int.class, byte[].class, int.class, int.class};
                // Unlike the helper call in encryption, block comes first here and src second.
                final var parameters = new Object[] {block, 0, src, srcOff, out};
                final int firstKeyMask = 0x1886ec8b ^ 0x1886bcad;
                final var method = clazz.getDeclaredMethod(NameDecoder.decodeMethodName("",
                        (short) (EtaKey.value() ^ firstKeyMask),
                        (short) (EtaKey.value() ^ (0x0b439e57 ^ 0x0b43d76a))), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(null, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            {
                final short classOffset = (short) (ZetaKey.value() ^ (0x7eb43972 ^ 0x7eb472ea));
                final int[] classChars = new int["".length()];
                final CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    final int codePoint = classReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    final short key = KeyTable.KEY[classLength % KeyTable.KEY.length];
                    classChars[classLength] = codec.fromValue((key ^ (classOffset + classOffset + classLength)) + value);
                    classLength++;
                }
                final var clazz = Class.forName(new String(classChars, 0, classLength));
                final var parameterTypes = new Class[] {byte[].class, int.class, byte[].class, int.class};
                // Input and output are the same array from index 0, so the inner cipher works on
                // block in place and must accept overlapping buffers.
                final var parameters = new Object[] {block, 0, block, 0};
                final int nameMask = 0x61b91ab5 ^ 0x6844cbbc ^ 0x09fd98c3;
                final short methodOffset = (short) (nameMask ^ ThetaKey.value());
                final int[] methodChars = new int["".length()];
                final CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    final int codePoint = methodReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    methodChars[methodLength] = codec.fromValue(methodOffset + methodLength + codec.toValue(codePoint));
                    methodLength++;
                }
                final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(inner, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Copies from block only after the in-place inner call has finished.
            System.arraycopy(block, 0, dst, dstOff, out);
            return out;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The length is fixed at construction by the inner cipher's answer; reset changes the contents
     * but never the length.
     */
    @Override
    public int getBlockSize() {
        return block.length;
    }

    /**
     * Rerandomizes block first and then makes a reflectively named no-argument call on inner, so
     * if that call throws, block has already changed.
     */
    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // mix the chaining block with fresh random bytes
            final var rng = new SecureRandom();
            final var buffer = new byte[block.length];
            rng.nextBytes(buffer);
            for (int i = 0; i < block.length; i++) {
                // The expression is a bitwise XOR of each block byte with a random byte; block
                // 0b1100 and buffer 0b1010 give 0b0110. buffer has block.length bytes, so the
                // indexes always line up.
                block[i] = (byte)((block[i] & ~buffer[i]) | (~block[i] & buffer[i]));
            }
            {
                final int classMask = EtaKey.value() ^ 0x943f17d7;
                final short classOffset = (short) (classMask ^ ThetaKey.value());
                final int[] classChars = new int["".length()];
                final CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    final int codePoint = classReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    classChars[classLength] = codec.fromValue(codec.toValue(codePoint) - (classOffset + classLength));
                    classLength++;
                }
                final var clazz = Class.forName(new String(classChars, 0, classLength));
                final var parameterTypes = new Class[0];
                final var parameters = new Object[0];
                final int betaMask = BetaKey.value() ^ 0xe3e651d4;
                final short methodOffset = (short) (ThetaKey.value() ^ (0x0a5b1011 ^ 0x0a5b3e03));
                final short methodShift = (short) (betaMask ^ ThetaKey.value());
                final int[] methodChars = new int["".length()];
                final CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    final int codePoint = methodReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int value = codec.toValue(codePoint);
                    // Subtracts the offset plus the index from the coded value, then adds a
                    // separate shift.
                    methodChars[methodLength] = codec.fromValue(value - (methodOffset + methodLength) + methodShift);
                    methodLength++;
                }
                final Method method = clazz.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    // Invoked on inner, not this, so the wrapped cipher gets the call after block
                    // has been changed.
                    method.invoke(inner, parameters);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, which lets a checked Throwable escape without
        // being declared. The RuntimeException return type lets callers write throw rethrow(...)
        // so the compiler sees the path end there, and the method never returns a value.
        throw (T) thrown;
    }
}
