/*
 * A two-half block cipher. The constructor turns a key into the `keyWords` round keys.
 * `encryptBlock` and `decryptBlock` each read a block as two words of `params.half` bytes, mix
 * them with those keys, and write the two words back. Byte reading, byte writing and the per-round
 * bit operations are not called directly. Each class and method name is rebuilt at run time from
 * seed values and shift constants, looked up by reflection and invoked. Any exception thrown
 * inside an invoked target is unwrapped from `InvocationTargetException` and rethrown unchecked
 * through `rethrow`. `keyWords` is the only mutable state; `reset` scrambles it in place.
 */
package zj;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

import app.reflect.BlockCipher;

/**
 * 块加密算法实现
 */
public class ZJ implements BlockCipher {

    /**
     * Supplies `half` (bytes per word), `shift`, `rotate`, `limit` and `blockSize`, which the key
     * schedule and both block methods read on every call.
     */
    public final Zd params;
    /**
     * Round keys from the constructor's reflective call; the array is final but its entries are
     * not, so `reset` can overwrite them in place. `encryptBlock` walks them first to last,
     * `decryptBlock` last to first.
     */
    public final int[] keyWords;

    /**
     * `params` is assigned before the reflective call because the invoked target may read it
     * through `this`, as `qd` does for `half`, `limit`, `shift` and `rotate`. Each constant
     * expression is XORed with a seed value and cast to `short`, which keeps only the low 16 bits,
     * to form the shifts the decoder applies to the name characters. If a decoded name does not
     * resolve, `Class.forName` throws `ClassNotFoundException` and `getDeclaredMethod` throws
     * `NoSuchMethodException`; both escape the constructor.
     */
    public ZJ(byte[] key, Zd params) throws Throwable {
        this.params = params;
        int classKey = ~2066916862 & 0x7b32d05b | ~2066927707 & 0x7b32a5fe;
        short classShift = (short) (KeySeed.value() ^ (0x1e65fc5 ^ 0x2160cab9 ^ 0x2086a2da));
        int classSeed = KeySeed.value();
        Class<?> clz = Class.forName(NameDecoder.decode("", classShift, (short) (classSeed ^ classKey)));
        Class<?>[] pTypes = { byte[].class };
        Object[] objects = { key };
        int methodKey = (0x3e9a0a7a | 0x3e9a54cf) & (~1050282618 | ~1050301647);
        int methodSeed = MixSeed.value();
        // 通过反射调用密钥扩展
        Method m = clz.getDeclaredMethod(MethodNameDecoder.decode("", (short) (methodSeed ^ methodKey)), pTypes);
        Object a;
        try {
            // `setAccessible` lets a private target run. It is invoked on `this`, so a non-static
            // target must be declared in a class that this object is an instance of, or `invoke`
            // throws `IllegalArgumentException`.
            m.setAccessible(true);
            a = m.invoke(this, objects);
        } catch (InvocationTargetException e) {
            // Unwrapping the cause means callers see the exception the target itself threw, such
            // as a key-length rejection, rather than the reflection wrapper.
            throw e.getCause();
        }
        // The target must return an `int[]`, or this cast throws `ClassCastException`.
        this.keyWords = (int[]) a;
    }

    // 循环右移
    private int Kd(int x, int shiftLen) {
        // Rotation width is `half * 8` bits. For example, with `half` 4 (32 bits), `x` =
        // 0x00000001 and `shiftLen` = 1: `x >>> 1` gives 0 and `x << 31` gives 0x80000000, so the
        // result is 0x80000000.
        return (x >>> shiftLen) | (x << (params.half * 8 - shiftLen));
    }

    /**
     * 创建密钥
     *
     * @param userkey 用户密钥
     */
    private int[] qd(byte[] userkey) throws Throwable {
        // The routine checks the key length against the lengths `params` allows. It then reads the
        // key as `words` words, the last word first, and derives each round key from the one
        // before. Every helper it needs is reached by a reflective lookup.
        Zd params = this.params;
        int paramsKey = ~1973512142 & 0x75a15616 | ~1973507606 & 0x75a167ce;
        int paramsSeed = ByteSeed.value();
        short paramsShift = (short) (paramsSeed ^ paramsKey);
        // The buffer is sized by the source string's char count, which is never smaller than its
        // code-point count, so the decode loop cannot overrun it.
        int[] paramsChars = new int["".length()];
        CodePointIterator paramsIt = new CodePointIterator("");
        int paramsLen = 0;
        while (paramsIt.hasNext()) {
            int cp = paramsIt.next();
            CharMapper mapper = CharMapper.of(cp);
            // Each code point is shifted by `paramsShift` plus its position, so the same character
            // decodes differently at different positions; decoding must match the encoding step
            // for step.
            paramsChars[paramsLen] = mapper.fromValue(paramsShift + paramsLen + mapper.toValue(cp));
            paramsLen++;
        }
        Class<?> paramsClass = Class.forName(new String(paramsChars, 0, paramsLen));
        Class<?>[] noTypes = new Class<?>[0];
        Object[] noArgs = new Object[0];
        int lengthsKey = 0x1ed677e3 ^ 0x1ed6551a;
        int lengthsSeed = ByteSeed.value();
        short lengthsShift = (short) (lengthsKey ^ lengthsSeed);
        int[] lengthsChars = new int["".length()];
        CodePointIterator lengthsIt = new CodePointIterator("");
        int lengthsLen = 0;
        while (lengthsIt.hasNext()) {
            int cp = lengthsIt.next();
            CharMapper mapper = CharMapper.of(cp);
            lengthsChars[lengthsLen] = mapper.fromValue(mapper.toValue(cp) - (lengthsShift + lengthsLen));
            lengthsLen++;
        }
        // `getMethod` finds only public methods, inherited ones included, and the lookup passes no
        // parameter types. This differs from the `getDeclaredMethod` lookups elsewhere.
        Method lengthsMethod = paramsClass.getMethod(new String(lengthsChars, 0, lengthsLen), noTypes);
        Object lengthsResult;
        try {
            lengthsMethod.setAccessible(true);
            // Invoked on `params` itself, so the accepted key lengths come from the parameter
            // object given to the constructor.
            lengthsResult = lengthsMethod.invoke(params, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int[] keyLengths = (int[]) lengthsResult;
        // The first accepted length equal to `userkey.length` runs the schedule and returns; a
        // duplicate entry in the list changes nothing. If no entry matches, control falls through
        // to the exception built below.
        for (int j : keyLengths) {
            if (userkey.length == j) {
                int half = this.params.half;
                // Integer division gives the key size in words; for example, a 16-byte key with
                // `half` 4 gives `words` = 4.
                int words = userkey.length / half;
                // Sized `limit + words - 2`; with `limit` 26 and `words` 4 that is 28 round keys.
                int[] roundKeys = new int[this.params.limit + words - 2];
                int readKey = ~1585166018 & 0x1f49bdf | ~32807903 & 0x5e7bb6c2;
                Class<?> reader = Class.forName(ClassNameDecoder.decode("",
                        (short) (KeySeed.value() ^ (readKey | 0x5f8f6f3e) & (~readKey | ~1603235646)),
                        (short) (KeySeed.value() ^ (0x76949495 ^ 0x7694bdd2))));
                Class<?>[] pTypes = { byte[].class, int.class, int.class };
                // The last key word, at offset `(words - 1) * half`, seeds `roundKeys[0]`; with
                // `words` 4 and `half` 4 it is read from byte 12. The static target takes the
                // array, an offset and a byte count, and returns an `Integer`.
                Object[] objects = { userkey, (words - 1) * half, half };
                int readNameKey = ~2023384111 & 0x789a6bbd | ~2023386045 & 0x789a642f;
                int readMix = ~114653973 & 0x3cb0eca | ~63639242 & 0x6d57b15;
                int readNameOffset = ~85871014 & readMix | ~readMix & 0x51e49a6;
                int readSeedA = KeySeed.value();
                short readShiftA = (short) (readSeedA ^ readNameKey);
                int readSeedB = KeySeed.value();
                short readShiftB = (short) (readSeedB ^ readNameOffset);
                int[] readChars = new int["".length()];
                CodePointIterator readIt = new CodePointIterator("");
                int readLen = 0;
                while (readIt.hasNext()) {
                    int cp = readIt.next();
                    CharMapper mapper = CharMapper.of(cp);
                    readChars[readLen] = mapper.fromValue(readShiftA + readLen + mapper.toValue(cp) + readShiftB);
                    readLen++;
                }
                Method method = reader.getDeclaredMethod(new String(readChars, 0, readLen), pTypes);
                Object a;
                try {
                    method.setAccessible(true);
                    a = method.invoke(null, objects);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                roundKeys[0] = (Integer) a;
                // Only the first `words - 1` slots are loaded from the key. The last slot starts
                // at zero and is written by the schedule at `blockId` 0 before it is ever read.
                // When `words` is 1, nothing is loaded and `tmpKey[0]` enters the schedule as
                // zero.
                int[] tmpKey = new int[words];
                // 读取其余密钥字
                for (int t = 0; t < words - 1; t++) {
                    int loadKey = (0x728c714e | 0x728c7a49) & (~1921806670 | ~1921808969);
                    int loadSeed = KeySeed.value();
                    Class<?> loader = Class.forName(TypeNameDecoder.decode("", (short) (loadSeed ^ loadKey),
                            (short) (KeySeed.value() ^ (0x6a3e59e9 | 0x6a3e155e) & (~1782471145 | ~1782453598))));
                    pTypes = new Class<?>[] { byte[].class, int.class, int.class };
                    // Offsets `(words - t - 2) * half` walk backwards through the key. With
                    // `words` 4 and `half` 4, `t` = 0, 1 and 2 read bytes 8, 4 and 0, so
                    // `tmpKey[0]` holds the word just before the one used for `roundKeys[0]`.
                    objects = new Object[] { userkey, (words - t - 2) * half, half };
                    int loadNameKey = 0x71dd1dd8 ^ 0x71dd49e7;
                    int loadNameMix = 0x3d68be75 ^ 0x39e9433e;
                    int loadNameSeed = MixSeed.value();
                    short loadShift = (short) (loadNameKey ^ loadNameSeed);
                    short loadStep = (short) (MixSeed.value() ^ (loadNameMix | 0x4818bc4) & (~loadNameMix | ~75598788));
                    int[] loadChars = new int["".length()];
                    CodePointIterator loadIt = new CodePointIterator("");
                    int loadLen = 0;
                    while (loadIt.hasNext()) {
                        int cp = loadIt.next();
                        CharMapper mapper = CharMapper.of(cp);
                        // Besides the seed-based offset, each position is adjusted by a repeating
                        // entry of `KeyTable.shifts`, selected by position modulo the table
                        // length.
                        short tableShift = KeyTable.shifts[loadLen % KeyTable.shifts.length];
                        int offset = loadLen * loadStep + loadShift;
                        loadChars[loadLen] = mapper.fromValue(mapper.toValue(cp) - (tableShift ^ offset));
                        loadLen++;
                    }
                    method = loader.getDeclaredMethod(new String(loadChars, 0, loadLen), pTypes);
                    try {
                        method.setAccessible(true);
                        a = method.invoke(null, objects);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    tmpKey[t] = (Integer) a;
                }
                // 生成轮密钥
                for (int blockId = 0; blockId < roundKeys.length - 1; blockId++) {
                    // `index` is the slot just before the one read as `localKey`, cycling through
                    // `tmpKey`. For example, with `words` 4: `blockId` 0 reads slot 0 and writes
                    // slot 3, and `blockId` 1 reads slot 1 and writes slot 0.
                    int index = (blockId + words - 1) % words;
                    int localKey = tmpKey[blockId % words];
                    int shiftLength = this.params.shift;
                    int shiftClassKey = (0x3a4d714c | 0x1889e4f7) & (~978153804 | ~411690231);
                    Class<?> shiftClass = Class.forName(SymbolDecoder.decodeWord("",
                            (short) (ShiftSeed.value() ^ (~-583305312 & shiftClassKey | ~shiftClassKey & 0xdd3b77a0))));
                    pTypes = new Class<?>[] { int.class, int.class };
                    objects = new Object[] { localKey, shiftLength };
                    int shiftNameKey = 0x1ad975c6 ^ 0x1ad91b66;
                    int shiftNameSeed = MixSeed.value();
                    method = shiftClass.getDeclaredMethod(
                            KeyTable.decodeShifted("", (short) (shiftNameSeed ^ shiftNameKey)), pTypes);
                    try {
                        method.setAccessible(true);
                        // The two-int target is invoked on `this` with `localKey` and
                        // `params.shift`, so it may read instance state.
                        a = method.invoke(this, objects);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int shifted = (Integer) a;
                    // XORing in `blockId` makes steps with equal inputs still give different
                    // words. The addition wraps modulo 2^32.
                    tmpKey[index] = (shifted + roundKeys[blockId]) ^ blockId;
                    int next = blockId + 1;
                    int current = roundKeys[blockId];
                    int rotate = this.params.rotate;
                    int rotateClassKey = (0x5c20e5b8 | 0xa3df1e76) & (~1545659832 | ~-1545658762);
                    int rotateClassStep = ~-1357717032 & 0x50ed5f33 | ~1357733683 & 0xaf12e1d8;
                    int rotateSeedA = ShiftSeed.value();
                    short rotateShift = (short) (rotateSeedA ^ rotateClassKey);
                    int rotateSeedB = ShiftSeed.value();
                    short rotateStep = (short) (rotateClassStep ^ rotateSeedB);
                    int[] rotateChars = new int["".length()];
                    CodePointIterator rotateIt = new CodePointIterator("");
                    int rotateLen = 0;
                    while (rotateIt.hasNext()) {
                        int cp = rotateIt.next();
                        CharMapper mapper = CharMapper.of(cp);
                        short tableShift = KeyTable.shifts[rotateLen % KeyTable.shifts.length];
                        int offset = rotateShift + rotateShift + rotateLen * rotateStep;
                        rotateChars[rotateLen] = mapper.fromValue((tableShift ^ offset) + mapper.toValue(cp));
                        rotateLen++;
                    }
                    Class<?> rotateClass = Class.forName(new String(rotateChars, 0, rotateLen));
                    pTypes = new Class<?>[] { int.class, int.class };
                    objects = new Object[] { current, rotate };
                    int rotateNameMix = ~276089807 & 0x1b9af80c | ~463140876 & 0x1074cbcf;
                    int rotateNameKey = ~200154040 & rotateNameMix | ~rotateNameMix & 0xbee1bb8;
                    int rotateNameSeed = NameSeed.value();
                    method = rotateClass.getDeclaredMethod(
                            SymbolDecoder.decodeOffset("", (short) (rotateNameKey ^ rotateNameSeed)), pTypes);
                    try {
                        method.setAccessible(true);
                        a = method.invoke(this, objects);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int rotated = (Integer) a;
                    // The new round key combines the updated word with a transform of the previous
                    // round key, using `params.rotate`.
                    roundKeys[next] = tmpKey[index] ^ rotated;
                }
                return roundKeys;
            }
        }
        // Reached only when no accepted length matched. The message is a decoded prefix, then the
        // accepted lengths in `Arrays.toString` form (a bracketed, comma-separated list), then a
        // decoded suffix.
        StringBuilder sb = new StringBuilder()
                .append(KeyTable.decodeMixed("", (short) (KeySeed.value() ^ (0x5012d589 ^ 0x5012f805))))
                .append(Arrays.toString(keyLengths));
        int msgKey = 0x5952cf8b ^ 0x5952b6f9;
        int msgMix = 0x2ef99137 ^ 0x3058c6f1;
        int msgOffset = ~513874167 & msgMix | ~msgMix & 0x1ea118f7;
        int msgSeedA = NameSeed.value();
        short msgShiftA = (short) (msgKey ^ msgSeedA);
        int msgSeedB = NameSeed.value();
        short msgShiftB = (short) (msgOffset ^ msgSeedB);
        int[] msgChars = new int["".length()];
        CodePointIterator msgIt = new CodePointIterator("");
        int msgLen = 0;
        while (msgIt.hasNext()) {
            int cp = msgIt.next();
            CharMapper mapper = CharMapper.of(cp);
            msgChars[msgLen] = mapper.fromValue(msgShiftA + msgLen + mapper.toValue(cp) - msgShiftB);
            msgLen++;
        }
        throw new IllegalArgumentException(sb.append(new String(msgChars, 0, msgLen)).toString());
    }

    // 循环左移
    private int yd(int x, int shiftLen) {
        // Left-rotation counterpart of `Kd` over the same `half * 8`-bit width; with `half` 4, `x`
        // = 0x80000000 and `shiftLen` = 1 the result is 0x00000001.
        return (x << shiftLen) | (x >>> (params.half * 8 - shiftLen));
    }

    /**
     * Reverses `encryptBlock`: reads the two words, runs the rounds with `keyWords` in reverse,
     * and writes the recovered words to `out`.
     */
    @Override
    public int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Every checked exception and every unwrapped target exception ends in the outer `catch`,
        // which rethrows it unchanged through `rethrow`.
        try {
            int half = this.params.half;
            int charSeed = CharSeed.value();
            int readKey = ~1306304262 & charSeed | ~charSeed & 0x4ddc9f06;
            int readSeed = NameSeed.value();
            short readShift = (short) (readSeed ^ readKey);
            int[] readChars = new int["".length()];
            CodePointIterator readIt = new CodePointIterator("");
            int readLen = 0;
            while (readIt.hasNext()) {
                int cp = readIt.next();
                CharMapper mapper = CharMapper.of(cp);
                // Here the position is XORed into the shift, not added, so this string has its own
                // decoding rule.
                int mixed = readShift ^ readLen;
                readChars[readLen] = mapper.fromValue(mixed + mapper.toValue(cp));
                readLen++;
            }
            Class<?> reader = Class.forName(new String(readChars, 0, readLen));
            Class<?>[] readTypes = { byte[].class, int.class, int.class };
            // The first word comes from `in[inOff]` onward, `half` bytes long.
            Object[] readArgs = { in, inOff, half };
            int leftKey = 0x653b85c8 ^ 0x1ac755b7;
            int leftMix = ~2147263565 & leftKey | ~leftKey & 0x7ffca44d;
            int leftSeed = ByteSeed.value();
            short leftShift = (short) (leftMix ^ leftSeed);
            int[] leftChars = new int["".length()];
            CodePointIterator leftIt = new CodePointIterator("");
            int leftLen = 0;
            while (leftIt.hasNext()) {
                int cp = leftIt.next();
                CharMapper mapper = CharMapper.of(cp);
                leftChars[leftLen] = mapper.fromValue(mapper.toValue(cp) - (leftShift ^ leftLen));
                leftLen++;
            }
            Method readLeft = reader.getDeclaredMethod(new String(leftChars, 0, leftLen), readTypes);
            Object leftResult;
            try {
                readLeft.setAccessible(true);
                leftResult = readLeft.invoke(null, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int left = (Integer) leftResult;
            // Advancing `inOff` by `half` makes the second read start right after the first word.
            inOff += half;
            int rightClassKey = 0x5aa0c815 ^ 0x5aa09bd6;
            int rightClassSeed = ByteSeed.value();
            short rightClassShift = (short) (rightClassSeed ^ rightClassKey);
            int[] rightChars = new int["".length()];
            CodePointIterator rightIt = new CodePointIterator("");
            int rightLen = 0;
            while (rightIt.hasNext()) {
                int cp = rightIt.next();
                CharMapper mapper = CharMapper.of(cp);
                short tableShift = KeyTable.shifts[rightLen % KeyTable.shifts.length];
                int offset = rightClassShift + rightLen;
                rightChars[rightLen] = mapper.fromValue(mapper.toValue(cp) - (offset ^ tableShift));
                rightLen++;
            }
            Class<?> rightReader = Class.forName(new String(rightChars, 0, rightLen));
            Class<?>[] rightTypes = { byte[].class, int.class, int.class };
            Object[] rightArgs = { in, inOff, half };
            int rightNameKey = (0x5b6751c3 | 0x7d87dcc9) & (~1533497795 | ~2106055881);
            // This decoder takes two separately seeded shifts; both must come out exactly as they
            // did when the name was encoded.
            Method readRight = rightReader.getDeclaredMethod(LabelDecoder.decode("",
                    (short) (ByteSeed.value() ^ (0x4d32038c | 0x4d327ab2) & (~1295123340 | ~1295153842)),
                    (short) (ByteSeed.value() ^ (~652273313 & rightNameKey | ~rightNameKey & 0x26e0e6a1))),
                    rightTypes);
            Object rightResult;
            try {
                readRight.setAccessible(true);
                rightResult = readRight.invoke(null, rightArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int right = (Integer) rightResult;
            // 逆序使用轮密钥
            for (int round = keyWords.length - 1; round >= 0; round--) {
                // An encryption round ends with `left = transform(left) ^ right`, so XORing the
                // two current halves recovers that transformed `left`. Left must be restored
                // first, because the `diff` step below needs the restored value.
                int mixed = right ^ left;
                int rotate = this.params.rotate;
                int rotateMix = (0x3d8c2db1 | 0x659b298d) & (~1032596913 | ~1704667533);
                int rotateKey = (rotateMix | 0x58174d4b) & (~rotateMix | ~1477922123);
                int rotateStepKey = (0x4ef9c30d | 0x10eabda1) & (~1324991245 | ~283819425) ^ 0x5e134fa4;
                int rotateSeedA = KeySeed.value();
                short rotateShift = (short) (rotateSeedA ^ rotateKey);
                int rotateSeedB = KeySeed.value();
                short rotateStep = (short) (rotateStepKey ^ rotateSeedB);
                int[] rotateChars = new int["".length()];
                CodePointIterator rotateIt = new CodePointIterator("");
                int rotateLen = 0;
                while (rotateIt.hasNext()) {
                    int cp = rotateIt.next();
                    CharMapper mapper = CharMapper.of(cp);
                    int offset = rotateLen * rotateStep;
                    rotateChars[rotateLen] = mapper.fromValue((rotateShift ^ offset) + mapper.toValue(cp));
                    rotateLen++;
                }
                Class<?> rotateClass = Class.forName(new String(rotateChars, 0, rotateLen));
                Class<?>[] rotateTypes = { int.class, int.class };
                Object[] rotateArgs = { mixed, rotate };
                int rotateNameMix = (0x53f5db6d | 0x39519182) & (~1408621421 | ~961646978);
                int rotateNameKey = ~1789158423 & rotateNameMix | ~rotateNameMix & 0x6aa46417;
                int rotateNameSeed = ByteSeed.value();
                Method rotateMethod = rotateClass.getDeclaredMethod(
                        MethodNameDecoder.decode("", (short) (rotateNameKey ^ rotateNameSeed)), rotateTypes);
                Object rotateResult;
                try {
                    rotateMethod.setAccessible(true);
                    rotateResult = rotateMethod.invoke(this, rotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The block is recovered only if this call undoes the transform `encryptBlock`
                // applies to `left` with `params.rotate`.
                left = (Integer) rotateResult;
                int roundKey = keyWords[round];
                // Undoes `right = (shifted + left) ^ roundKey`, with subtraction wrapping just as
                // the addition did. For example, with `shifted` 5, `left` 3 and `roundKey` 1,
                // encryption gives `right` 9, and here (1 ^ 9) - 3 = 5.
                int diff = (roundKey ^ right) - left;
                int shift = this.params.shift;
                int shiftClassKey = 0x6dcd2c15 ^ 0x6dcd5ada;
                int shiftClassSeed = ByteSeed.value();
                short shiftClassShift = (short) (shiftClassSeed ^ shiftClassKey);
                int[] shiftChars = new int["".length()];
                CodePointIterator shiftIt = new CodePointIterator("");
                int shiftLen = 0;
                while (shiftIt.hasNext()) {
                    int cp = shiftIt.next();
                    CharMapper mapper = CharMapper.of(cp);
                    shiftChars[shiftLen] = mapper.fromValue(shiftClassShift + shiftLen + mapper.toValue(cp));
                    shiftLen++;
                }
                Class<?> shiftClass = Class.forName(new String(shiftChars, 0, shiftLen));
                Class<?>[] shiftTypes = { int.class, int.class };
                Object[] shiftArgs = { diff, shift };
                int shiftNameKey = (~1667324367 & 0x2cd6b69e | ~752268958 & 0x636159cf) ^ 0xb0480681;
                int shiftNameSeed = ShiftSeed.value();
                short shiftNameShift = (short) (shiftNameSeed ^ shiftNameKey);
                int[] shiftNameChars = new int["".length()];
                CodePointIterator shiftNameIt = new CodePointIterator("");
                int shiftNameLen = 0;
                while (shiftNameIt.hasNext()) {
                    int cp = shiftNameIt.next();
                    CharMapper mapper = CharMapper.of(cp);
                    shiftNameChars[shiftNameLen] = mapper.fromValue(mapper.toValue(cp) - (shiftNameShift + shiftNameLen));
                    shiftNameLen++;
                }
                Method shiftMethod = shiftClass.getDeclaredMethod(new String(shiftNameChars, 0, shiftNameLen), shiftTypes);
                Object shiftResult;
                try {
                    shiftMethod.setAccessible(true);
                    shiftResult = shiftMethod.invoke(this, shiftArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Likewise, `right` is restored only if this call inverts the transform encryption
                // applied with `params.shift`.
                right = (Integer) shiftResult;
            }
            int writeMix = 0x375f8a3a ^ 0x2adcfa67;
            int writeKey = (writeMix | 0x1d832773) & (~writeMix | ~495134579);
            int writeSeed = NameSeed.value();
            short writeShift = (short) (writeSeed ^ writeKey);
            short writeOffset = (short) (NameSeed.value() ^ (0x19fd878b | 0x19fdae66) & (~436045707 | ~436055654));
            int[] writeChars = new int["".length()];
            CodePointIterator writeIt = new CodePointIterator("");
            int writeLen = 0;
            while (writeIt.hasNext()) {
                int cp = writeIt.next();
                CharMapper mapper = CharMapper.of(cp);
                int value = mapper.toValue(cp) - (writeShift + writeLen);
                // The name is decoded in two stages, subtracting shift plus position and then
                // adding a second seeded offset, so both seeds must match the encoding.
                writeChars[writeLen] = mapper.fromValue(value + writeOffset);
                writeLen++;
            }
            Class<?> writer = Class.forName(new String(writeChars, 0, writeLen));
            Class<?>[] writeTypes = { int.class, byte[].class, int.class, int.class };
            // The recovered left word goes to `out[outOff]` onward. The static writer takes the
            // value, the array, an offset and a byte count.
            Object[] writeArgs = { left, out, outOff, half };
            short writeNameShiftA = (short) (KeySeed.value() ^ (~829852419 & 0x3176fd98 | ~829881752 & 0x31768b03));
            short writeNameShiftB = (short) (KeySeed.value() ^ (0x7ab93cc8 | 0x7ab95e1f) & (~2058960072 | ~2058968607));
            int[] writeNameChars = new int["".length()];
            CodePointIterator writeNameIt = new CodePointIterator("");
            int writeNameLen = 0;
            while (writeNameIt.hasNext()) {
                int cp = writeNameIt.next();
                CharMapper mapper = CharMapper.of(cp);
                writeNameChars[writeNameLen] = mapper.fromValue(
                        writeNameShiftA + writeNameLen + mapper.toValue(cp) + writeNameShiftB);
                writeNameLen++;
            }
            Method writeLeft = writer.getDeclaredMethod(new String(writeNameChars, 0, writeNameLen), writeTypes);
            try {
                writeLeft.setAccessible(true);
                writeLeft.invoke(null, writeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The right word is written directly after the left word.
            int rightOff = outOff + half;
            int rightWriteKey = (0x3d0eaacd | 0x20427a09) & (~1024371405 | ~541227529);
            int rightWriteMix = ~646901587 & 0x48483c2e | ~1212693550 & 0x268eef53;
            int rightWriteStepKey = (rightWriteMix | 0x6ec6ec78) & (~rightWriteMix | ~1858530424);
            short rightWriteShift = (short) (WordSeed.value() ^ (~491566802 & rightWriteKey | ~rightWriteKey & 0x1d4cb6d2));
            int rightWriteSeed = WordSeed.value();
            short rightWriteStep = (short) (rightWriteStepKey ^ rightWriteSeed);
            int[] rightWriteChars = new int["".length()];
            CodePointIterator rightWriteIt = new CodePointIterator("");
            int rightWriteLen = 0;
            while (rightWriteIt.hasNext()) {
                int cp = rightWriteIt.next();
                CharMapper mapper = CharMapper.of(cp);
                int offset = rightWriteLen * rightWriteStep;
                rightWriteChars[rightWriteLen] = mapper.fromValue(mapper.toValue(cp) - (rightWriteShift ^ offset));
                rightWriteLen++;
            }
            Class<?> rightWriter = Class.forName(new String(rightWriteChars, 0, rightWriteLen));
            Class<?>[] rightWriteTypes = { int.class, byte[].class, int.class, int.class };
            Object[] rightWriteArgs = { right, out, rightOff, half };
            int rightNameWriteKey = (~907899447 & 0x69c598b | ~110909835 & 0x361d7237) ^ 0x308131b7;
            int rightNameWriteMix = 0x75c89e33 ^ 0x6a7fa6d0;
            int rightNameWriteSeed = ByteSeed.value();
            short rightNameWriteShift = (short) (rightNameWriteKey ^ rightNameWriteSeed);
            short rightNameWriteStep = (short) (ByteSeed.value()
                    ^ (rightNameWriteMix | 0x1fb726f8) & (~rightNameWriteMix | ~532096760));
            int[] rightNameChars = new int["".length()];
            CodePointIterator rightNameIt = new CodePointIterator("");
            int rightNameLen = 0;
            while (rightNameIt.hasNext()) {
                int cp = rightNameIt.next();
                CharMapper mapper = CharMapper.of(cp);
                short tableShift = KeyTable.shifts[rightNameLen % KeyTable.shifts.length];
                int offset = rightNameLen * rightNameWriteStep + rightNameWriteShift;
                rightNameChars[rightNameLen] = mapper.fromValue(mapper.toValue(cp) - (tableShift ^ offset));
                rightNameLen++;
            }
            Method writeRight = rightWriter.getDeclaredMethod(new String(rightNameChars, 0, rightNameLen), rightWriteTypes);
            try {
                writeRight.setAccessible(true);
                writeRight.invoke(null, rightWriteArgs);
                // Reports the bytes written, two words; with `half` 4 that is 8.
                return half * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            // `rethrow` never returns normally; the `throw` keyword only satisfies the compiler's
            // flow checks.
            throw rethrow(t);
        }
    }

    /**
     * 中心加密方法
     */
    @Override
    public int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Each round replaces `right` with the key-mixed sum of a transform of `right` and `left`.
        // It then replaces `left` with a transform of `left` XORed with the new `right`. Every
        // round key therefore reaches both halves.
        try {
            final int half = params.half;
            int wordSeed = WordSeed.value();
            int readKey = 0x7537d632 ^ 0x1d5df430;
            // `readShift` is XOR-combined from three values: a seed, a constant and another seed.
            short readShift = (short) (NameSeed.value() ^ (~readKey & wordSeed | ~wordSeed & readKey));
            int[] readChars = new int["".length()];
            CodePointIterator readIt = new CodePointIterator("");
            int readLen = 0;
            while (readIt.hasNext()) {
                int cp = readIt.next();
                CharMapper mapper = CharMapper.of(cp);
                // Here the shift is added twice plus the position; each decoded string uses its
                // own fixed rule.
                readChars[readLen] = mapper.fromValue(readShift + readShift + readLen + mapper.toValue(cp));
                readLen++;
            }
            Class<?> reader = Class.forName(new String(readChars, 0, readLen));
            Class<?>[] readTypes = { byte[].class, int.class, int.class };
            // The left word is read from `in[inOff]` onward, `half` bytes long.
            Object[] readArgs = { in, inOff, half };
            int leftKey = TableSeed.value() ^ (0x25f1c90b | 0x354089fe) & (~636602635 | ~893422078);
            int leftSeed = ByteSeed.value();
            Method readLeft = reader.getDeclaredMethod(
                    KeyTable.decodeShifted("", (short) (~leftKey & leftSeed | ~leftSeed & leftKey)), readTypes);
            Object leftResult;
            try {
                readLeft.setAccessible(true);
                leftResult = readLeft.invoke(null, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int left = (Integer) leftResult;
            // The right word starts directly after the left one.
            int rightOff = inOff + half;
            int rightClassMix = 0x6d7718fc ^ 0x16d673ce;
            int rightClassKey = 0x6df80159 ^ 0x9207eda1;
            short rightClassShift = (short) (ShiftSeed.value()
                    ^ (rightClassMix | 0x845e820c) & (~rightClassMix | ~-2074181108));
            int rightClassSeed = ShiftSeed.value();
            Class<?> rightReader = Class.forName(SymbolDecoder.decodePair("", rightClassShift,
                    (short) (~rightClassKey & rightClassSeed | ~rightClassSeed & rightClassKey)));
            Class<?>[] rightTypes = { byte[].class, int.class, int.class };
            Object[] rightArgs = { in, rightOff, half };
            int rightNameKey = 0x5d7dc918 ^ 0xa2825c6d;
            int rightNameSeed = ShiftSeed.value();
            Method readRight = rightReader.getDeclaredMethod(
                    SymbolDecoder.decodeOffset("", (short) (rightNameSeed ^ rightNameKey)), rightTypes);
            Object rightResult;
            try {
                readRight.setAccessible(true);
                rightResult = readRight.invoke(null, rightArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int right = (Integer) rightResult;
            // 顺序使用轮密钥
            for (int roundKey : keyWords) {
                int shift = this.params.shift;
                // The class and method lookups are repeated on every round, so a bad name fails on
                // the first round.
                Class<?> shiftClass = Class.forName(KeyTable.decodeMixed("",
                        (short) (TableSeed.value() ^ (0xef6bc31 | 0xef6da0c) & (~251051057 | ~251058700))));
                Class<?>[] shiftTypes = { int.class, int.class };
                Object[] shiftArgs = { right, shift };
                int shiftStepMix = ~716165869 & 0x65953c | ~6657340 & 0x2aafd2ed;
                short shiftNameShift = (short) (KeySeed.value() ^ (0x1dd8c554 ^ 0x1dd8adfc));
                short shiftNameOffset = (short) (KeySeed.value()
                        ^ (shiftStepMix | 0x2aca045d) & (~shiftStepMix | ~717882461));
                int[] shiftChars = new int["".length()];
                CodePointIterator shiftIt = new CodePointIterator("");
                int shiftLen = 0;
                while (shiftIt.hasNext()) {
                    int cp = shiftIt.next();
                    CharMapper mapper = CharMapper.of(cp);
                    int value = shiftNameShift + shiftLen + mapper.toValue(cp);
                    shiftChars[shiftLen] = mapper.fromValue(value - shiftNameOffset);
                    shiftLen++;
                }
                Method shiftMethod = shiftClass.getDeclaredMethod(new String(shiftChars, 0, shiftLen), shiftTypes);
                Object shiftResult;
                try {
                    shiftMethod.setAccessible(true);
                    shiftResult = shiftMethod.invoke(this, shiftArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int shifted = (Integer) shiftResult;
                // The addition wraps modulo 2^32, which the subtraction in `decryptBlock` mirrors.
                int sum = shifted + left;
                // For example, with `shifted` 5, `left` 3 and `roundKey` 1: `sum` is 8 and `right`
                // becomes 9.
                right = sum ^ roundKey;
                int rotate = this.params.rotate;
                int rotateClassMix = (0x559cb217 | 0x7bfc32f0) & (~1436332567 | ~2080125680);
                Class<?> rotateClass = Class.forName(TokenDecoder.decode("",
                        (short) (CharSeed.value() ^ (rotateClassMix | 0xd19f520f) & (~rotateClassMix | ~-778087921))));
                Class<?>[] rotateTypes = { int.class, int.class };
                // The transform for `left` uses the old `left` and `params.rotate`; the new
                // `right` is only XORed in afterwards.
                Object[] rotateArgs = { left, rotate };
                int rotateNameMix = (0x45a0047d | 0x1257fc1c) & (~1168114813 | ~307756060);
                int rotateNameKey = (rotateNameMix | 0xa8084375) & (~rotateNameMix | ~-1475853451);
                int rotateNameSeed = ShiftSeed.value();
                Method rotateMethod = rotateClass.getDeclaredMethod(
                        IdentifierDecoder.decode("", (short) (rotateNameSeed ^ rotateNameKey)), rotateTypes);
                Object rotateResult;
                try {
                    rotateMethod.setAccessible(true);
                    rotateResult = rotateMethod.invoke(this, rotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // `left` now depends on this round's key through the new `right`. This is why
                // decryption first XORs the two halves.
                left = ((Integer) rotateResult).intValue() ^ right;
            }
            int writeKey = 0x27b464f7 ^ 0x477cecf5 ^ 0x9f3749d0;
            int writeSeed = ShiftSeed.value();
            short writeShift = (short) (writeSeed ^ writeKey);
            int[] writeChars = new int["".length()];
            CodePointIterator writeIt = new CodePointIterator("");
            int writeLen = 0;
            while (writeIt.hasNext()) {
                int cp = writeIt.next();
                CharMapper mapper = CharMapper.of(cp);
                // As in other name decoders, a `KeyTable.shifts` entry is selected by position
                // modulo the table length and XORed with the seed-plus-position offset.
                short tableShift = KeyTable.shifts[writeLen % KeyTable.shifts.length];
                int offset = writeShift + writeLen;
                writeChars[writeLen] = mapper.fromValue(mapper.toValue(cp) - (tableShift ^ offset));
                writeLen++;
            }
            Class<?> writer = Class.forName(new String(writeChars, 0, writeLen));
            Class<?>[] writeTypes = { int.class, byte[].class, int.class, int.class };
            // The final left word is written to `out[outOff]` onward.
            Object[] writeArgs = { left, out, outOff, half };
            int writeNameKey = ~820465544 & 0x30e71366 | ~820450150 & 0x30e74f88;
            int writeNameSeed = ByteSeed.value();
            short writeNameShift = (short) (writeNameKey ^ writeNameSeed);
            short writeNameOffset = (short) (ByteSeed.value() ^ (0x45c8e345 ^ 0x45c8d6f9));
            int[] writeNameChars = new int["".length()];
            CodePointIterator writeNameIt = new CodePointIterator("");
            int writeNameLen = 0;
            while (writeNameIt.hasNext()) {
                int cp = writeNameIt.next();
                CharMapper mapper = CharMapper.of(cp);
                writeNameChars[writeNameLen] = mapper.fromValue(
                        mapper.toValue(cp) - (writeNameShift + writeNameLen) - writeNameOffset);
                writeNameLen++;
            }
            Method writeLeft = writer.getDeclaredMethod(new String(writeNameChars, 0, writeNameLen), writeTypes);
            try {
                writeLeft.setAccessible(true);
                writeLeft.invoke(null, writeArgs);
                // Advancing `outOff` only after a successful write places the right word at
                // `outOff + half`.
                outOff += half;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int rightWriteKey = ~2126879327 & 0x7e4cf4b0 | ~2118972592 & 0x7ec59a5f;
            Class<?> rightWriter = Class.forName(NameDecoder.decode("",
                    (short) (TableSeed.value() ^ (rightWriteKey | 0x8947f8) & (~rightWriteKey | ~8996856)),
                    (short) (TableSeed.value() ^ (0x2a12b8c0 ^ 0x2a12ed7c))));
            Class<?>[] rightWriteTypes = { int.class, byte[].class, int.class, int.class };
            Object[] rightWriteArgs = { right, out, outOff, half };
            int rightWriteNameKey = (0x33470cfe | 0x4fcf12ca) & (~860294398 | ~1338970826);
            Method writeRight = rightWriter.getDeclaredMethod(MethodNameDecoder.decode("",
                    (short) (CharSeed.value() ^ (~-2089311294 & rightWriteNameKey | ~rightWriteNameKey & 0x8377a3c2))),
                    rightWriteTypes);
            try {
                writeRight.setAccessible(true);
                writeRight.invoke(null, rightWriteArgs);
                // Returns the number of output bytes, `2 * half`.
                return half * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Comes straight from `params`; it is not recomputed from `half`.
     */
    @Override
    public int getBlockSize() {
        return params.blockSize;
    }

    // 用随机数覆盖轮密钥
    @Override
    public void reset() {
        // XORs each round key with a fresh random int in place, so later blocks no longer
        // correspond to the original key. An empty array is left as is.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < keyWords.length; i++) {
            keyWords[i] ^= random.nextInt();
        }
    }

    /**
     * The unchecked cast to `T` lets any `Throwable`, checked or not, leave a method without being
     * declared. The `RuntimeException` return type lets callers write `throw rethrow(t)`, although
     * the method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
