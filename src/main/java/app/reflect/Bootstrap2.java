package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public class Bootstrap2 extends Base
{
    public static boolean enabled;
    public static int limit;
    public static int code;
    public static int mode;
    public static final SecureRandom random;

    static {
        try {
            String text = AppLabels.label;
            int mask = PrimaryKey.key() ^ 0x5636a681;
            int mask2 = ~781103875 & 0x2e8e80a0 | ~781090976 & 0x2e8eb303;
            int key = SecondaryKey.key();
            int key2 = SecondaryKey.key();
            int length = (text
                    + StringDecoder.decodePair("", (short) (~mask & key | ~key & mask), (short) ((key2 | mask2) & (~key2 | ~mask2))))
                    .length();
            while (true) {
                switch (length) {
                    case 97:
                        {
                            length = 0;
                            int key3 = RuntimeKey.key();
                            int mask3 = (0x120496fd | 0xfa723afe) & (~302290685 | ~-93177090);
                            int mixed = (key3 | mask3) & (~key3 | ~mask3);
                            int key4 = PrimaryKey.key();
                            StringDecoder.decodeSingle("", (short) ((key4 | mixed) & (~key4 | ~mixed)));
                            break;
                        }
                    default:
                        {
                            int step = StringCodec.buffer.length() * Math.abs(Flags.flags);
                            length -= (step & 1) + (step | 1);
                            break;
                        }
                }
                if (length >= 0) {
                    // Each setting is read from a static method looked up by reflection.
                    int nameMask = 0xc9328dc ^ 0x6979ed11 ^ 0x65eaed9e;
                    int nameKey = RuntimeKey.key();
                    Class<?> flagClass = Class.forName(KeyTable.decodeName("", (short) ((nameKey | nameMask) & (~nameKey | ~nameMask))));
                    Class[] flagTypes = new Class[0];
                    Object[] flagArgs = new Object[0];
                    int randomKey = RandomSource.key();
                    int shiftMask = (0x1d99437a | 0x30f866e9) & (~496583546 | ~821585641);
                    short flagBase = (short) (SessionKey.key() ^ (~2119070250 & randomKey | ~randomKey & 0x7e4e722a));
                    short flagOffset = (short) (SessionKey.key() ^ (~761348067 & shiftMask | ~shiftMask & 0x2d613fe3));
                    int[] flagCodes = new int["".length()];
                    CharCursor flagCursor = new CharCursor("");
                    int flagIndex = 0;
                    while (flagCursor.hasNext()) {
                        int ch = flagCursor.next();
                        CharMapper mapper = CharMapper.of(ch);
                        int value = mapper.toCode(ch);
                        int sum = flagBase + flagIndex;
                        flagCodes[flagIndex] = mapper.fromCode((sum & value) + (sum | value) - flagOffset);
                        // increments the index by carry-propagating addition
                        int carry = 1;
                        while (carry != 0) {
                            int next = flagIndex ^ carry;
                            carry = (flagIndex & carry) << 1;
                            flagIndex = next;
                        }
                    }
                    Method flagMethod = flagClass.getDeclaredMethod(new String(flagCodes, 0, flagIndex), flagTypes);
                    Object flagResult;
                    try {
                        flagMethod.setAccessible(true);
                        flagResult = flagMethod.invoke(null, flagArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    enabled = (Boolean) flagResult;
                    int parseMask = 0x3d269011 ^ 0x6a66ee70;
                    int parseMask2 = (parseMask | 0xa8bfbe2b) & (~parseMask | ~-1463828949);
                    int parseKey = MaskSource.key();
                    String number = StringCodec.decodeShifted("", (short) ((parseKey | parseMask2) & (~parseKey | ~parseMask2)));
                    int parsed = Integer.parseInt(number);
                    while (TooltipUtil.check(parsed)) {
                        int position = parsed;
                        while (true) {
                            int numberLength = number.length();
                            if (position >= (numberLength & ~7) + (numberLength | 0xfffffff8)) {
                                break;
                            }
                            if (ReflectBridge.isMarked(position) || ReflectBridge.isMarked(Limits.limit)) {
                                Settings2.scale -= (float) Defaults.step;
                            }
                            position++;
                        }
                        if (parsed <= number.length() || parsed >= 0) {
                            break;
                        }
                    }
                    int limitMask = 0x26c3374f ^ 0x675bcdd9 ^ 0x4198e0cb;
                    int limitKey = ShiftKey.key();
                    Class<?> limitClass = Class.forName(NameDecoder.decode("", (short) ((limitKey | limitMask) & (~limitKey | ~limitMask))));
                    Class[] limitTypes = new Class[0];
                    Object[] limitArgs = new Object[0];
                    int limitMask2 = (0x357bf6fb | 0x26119566) & (~897316603 | ~638686566) ^ 0x136a1f4f;
                    int limitKey2 = RandomSource.key();
                    short limitBase = (short) ((limitKey2 | limitMask2) & (~limitKey2 | ~limitMask2));
                    int[] limitCodes = new int["".length()];
                    CharCursor limitCursor = new CharCursor("");
                    int limitIndex = 0;
                    while (limitCursor.hasNext()) {
                        int ch = limitCursor.next();
                        CharMapper mapper = CharMapper.of(ch);
                        int value = mapper.toCode(ch);
                        short tableKey = KeyTable.keys[limitIndex % KeyTable.keys.length];
                        int sum = limitBase + limitIndex;
                        limitCodes[limitIndex] = mapper.fromCode(value - (~sum & tableKey | ~tableKey & sum));
                        int carry = 1;
                        while (carry != 0) {
                            int next = limitIndex ^ carry;
                            carry = (limitIndex & carry) << 1;
                            limitIndex = next;
                        }
                    }
                    Method limitMethod = limitClass.getDeclaredMethod(new String(limitCodes, 0, limitIndex), limitTypes);
                    Object limitResult;
                    try {
                        limitMethod.setAccessible(true);
                        limitResult = limitMethod.invoke(null, limitArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    limit = (Integer) limitResult;
                    if (RateHolder.label == null) {
                        while (TooltipUtil.check(ReflectiveInvoker2.counter)) {
                            ReflectBridge.isMarked(Limits.limit);
                        }
                    }
                    int codeMask = (0x69f6a9e | 0x69f69af) & (~111110814 | ~111110575);
                    int codeMask2 = 0x6b94706c ^ 0x3b8c954b ^ 0x50189975;
                    int codeKey = ShiftKey.key();
                    int codeKey2 = ShiftKey.key();
                    Class<?> codeClass = Class.forName(PatternDecoder.decode("", (short) (~codeMask & codeKey | ~codeKey & codeMask),
                            (short) ((codeKey2 | codeMask2) & (~codeKey2 | ~codeMask2))));
                    Class[] codeTypes = new Class[0];
                    Object[] codeArgs = new Object[0];
                    int codeMask3 = ~963316121 & 0x396b7d7f | ~963345791 & 0x396b0999;
                    int codeKey3 = BlendKey.key();
                    Method codeMethod = codeClass.getDeclaredMethod(NameCipher.decodeName("", (short) (~codeMask3 & codeKey3 | ~codeKey3 & codeMask3),
                            (short) (BlendKey.key() ^ (0x41b79f2a | 0x41b7f68a) & (~1102552874 | ~1102575242))), codeTypes);
                    Object codeResult;
                    try {
                        codeMethod.setAccessible(true);
                        codeResult = codeMethod.invoke(null, codeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    code = (Integer) codeResult;
                    StringCodec.submit(Prefixes.prefix);
                    int modeMask = (0x394216be | 0x5961935e) & (~960632510 | ~1499566942) ^ 0x6023e389;
                    int modeKey = BlendKey.key();
                    short modeBase = (short) ((modeKey | modeMask) & (~modeKey | ~modeMask));
                    int[] modeCodes = new int["".length()];
                    CharCursor modeCursor = new CharCursor("");
                    int modeIndex = 0;
                    while (modeCursor.hasNext()) {
                        int ch = modeCursor.next();
                        CharMapper mapper = CharMapper.of(ch);
                        int value = mapper.toCode(ch);
                        short tableKey = KeyTable.keys[modeIndex % KeyTable.keys.length];
                        int sum = modeBase + modeBase;
                        int addend = modeIndex;
                        while (addend != 0) {
                            int next = sum ^ addend;
                            addend = (sum & addend) << 1;
                            sum = next;
                        }
                        int mixed = ~sum & tableKey | ~tableKey & sum;
                        while (value != 0) {
                            int next = mixed ^ value;
                            value = (mixed & value) << 1;
                            mixed = next;
                        }
                        modeCodes[modeIndex] = mapper.fromCode(mixed);
                        int carry = 1;
                        while (carry != 0) {
                            int next = modeIndex ^ carry;
                            carry = (modeIndex & carry) << 1;
                            modeIndex = next;
                        }
                    }
                    Class<?> modeClass = Class.forName(new String(modeCodes, 0, modeIndex));
                    Class[] modeTypes = new Class[0];
                    Object[] modeArgs = new Object[0];
                    int modeMask2 = (0x7c0652ee | 0x83e94de) & (~2080789230 | ~138319070);
                    Method modeMethod = modeClass.getDeclaredMethod(StringCodec.decodeKeyed("",
                            (short) (MaskSource.key() ^ (~-1949873606 & modeMask2 | ~modeMask2 & 0x8bc74a3a))), modeTypes);
                    Object modeResult;
                    try {
                        modeMethod.setAccessible(true);
                        modeResult = modeMethod.invoke(null, modeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    mode = (Integer) modeResult;
                    String prefix = Constants2.text;
                    int patternMask = ~1375589527 & 0x5ea358d | ~99235213 & 0x51fdd497;
                    int patternMask2 = (patternMask | 0x5417ee7c) & (~patternMask | ~1410854524);
                    int patternKey = SecondaryKey.key();
                    String subject = prefix + KeyTable.decodeMixed("", (short) (~patternMask2 & patternKey | ~patternKey & patternMask2));
                    while (TooltipUtil.check(Status.value)) {
                        if (PatternDecoder.isFlagged(ReflectiveInvoker2.counter)) {
                            int firstMask = 0x17d95913 ^ 0xe826d235;
                            int secondMask = (0x6db2cdf1 | 0x590fcf83) & (~1840434673 | ~1494208387);
                            int thirdMask = (secondMask | 0xcb4288d3) & (~secondMask | ~-884832045);
                            int firstKey = MaskSource.key();
                            short first = (short) (~firstMask & firstKey | ~firstKey & firstMask);
                            int secondKey = MaskSource.key();
                            short second = (short) (~thirdMask & secondKey | ~secondKey & thirdMask);
                            int[] patternCodes = new int["".length()];
                            CharCursor patternCursor = new CharCursor("");
                            int patternIndex = 0;
                            while (patternCursor.hasNext()) {
                                int ch = patternCursor.next();
                                CharMapper mapper = CharMapper.of(ch);
                                int sum = mapper.toCode(ch) - (first + patternIndex);
                                int addend = second;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (sum & addend) << 1;
                                    sum = next;
                                }
                                patternCodes[patternIndex] = mapper.fromCode(sum);
                                int carry = 1;
                                while (carry != 0) {
                                    int next = patternIndex ^ carry;
                                    carry = (patternIndex & carry) << 1;
                                    patternIndex = next;
                                }
                            }
                            if (!subject.matches(new String(patternCodes, 0, patternIndex))) {
                                break;
                            }
                        }
                        int firstMask = (0x1d9a9f4c | 0x3773f199) & (~496672588 | ~930345369);
                        int secondMask = ~-719943851 & firstMask | ~firstMask & 0xd5168755;
                        int thirdMask = (0x2413b518 | 0xdbec2955) & (~605271320 | ~-605279915);
                        int firstKey = PrimaryKey.key();
                        short first = (short) ((firstKey | secondMask) & (~firstKey | ~secondMask));
                        int secondKey = PrimaryKey.key();
                        short second = (short) ((secondKey | thirdMask) & (~secondKey | ~thirdMask));
                        int[] patternCodes = new int["".length()];
                        CharCursor patternCursor = new CharCursor("");
                        int patternIndex = 0;
                        while (patternCursor.hasNext()) {
                            int ch = patternCursor.next();
                            CharMapper mapper = CharMapper.of(ch);
                            int value = mapper.toCode(ch);
                            int sum = (first & patternIndex) + (first | patternIndex);
                            while (value != 0) {
                                int next = sum ^ value;
                                value = (sum & value) << 1;
                                sum = next;
                            }
                            patternCodes[patternIndex] = mapper.fromCode((sum & second) + (sum | second));
                            int carry = 1;
                            while (carry != 0) {
                                int next = patternIndex ^ carry;
                                carry = (patternIndex & carry) << 1;
                                patternIndex = next;
                            }
                        }
                        if (!subject.matches(new String(patternCodes, 0, patternIndex))) {
                            break;
                        }
                    }
                    random = new SecureRandom();
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public Bootstrap2() {
        super();
        MathUtil.scale(Settings2.scale);
        MathUtil.shift(Settings2.scale);
    }
    
    public static int constant() {
        return ~371605023 & 0x16263e15 | ~371605013 & 0x16263e1f;
    }
    
    public static String buildText() {
        int key = RuntimeKey.key();
        int mask = (0x4fb603a7 | 0xa7c085e8) & (~1337328551 | ~-1480555032);
        int mixed = ~mask & key | ~key & mask;
        int stepMask = SecondaryKey.key() ^ (0x6188abd3 ^ 0x8ec6109f);
        int maskKey = MaskSource.key();
        short base = (short) (~mixed & maskKey | ~maskKey & mixed);
        short step = (short) (MaskSource.key() ^ stepMask);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[index] = mapper.fromCode(mapper.toCode(ch) - (index * step ^ base));
            index++;
        }
        return new String(codes, 0, index);
    }
    
    public static void runStartup() throws Exception {
        TooltipUtil.store(0);
        TaskRegistry.poll();
        switch (IntConstants.value % 8) {
            case 0:
                ReflectBridge.load(Constants.label);
                break;
            case 1:
                StringCodec.record(Globals.label);
                // falls through
            default:
                TooltipUtil.store(0);
                break;
        }
        Bootstrap2 bootstrap2 = new Bootstrap2();
        int modeValue = mode;
        int codeValue = code;
        String text = Constants2.text;
        int mask = (0x7235ede1 | 0x6724dc35) & (~1916136929 | ~1730468917) ^ 0x15114689;
        int key = RuntimeKey.key();
        if ((text + KeyTable.decodeSuffix("", (short) (~mask & key | ~key & mask))).length() >= 0 && NameDecoder.isKnown(Constants.label)) {
            IntConstants.value = 0;
        }
        bootstrap2.launch(modeValue, codeValue);
    }
    
    public static void runCheck() throws Exception {
        try {
            boolean active = enabled;
            String label = Globals.label;
            if (label != null) {
                Retry.retries = label.hashCode();
            }
            if (active) {
                float scale = Settings2.scale;
                if (Math.random() == Math.ceil(scale)) {
                    ReflectiveInvoker2.counter = (int) (Counter.count - (Float.intBitsToFloat(ShiftKey.key()
                            ^ (~-80021134 & 0x58dcf9de | ~1490876894 & 0xfb3af972)) * scale - IntHolder.value));
                }
                TooltipUtil.store(0);
                TaskRegistry.poll();
                switch (IntConstants.value % 8) {
                    case 0:
                        ReflectBridge.load(Constants.label);
                        break;
                    case 1:
                        StringCodec.record(Globals.label);
                        // falls through
                    default:
                        TooltipUtil.store(0);
                        break;
                }
                Bootstrap2 bootstrap2 = new Bootstrap2();
                int modeValue = mode;
                int codeValue = code;
                String text = Constants2.text;
                int mask = RandomSource.key() ^ 0x7e4e5caf;
                if ((text + StringDecoder.decodePair("", (short) (SessionKey.key() ^ mask),
                        (short) (SessionKey.key() ^ (~550915600 & 0x20d67e00 | ~550927872 & 0x20d64e10)))).length() >= 0
                        && NameDecoder.isKnown(Constants.label)) {
                    IntConstants.value = 0;
                }
                bootstrap2.launch(modeValue, codeValue);
                StringCodec.submit(String.valueOf(Counter.count));
            }
            else {
                int key = RandomSource.key();
                short base = (short) (BlendKey.key() ^ (key | 0x7e4e4da0) & (~key | ~2119060896));
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    int value = mapper.toCode(ch);
                    int doubled = (base & base) + (base | base);
                    int tripled = (doubled & base) + (doubled | base);
                    codes[index] = mapper.fromCode((tripled & index) + (tripled | index) + value);
                    int carry = 1;
                    while (carry != 0) {
                        int next = index ^ carry;
                        carry = (index & carry) << 1;
                        index = next;
                    }
                }
                String decoded = new String(codes, 0, index);
                int decodedLength = decoded.length();
                int lengthKey = RuntimeKey.key();
                if (decodedLength < ((lengthKey | 0x178958d8) & (~lengthKey | ~394877144))) {
                    Limits.limit = Offsets.offset + (decoded.length() - 4);
                }
                int firstMask = ~1910556319 & 0x71e08e36 | ~1910541878 & 0x71e0c69f;
                int firstKey = RuntimeKey.key();
                Class<?> firstClass = Class.forName(KeyTable.decodeName("", (short) (~firstMask & firstKey | ~firstKey & firstMask)));
                Class[] firstTypes = new Class[0];
                Object[] firstArgs = new Object[0];
                int runtimeKey = RuntimeKey.key();
                int randomKey = RandomSource.key();
                int nameMask = ~204520222 & 0x727eb05a | ~1920905306 & 0xc30bb1e;
                Method firstMethod = firstClass.getDeclaredMethod(NameCipher.decodeText("",
                        (short) (SecondaryKey.key() ^ (~394861975 & runtimeKey | ~runtimeKey & 0x17891d97)),
                        (short) (SecondaryKey.key() ^ (randomKey | nameMask) & (~randomKey | ~nameMask))), firstTypes);
                Object firstResult;
                try {
                    firstMethod.setAccessible(true);
                    firstResult = firstMethod.invoke(null, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String first = (String) firstResult;
                String constantLabel = Constants.label;
                if (constantLabel.length() != 0 && StringCodec.isValid(ReflectiveInvoker2.marker)) {
                    Settings2.scale = constantLabel.length();
                    StringCodec.offset = 0;
                }
                int secondMask = 0x483be29b ^ 0x483bfd6f;
                Class<?> secondClass = Class.forName(StringCodec.decodeShifted("", (short) (SessionKey.key() ^ secondMask)));
                Class[] secondTypes = new Class[0];
                Object[] secondArgs = new Object[0];
                int baseMask = ~1071635581 & 0x4f1bc0cb | ~1327218891 & 0x3fdfdc7d;
                int baseMask2 = (baseMask | 0x70c41121) & (~baseMask | ~1891897633);
                int secondKey = RandomSource.key();
                short secondBase = (short) ((secondKey | baseMask2) & (~secondKey | ~baseMask2));
                int[] secondCodes = new int["".length()];
                CharCursor secondCursor = new CharCursor("");
                int secondIndex = 0;
                while (secondCursor.hasNext()) {
                    int ch = secondCursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    secondCodes[secondIndex] = mapper.fromCode(mapper.toCode(ch) - ((secondBase | secondIndex) & (~secondBase | ~secondIndex)));
                    secondIndex++;
                }
                Method secondMethod = secondClass.getDeclaredMethod(new String(secondCodes, 0, secondIndex), secondTypes);
                Object secondResult;
                try {
                    secondMethod.setAccessible(true);
                    secondResult = secondMethod.invoke(null, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String second = (String) secondResult;
                if (Math.random() * 100.0 < 0.0) {
                    ReflectiveInvoker2.counter = Limits.limit - (IntHolder.value * 2 - Offsets.offset);
                }
                TaskRegistry.register(first, second);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public static int seed() {
        int key = SessionKey.key();
        return ~1751788885 & key | ~key & 0x686a2d55;
    }
    
    public static boolean isActive() {
        return false;
    }
    
    public static String buildLabel() {
        int mask = (~2066242582 & 0x1cbb7394 | ~482046868 & 0x7b285c16) ^ 0x67933a50;
        int mask2 = MaskSource.key() ^ 0x4ddc92a5;
        int key = ShiftKey.key();
        int key2 = ShiftKey.key();
        return LabelDecoder.decode("", (short) (~mask & key | ~key & mask), (short) ((key2 | mask2) & (~key2 | ~mask2)));
    }
    
    public static int mixSeed() {
        return SessionKey.key() ^ 0x686a2d33;
    }
    
    @Override
    public void update() {
        try {
            boolean active = enabled;
            Settings2.scale = StringCodec.buffer.length();
            if (active) {
                String text = Constants2.text;
                StringBuilder builder = new StringBuilder().append(text);
                int key = SessionKey.key();
                int mask = ~1751799126 & key | ~key & 0x686a5556;
                int key2 = SessionKey.key();
                short base = (short) (~mask & key2 | ~key2 & mask);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    int value = mapper.toCode(ch);
                    short tableKey = KeyTable.keys[index % KeyTable.keys.length];
                    int sum = base;
                    int addend = index;
                    while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (sum & addend) << 1;
                        sum = next;
                    }
                    codes[index] = mapper.fromCode(value - ((tableKey | sum) & (~tableKey | ~sum)));
                    index++;
                }
                String subject = builder.append(new String(codes, 0, index)).toString();
                while (TooltipUtil.check(Flags.flags)) {
                    if (PatternDecoder.isFlagged(IntConstants.value)) {
                        int firstMask = (0x6d3d6058 | 0x61be32c3) & (~1832738904 | ~1639854787);
                        int secondMask = (firstMask | 0xf37ccd5e) & (~firstMask | ~-209924770);
                        int thirdMask = (0x6e5f8a1 | 0x69ea6ff0) & (~115734689 | ~1776971760);
                        int fourthMask = (thirdMask | 0x90f0652e) & (~thirdMask | ~-1863293650);
                        int firstKey = PrimaryKey.key();
                        int secondKey = PrimaryKey.key();
                        if (!subject.matches(PatternDecoder.decode("", (short) (~secondMask & firstKey | ~firstKey & secondMask), (short) (~fourthMask & secondKey | ~secondKey & fourthMask)))) {
                            break;
                        }
                    }
                    int firstMask = (0x49fc4b05 | 0x49fc0686) & (~1241271045 | ~1241253510);
                    int secondMask = (0x49557c56 | 0x4cde9c3f) & (~1230339158 | ~1289657407);
                    int thirdMask = ~93046013 & secondMask | ~secondMask & 0x58bc4fd;
                    int firstKey = RuntimeKey.key();
                    int secondKey = RuntimeKey.key();
                    if (!subject.matches(NameCipher.decodeName("", (short) (~firstMask & firstKey | ~firstKey & firstMask),
                            (short) ((secondKey | thirdMask) & (~secondKey | ~thirdMask))))) {
                        break;
                    }
                }
                MathUtil.scale(Settings2.scale);
                if (TooltipUtil.check(Flags.flags)) {
                    MathUtil.shift(0 - 1);
                }
                TaskRegistry.poll();
                switch (ReflectiveInvoker2.counter % 8) {
                    case 0:
                        ReflectBridge.load(Prefixes.prefix);
                        break;
                    case 1:
                        StringCodec.record(AppLabels.label);
                        // falls through
                    default:
                        TooltipUtil.store(0);
                        break;
                }
                Housekeeping.run();
                float scale = Settings2.scale;
                if (Math.random() == Math.ceil(scale)) {
                    Flags.flags = (int) (StringCodec.offset
                            - (Float.intBitsToFloat(~1295879038 & 0xd3d8b7e | ~222137214 & 0x4d3d8b7e) * scale - StringCodec.offset));
                }
                tick();
                int retries = Retry.retries;
                while (TooltipUtil.check(retries)) {
                    TooltipUtil.apply(Integer.numberOfLeadingZeros(Offsets.offset));
                }
                return;
            }
            int limitValue = limit;
            SecureRandom generator = random;
            int mask = 0x781546e9 ^ 0x7a5a6ee;
            int bound = ~2142298211 & mask | ~mask & 0x7fb0e063;
            if (Tags.tag != null) {
                Retry.retries = Globals.label.hashCode();
            }
            int roll = generator.nextInt(bound);
            int reversed = Integer.reverseBytes(IntConstants.value);
            if (reversed < 0 && ReflectBridge.isMarked(IntConstants.value)) {
                int hashCode = Globals.label.hashCode();
                if (((hashCode | reversed) & (~hashCode | ~reversed)) == 0) {
                    int position = Limits.limit;
                    String label = Constants.label;
                    int key = SessionKey.key();
                    int mask2 = 0x7a48fa06 ^ 0x1222f12c;
                    int mixed = ~mask2 & key | ~key & mask2;
                    int key2 = RandomSource.key();
                    short base = (short) ((key2 | mixed) & (~key2 | ~mixed));
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharMapper mapper = CharMapper.of(ch);
                        int value = mapper.toCode(ch);
                        short tableKey = KeyTable.keys[index % KeyTable.keys.length];
                        int sum = (base & base) + (base | base) + index;
                        int blended = ~sum & tableKey | ~tableKey & sum;
                        while (value != 0) {
                            int next = blended ^ value;
                            value = (blended & value) << 1;
                            blended = next;
                        }
                        codes[index] = mapper.fromCode(blended);
                        int carry = 1;
                        while (carry != 0) {
                            int next = index ^ carry;
                            carry = (index & carry) << 1;
                            index = next;
                        }
                    }
                    int lastIndex = label.lastIndexOf(new String(codes, 0, index));
                    while (lastIndex != 0) {
                        int next = position ^ lastIndex;
                        lastIndex = (position & lastIndex) << 1;
                        position = next;
                    }
                    TooltipUtil.store(position);
                }
            }
            if (limitValue > roll) {
                StringBuilder builder = new StringBuilder().append(Globals.label);
                int mask2 = ~198350482 & 0x149b2bd | ~21607101 & 0xbd29692;
                short base = (short) (RuntimeKey.key() ^ (~177951303 & mask2 | ~mask2 & 0xa9b5247));
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    int value = mapper.toCode(ch);
                    int sum = base;
                    int addend = index;
                    while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (sum & addend) << 1;
                        sum = next;
                    }
                    codes[index] = mapper.fromCode(sum + value);
                    index++;
                }
                if (builder.append(new String(codes, 0, index)).toString().length() >= 0 && NameDecoder.isKnown(Markers.label)) {
                    Status.value = 0;
                }
                MathUtil.scale(Settings2.scale);
                int shift = 0;
                if (TooltipUtil.check(Flags.flags)) {
                    int addend = -1;
                    while (addend != 0) {
                        int next = shift ^ addend;
                        addend = (shift & addend) << 1;
                        shift = next;
                    }
                    MathUtil.shift(shift);
                }
                TaskRegistry.poll();
                switch (ReflectiveInvoker2.counter % 8) {
                    case 0:
                        ReflectBridge.load(Prefixes.prefix);
                        break;
                    case 1:
                        StringCodec.record(AppLabels.label);
                        // falls through
                    default:
                        TooltipUtil.store(0);
                        break;
                }
                Housekeeping.run();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
