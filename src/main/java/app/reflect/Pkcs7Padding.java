/*
 * Pads and unpads byte buffers in the PKCS#7 style. transformRange pads data up to a multiple of
 * the entry length, writing the pad count into every pad byte. checksum checks that padding and
 * gives the unpadded length. transform trims a buffer to the length returned by a method it finds
 * by reflection. The reflective steps build their class and method names at run time from keyed
 * strings, and any failure inside them is rethrown as it is through sneakyThrow.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Pkcs7Padding implements Transformer {

    public static final int BYTE_MASK = 255;

    public static final int OPTION_FLAG = 2;

    @Override
    public byte[] transform(byte[] buf) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int base = (0x2cb2caea | 0x3335a20f) & (~749914858 | ~859152911);
            int classMask = (base | 0x1f87353e) & (~base | ~528954686);
            int maskSource = MaskSource.value();
            int stepMask = ~1751780639 & maskSource | ~maskSource & 0x686a0d1f;
            int pcg = PcgRandom.value();
            int pcgStep = PcgRandom.value();
            // Both short keys mix run-time generator values with fixed masks, so the class name
            // depends on what those generators return.
            Class<?> target = Class.forName(ReflectionHelper3.decodeString("\u001b\fP\u001c\t",
                    (short) ((pcg | classMask) & (~pcg | ~classMask)),
                    (short) ((pcgStep | stepMask) & (~pcgStep | ~stepMask))));
            Class[] paramTypes = {byte[].class};
            Object[] args = {buf};
            int offsetMask = (0x6c4d6a96 | 0x93b28744) & (~1817012886 | ~-1817016508);
            int stepBase = (0x6bec8b4e | 0x15b6a6e9) & (~1810664270 | ~364291817);
            int seed = SeedGenerator.value();
            short offset = (short) (~offsetMask & seed | ~seed & offsetMask);
            short step = (short) (SeedGenerator.value() ^ (stepBase | 0x81a5b805) & (~stepBase | ~-2119845883));
            int[] codePoints = new int[">g".length()];
            CharCursor cursor = new CharCursor(">g");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CodecStep cipher = CodecStep.of(c);
                int charVal = cipher.toValue(c);
                // Each character's key is its index times step, xor offset; the carry loop below
                // then adds one to i.
                int key = i * step ^ offset;
                codePoints[i] = cipher.fromValue((key & charVal) + (key | charVal));
                int one = 1;
                while (one != 0) {
                    int sum = i ^ one;
                    one = (i & one) << 1;
                    i = sum;
                }
            }
            // getMethod finds only public methods, inherited ones included; the method runs on
            // this instance with buf as its one argument.
            Method method = target.getMethod(new String(codePoints, 0, i), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflected result must be an Integer, and it becomes the new length:
            // Arrays.copyOf trims to it, or pads with zero bytes if it is larger.
            return Arrays.copyOf(buf, ((Integer) result).intValue());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public int checksum(byte[] buf) {
        // An empty buffer throws ArrayIndexOutOfBoundsException here, before any padding check.
        byte lastPaddingByte = buf[buf.length - 1];
        // Masking turns the signed byte into a pad count from 0 to 255.
        int p = lastPaddingByte & BYTE_MASK;
        if (p == 0)
            throw new IllegalArgumentException();

        int i = 1;
        // Example: a 16-byte buffer ending in 03 03 03 gives p = 3; the loop checks buf[14] and
        // buf[13] against the last byte, and the result is 13. A p larger than the buffer drives
        // the index below zero and throws ArrayIndexOutOfBoundsException.
        while (i < p) {
            // The loop adds minus one, so last is buf.length - 1, and buf[last - i] walks back
            // from the byte before the final one.
            int last = buf.length;
            int minusOne = -1;
            while (minusOne != 0) {
                int sum = last ^ minusOne;
                minusOne = (last & minusOne) << 1;
                last = sum;
            }
            if (buf[last - i] != lastPaddingByte)
                throw new IllegalArgumentException();
            int one = 1;
            while (one != 0) {
                int sum = i ^ one;
                one = (i & one) << 1;
                i = sum;
            }
        }

        int result = buf.length - p;
        return result;
    }

    @Override
    public byte[] transformRange(byte[] buf, int len, int entryLen) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            int maskSource = SecondaryMaskSource.value();
            int classBase = (0x6e1601a3 | 0x38209261) & (~1846935971 | ~941658721);
            int classMask = (maskSource | classBase) & (~maskSource | ~classBase);
            int twister = MersenneTwister.value();
            Class<?> target = Class.forName(Util.unscramble("\\M\u0012Q8",
                    (short) ((twister | classMask) & (~twister | ~classMask))));
            Class[] paramTypes = {int.class};
            Object[] args = {entryLen};
            int methodBase = 0x2d85cd93 ^ 0x4ec05f69;
            Method method = target.getDeclaredMethod(Util.unmask("~\u0013",
                    (short) (MaskSource.value() ^ (methodBase | 0x63458c30) & (~methodBase | ~1665502256))), paramTypes);
            try {
                method.setAccessible(true);
                // The target is null because the method is static; it runs with entryLen before
                // any padding is written.
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // For a positive entryLen, padLen is always from 1 to entryLen, so data that is
            // already aligned gets a full extra block. Example: len 13 and entryLen 8 give 13 % 8
            // = 5, so padLen is 3 and the total is 16. An entryLen of zero throws
            // ArithmeticException.
            int padLen = entryLen - (len % entryLen);

            // If buf already has the padded length, it is filled in place and the caller's array
            // is returned; otherwise a new copy is made, which drops any bytes past len + padLen.
            if (buf.length != len + padLen) {
                buf = Arrays.copyOf(buf, len + padLen);
            }

            // The cast keeps only the low 8 bits, so a padLen above 255 is written wrapped.
            Arrays.fill(buf, len, buf.length, (byte) padLen);

            return buf;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at run time, so checked exceptions escape methods that
        // do not declare them.
        throw (T) thrown;
    }
}
