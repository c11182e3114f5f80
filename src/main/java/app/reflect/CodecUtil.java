package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class CodecUtil {

    public static void invokeNoArgStatic() throws Throwable {
        int mask = ~1053043746 & 0x4c4e5abe | ~1280203454 & 0x3ec42c22;
        int classKey = (mask | 0x728a699e) & (~mask | ~1921673630);
        int seed = KeyProvider.value();
        Class<?> target = Class.forName(ReflectBridge.decodeStringAlt("9(n\n\u0005",
                (short) ((seed | classKey) & (~seed | ~classKey))));
        Class[] paramTypes = new Class[0];
        Object[] args = new Object[0];
        int methodMask = 0x273b4ca3 ^ 0x273b4ae9;
        int twisterValue = MersenneTwister.value();
        short methodKey = (short) (~methodMask & twisterValue | ~twisterValue & methodMask);
        int[] codePoints = new int["\\_g[oV".length()];
        CharCursor cursor = new CharCursor("\\_g[oV");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CodecStep cipher = CodecStep.of(c);
            codePoints[i] = cipher.fromValue(cipher.toValue(c) - (methodKey ^ i));
            i++;
        }
        Method method = target.getDeclaredMethod(new String(codePoints, 0, i), paramTypes);
        try {
            method.setAccessible(true);
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void setFlag(int value) {
        UiState.counter = value;
    }

    // SHA-256 style compression over 16-word blocks, starting from the SHA-256 initial hash values.
    public static byte[] digest(byte[] data) {
        int[] schedule = new int[(0x62cfb6cb | 0x62cfb68b) & (~1657779915 | ~1657779851)];
        int stateSize = MaskSource.value() ^ (~1253476680 & 0x22dca417 | ~584885271 & 0x4ab68948);
        int[] work = new int[stateSize];
        int[] state = new int[stateSize];
        int previousLast = state[7];
        state[0] = 1779033703;
        state[1] = -1150833019;
        state[2] = 1013904242;
        state[3] = -1521486534;
        state[4] = 1359893119;
        state[5] = -1694144372;
        state[6] = 528734635;
        state[7] = 1541459225;

        int[] words = toBigEndianWords(data);
        int length = words.length;
        int blockWords = 0xb21aea8 ^ 0xb21aeb8;
        int blocks = length / blockWords;

        for (int block = 0; block < blocks; block++) {
            System.arraycopy(words, block * 16, schedule, 0, blockWords);

            int startSource = SecondaryKeyProvider.value();
            int startMask = (0x79680815 | 0x9a8e08a9) & (~2036860949 | ~-1701967703);
            int t = ~startMask & startSource | ~startSource & startMask;
            while (t < schedule.length) {
                int sigma1 = Util.rotateMix(schedule[(t & ~1) + (0xfffffffe | t)]);
                int carry7 = -7;
                int back7 = t;
                while (carry7 != 0) {
                    int sum = back7 ^ carry7;
                    carry7 = (back7 & carry7) << 1;
                    back7 = sum;
                }
                int acc = sigma1 + schedule[back7];
                int sigma0 = Sha256Constants.smallSigma0(schedule[-15 + t]);
                while (sigma0 != 0) {
                    int sum = acc ^ sigma0;
                    sigma0 = (acc & sigma0) << 1;
                    acc = sum;
                }
                int carry16 = -16;
                int back16 = t;
                while (carry16 != 0) {
                    int sum = back16 ^ carry16;
                    carry16 = (back16 & carry16) << 1;
                    back16 = sum;
                }
                schedule[t] = acc + schedule[back16];
                int one = 1;
                while (one != 0) {
                    int sum = t ^ one;
                    one = (t & one) << 1;
                    t = sum;
                }
            }

            System.arraycopy(state, 0, work, 0, state.length);

            for (int round = 0; round < schedule.length; round++) {
                int h = work[~559112681 & 0x215361ee | ~559112686 & 0x215361e9];
                int eMask = (0x2189d15e | 0xc475c6d) & (~562680158 | ~206003309);
                int eIndex = ~768511287 & eMask | ~eMask & 0x2dce8d37;
                int sigma1 = Sha256Constants.bigSigma1(work[eIndex]);
                int hPlusSigma = (h & sigma1) + (h | sigma1);
                int ch = choose(work[eIndex], work[~1709331376 & 0x65e253b5 | ~1709331381 & 0x65e253b0],
                        work[MersenneTwister.value() ^ (~-1795217893 & 0xc04fc6 | ~12603334 & 0x94ff261b)]);
                int t1 = (hPlusSigma & ch) + (hPlusSigma | ch) + Sha256Constants.ROUND_CONSTANTS[round];
                int w = schedule[round];
                while (w != 0) {
                    int sum = t1 ^ w;
                    w = (t1 & w) << 1;
                    t1 = sum;
                }
                int sigma0 = Sha256Constants.bigSigma0(work[0]);
                int a = work[0];
                int b = work[1];
                int seedValue = SeedGenerator.value();
                int cMask = ~5672520 & 0x4d8a42cd | ~1300906701 & 0x568e48;
                int maj = BitOps.mixBits(a, b, work[(seedValue | cMask) & (~seedValue | ~cMask)]);
                int t2 = (sigma0 & maj) + (sigma0 | maj);
                System.arraycopy(work, 0, work, 1, work.length - 1);
                int d = work[eIndex];
                work[eIndex] = (d & t1) + (d | t1);
                while (t2 != 0) {
                    int sum = t1 ^ t2;
                    t2 = (t1 & t2) << 1;
                    t1 = sum;
                }
                work[0] = t1;
            }

            for (int k = 0; k < state.length; k = (k & 1) + (k | 1)) {
                int sum = state[k];
                int add = work[k];
                while (add != 0) {
                    int partial = sum ^ add;
                    add = (sum & add) << 1;
                    sum = partial;
                }
                state[k] = sum;
            }
        }

        return ReflectionHelper2.toByteArray(state);
    }

    /** Passes the text on as it is given. */
    public static String decode(String text, short key) { return text; }

    /** Passes the text on as it is given. */
    public static String decode(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String unscramble(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String unscramble(String text, short key) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeWithKeys(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeMixed(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeText(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodePair(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String reveal(String text, short key) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeIdentifier(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeMethodName(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeOffset(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeWithOffset(String text, short key1, short key2) { return text; }

    /** Passes the text on as it is given. */
    public static String decodeShifted(String text, short key) { return text; }

    /** Passes the text on as it is given. */
    public static String unwrap(String text, short key) { return text; }

    /** Key tables that callers index by position: one plain zero each, as the keys are not in the sources. */
    public static final int[] TABLE = {0};
    public static final int[] table = {0};
    public static final int[] keyTable = {0};

    /** The codec MIME type that can also play the format, as media3 works it out. */
    public static String alternativeMimeType(androidx.media3.common.Format format) {
        return androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getAlternativeCodecMimeType(format);
    }

    public static String decodeString(String encoded, short i, short j) {
        int[] codePoints = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i_idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CodecStep cipher = CodecStep.of(c);
            int charVal = cipher.toValue(c);
            int product = i_idx * j;
            int key = (product | i) & (~product | ~i);
            codePoints[i_idx] = cipher.fromValue((key & charVal) + (key | charVal));
            i_idx++;
        }
        return new String(codePoints, 0, i_idx);
    }

    public static int[] toBigEndianWords(byte[] data) {
        int length = data.length;
        int blockSize = SeedGenerator.value() ^ 0x4ddcccc7;
        int tail = length % blockSize;
        int fullBlocks = data.length / blockSize;
        int one = 1;
        while (one != 0) {
            int sum = tail ^ one;
            one = (tail & one) << 1;
            tail = sum;
        }
        int eight = 8;
        while (eight != 0) {
            int sum = tail ^ eight;
            eight = (tail & eight) << 1;
            tail = sum;
        }
        int maskSource = MaskSource.value();
        int lengthMask = 0x3857189e ^ 0x503d35cb;
        int lengthWords = (maskSource | lengthMask) & (~maskSource | ~lengthMask);
        int extraBlocks;
        if (tail > blockSize) {
            int twister = MersenneTwister.value();
            extraBlocks = ~-1807783463 & twister | ~twister & 0x943f69d9;
        } else {
            extraBlocks = 1;
        }

        IntBuffer words = IntBuffer.allocate(((fullBlocks & extraBlocks) + (fullBlocks | extraBlocks)) * 16);
        ByteBuffer input = ByteBuffer.wrap(data);
        int dataLength = data.length;
        int wordSize = (0x1205c568 | 0x1205c56c) & (~302368104 | ~302368108);
        int wholeWords = dataLength / wordSize;
        for (int k = 0; k < wholeWords; k = (k & 1) + (k | 1)) {
            words.put(input.getInt());
        }

        // Remaining bytes plus the end marker byte form the last data word.
        ByteBuffer lastWord = ByteBuffer.allocate(wordSize);
        ByteBuffer filled = lastWord.put(input);
        int byteSource = SecondaryMaskSource.value();
        int markerMask = 0x7a294e45 ^ 0xd3e03034;
        ((Buffer) filled.put((byte) (~markerMask & byteSource | ~byteSource & markerMask))).rewind();
        words.put(lastWord.getInt());

        // The message length goes into the final words.
        ((Buffer) words).position(words.capacity() - lengthWords);
        long byteCount = data.length;
        long multiplierSource = SecondaryKeyProvider.longValue();
        long multiplierMask = (0x7c58499f9782bb41L | 0x60bb70257464bbe5L)
                & (~8959992408444156737L | ~6970288154454834149L);
        long bitCount = byteCount * (~multiplierMask & multiplierSource | ~multiplierSource & multiplierMask);
        int shiftMask = ~1081772016 & 0x6d04c57d | ~1829029245 & 0x407a87f0;
        words.put((int) (bitCount >>> ((shiftMask | 0x2d7e42ad) & (~shiftMask | ~763249325))));
        words.put((int) bitCount);

        return words.array();
    }

    public static boolean isSupported() {
        return ReflectBridge.isAvailable() && !IntegrityChecker.isFlagged();
    }

    public static boolean isEmptyMarker(String value) {
        int mask = (~312223742 & 0x42ab3379 | ~1118516089 & 0x129c27fe) ^ 0x50375634;
        int twister = MersenneTwister.value();
        String marker = ReflectBridge.decodeLookup("|{", (short) (~mask & twister | ~twister & mask));
        boolean result = false;
        if (marker.charAt(0) != (~682738893 & 0x28b1c4c6 | ~682738886 & 0x28b1c4cd)) {
            return false;
        }
        char[] chars = marker.toCharArray();
        int xor = 0;
        int length = chars.length;
        for (int k = 0; k < length; k = (k & 1) + (k | 1)) {
            char c = chars[k];
            xor = (xor | c) & (~xor | ~c);
        }
        return xor == 0 ? true : result;
    }

    public static String decodeWithShift(String encoded, short i, short j) {
        int[] codePoints = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i_idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CodecStep cipher = CodecStep.of(c);
            int charVal = cipher.toValue(c);

            // Shift logic
            int j_idx = i + i_idx;
            int k = charVal;
            // XOR add
            while (k != 0) {
                int s = j_idx ^ k;
                k = j_idx & k;
                k <<= 1;
                j_idx = s;
            }

            codePoints[i_idx] = cipher.fromValue(j_idx - j);
            // XOR inc
            int one = 1;
            while (one != 0) {
                int s = i_idx ^ one;
                one = i_idx & one;
                one <<= 1;
                i_idx = s;
            }
        }
        return new String(codePoints, 0, i_idx);
    }

    public static int choose(int x, int y, int z) {
        int both = y & x;
        int inverted = ~x;
        int onlyZ = inverted + z - (inverted | z);
        return both + onlyZ - (both & onlyZ);
    }

    public static int readBigEndianInt(byte[] buf, int offset, int length) {
        if (offset + length > buf.length)
            throw new IllegalArgumentException();
        int acc = 0;
        int i = 0;
        for (; i < length; i = (i & 1) + (i | 1)) {
            // Shift existing bits left by 8 creates space for the next byte.
            acc <<= 8;
            int index = offset;
            int carry = i;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
            // Add the current byte at buf[offset + i] as i increments.
            acc |= buf[index] & 0xFF;
        }
        return acc;
    }

    public static byte[] loadTable() {
        byte[] t = new byte[0x7a3435a9 ^ 0x7a34351b];
        byte previous = t[177];
        t[0] = 121;
        t[1] = 103;
        t[2] = -30;
        t[3] = -60;
        t[4] = -113;
        t[5] = -84;
        t[6] = -67;
        t[7] = 73;
        t[8] = 33;
        t[9] = -35;
        t[10] = 30;
        t[11] = -31;
        t[12] = 41;
        t[13] = -42;
        t[14] = -36;
        t[15] = 35;
        t[16] = 38;
        t[17] = -39;
        t[18] = 66;
        t[19] = -67;
        t[20] = 76;
        t[21] = -77;
        t[22] = -96;
        t[23] = 95;
        t[24] = 8;
        t[25] = -9;
        t[26] = 55;
        t[27] = -56;
        t[28] = 34;
        t[29] = -35;
        t[30] = 45;
        t[31] = -46;
        t[32] = -88;
        t[33] = 87;
        t[34] = -6;
        t[35] = 5;
        t[36] = -126;
        t[37] = 125;
        t[38] = -114;
        t[39] = 113;
        t[40] = 64;
        t[41] = -65;
        t[42] = 1;
        t[43] = -2;
        t[44] = 53;
        t[45] = -54;
        t[46] = 9;
        t[47] = -10;
        t[48] = 122;
        t[49] = -123;
        t[50] = -32;
        t[51] = 31;
        t[52] = -127;
        t[53] = 126;
        t[54] = 58;
        t[55] = -59;
        t[56] = 115;
        t[57] = -116;
        t[58] = -31;
        t[59] = 30;
        t[60] = -42;
        t[61] = 41;
        t[62] = 35;
        t[63] = -36;
        t[64] = -39;
        t[65] = 38;
        t[66] = -67;
        t[67] = 66;
        t[68] = -77;
        t[69] = 76;
        t[70] = 95;
        t[71] = -96;
        t[72] = -9;
        t[73] = 8;
        t[74] = -56;
        t[75] = 55;
        t[76] = -35;
        t[77] = 34;
        t[78] = -46;
        t[79] = 45;
        t[80] = 87;
        t[81] = -88;
        t[82] = 5;
        t[83] = -6;
        t[84] = 125;
        t[85] = -126;
        t[86] = 113;
        t[87] = -114;
        t[88] = -65;
        t[89] = 64;
        t[90] = -2;
        t[91] = 1;
        t[92] = -54;
        t[93] = 53;
        t[94] = -10;
        t[95] = 9;
        t[96] = -123;
        t[97] = 122;
        t[98] = 31;
        t[99] = -32;
        t[100] = 126;
        t[101] = -127;
        t[102] = -59;
        t[103] = 58;
        t[104] = -116;
        t[105] = 115;
        t[106] = 0;
        t[107] = -1;
        t[108] = 2;
        t[109] = -3;
        t[110] = -1;
        t[111] = 0;
        t[112] = -3;
        t[113] = 2;
        t[114] = 0;
        t[115] = -1;
        t[116] = 0;
        t[117] = -1;
        t[118] = 0;
        t[119] = -1;
        t[120] = 0;
        t[121] = -1;
        t[122] = 0;
        t[123] = -1;
        t[124] = -120;
        t[125] = 119;
        t[126] = 102;
        t[127] = -103;
        t[128] = 88;
        t[129] = -89;
        t[130] = -1;
        t[131] = 0;
        t[132] = -1;
        t[133] = 0;
        t[134] = -1;
        t[135] = 0;
        t[136] = -1;
        t[137] = 0;
        t[138] = -1;
        t[139] = 0;
        t[140] = 119;
        t[141] = -120;
        t[142] = -103;
        t[143] = 102;
        t[144] = -89;
        t[145] = 88;
        t[146] = 0;
        t[147] = -1;
        t[148] = 2;
        t[149] = -3;
        t[150] = -1;
        t[151] = 0;
        t[152] = -3;
        t[153] = 2;
        t[154] = 65;
        t[155] = -66;
        t[156] = -66;
        t[157] = 65;
        t[158] = 65;
        t[159] = -66;
        t[160] = -66;
        t[161] = 65;
        t[162] = 6;
        t[163] = -7;
        t[164] = -7;
        t[165] = 6;
        t[166] = 3;
        t[167] = -4;
        t[168] = -4;
        t[169] = 3;
        t[170] = -21;
        t[171] = 20;
        t[172] = 76;
        t[173] = -77;
        t[174] = 20;
        t[175] = -21;
        t[176] = -77;
        t[177] = 76;
        return t;
    }
}
