/*
 * Supplies raw resources as AssetFileDescriptors in the LoaderFactory and DrawableResourceHandler
 * roles, and builds a RuntimeComponent dependency graph from the stored Context. In d() it lazily
 * loads a per-owner table of override entries from a file in a directory obtained through the
 * Context, then caches the result in the shared static j3_2.a. The constructors set the context
 * and mode fields; build() and createComponent() depend on them, and d() reads the same Context.
 * Class names, method names, the build checks, the file name and the log texts are rebuilt at run
 * time from stored code points and key values.
 */
package resource.loader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.datatransport.runtime.dagger.internal.a_2;
import com.google.android.datatransport.runtime.dagger.internal.c_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.dashboard.util.IndexedFactory;
import app.dashboard.util.ModuleValue;
import app.dashboard.util.RootModule;
import app.dashboard.util.RuntimeComponent;

import app.drawable.ActivityHistoryRepository;
import app.drawable.DrawableResourceHandler;
import app.drawable.LoaderFactory;
import app.drawable.ParentalControlViewModel;
import app.drawable.ResourceModelLoader;

import assembly.MultiFactory;
import assembly.SingleFactory;

import binding.CompositeFactory;

import collection.AppViewModel;

import constants.BaseValues;

import defaults.DefaultValues;

import inject.DependencySource;

import wiring.ContextBoundFactory;
import wiring.ContextPairFactory;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.DualKeyDecoder;
import bootstrap.EntropySource;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;
import app.reflect.MersenneTwister;
import bootstrap.PairedKeyDecoder;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import bootstrap.SingleKeyDecoder;
import bootstrap.StringCodec;
import bootstrap.TwinKeyDecoder;

/**
 * Loader that opens raw resources as asset file descriptors.
 */
public final class RawResourceFdLoader implements LoaderFactory,
        DrawableResourceHandler,
        u3_2 {

    /**
     * Loads the class named {@code className} and instantiates it through its no-argument
     * constructor; always ends by throwing.
     */
    public static void instantiateByName(String className) {
        // Class.forName(String) also runs the class's static initializer, so that code executes
        // before any constructor is tried.
        Class<?> t;
        try {
            t = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked IllegalArgumentException that keeps the
            // original exception as its cause.
            throw new IllegalArgumentException(
                    "", e);
        }
        Object p;
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance still fails with IllegalAccessException for one this class may not
            // access, because setAccessible is not called.
            p = t.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwReflectiveError(t, e);
            // throwReflectiveError never returns, but the compiler cannot tell; each return keeps
            // p definitely assigned at the final throw.
            return;
        } catch (IllegalAccessException e) {
            throwReflectiveError(t, e);
            return;
        } catch (NoSuchMethodException e) {
            throwReflectiveError(t, e);
            return;
        } catch (InvocationTargetException e) {
            throwReflectiveError(t, e);
            return;
        }
        // This line is reached only after a successful construction, and the message is the new
        // instance's toString text.
        throw new RuntimeException("" + p);
    }

    /**
     * Wraps any reflective failure in an unchecked RuntimeException whose message is the class's
     * toString, for example "class java.lang.Object", and keeps the failure as the cause.
     */
    public static void throwReflectiveError(Class<?> t, ReflectiveOperationException e) {
        throw new RuntimeException("" + t, e);
    }

    /**
     * Mode 1 builds a ResourceModelLoader over the stored Context and passes this object itself.
     * Every other mode, including the 4 set by the no-argument constructor, asks the registry for
     * its Integer-to-InputStream loader and passes that instead.
     */
    @Override
    public final ActivityHistoryRepository build(ParentalControlViewModel registry) {
        switch (mode) {
            case 1:
                return new ResourceModelLoader(context, this);
            default:
                return new ResourceModelLoader(context, registry
                        .getLoader(Integer.class, InputStream.class));
        }
    }

    /**
     * Reports AssetFileDescriptor as the produced type, which matches what loadDrawable returns
     * and what releaseResource casts to.
     */
    @Override
    public final Class getResourceClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Any object that is not an AssetFileDescriptor fails with ClassCastException before close is
     * reached.
     */
    @Override
    public final void releaseResource(Object resource) throws IOException {
        ((AssetFileDescriptor) resource).close();
    }

    /**
     * Stays null after either constructor that takes no Context, and createComponent then throws
     * IllegalStateException.
     */
    public Context context;
    /**
     * Selects the branch in build(): the value 1, or any other value.
     */
    public int mode;

    public RawResourceFdLoader(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    /**
     * Leaves context null and picks mode 4, which build() handles like every value other than 1.
     */
    public RawResourceFdLoader() {
        mode = 4;
    }

    /**
     * The int argument is not stored, so the result matches the no-argument constructor.
     */
    public RawResourceFdLoader(int i) {
        this();
    }

    /**
     * Opens the raw resource with the given id as a file descriptor and does not use the theme. An
     * unknown id makes Resources throw NotFoundException, and the descriptor must later be closed
     * through releaseResource.
     */
    @Override
    public final Object loadDrawable(Resources res, int id, Resources.Theme theme) {
        return res.openRawResourceFd(id);
    }

    /**
     * Builds the graph only when a Context is stored. Each source is created before the factories
     * that take it, so fields such as contextInstance and indexedSource are written before they
     * are read back.
     */
    public final RuntimeComponent createComponent() {
        Context appContext = this.context;
        if (appContext != null) {
            RuntimeComponent component = new RuntimeComponent();
            // Every shared source passes through a_2.a before it is stored or handed to another
            // factory.
            component.rootSource = a_2.a(RootModule.value);
            // The single c_2 made from the Context is reused by every context-taking factory
            // below, so they all share one instance.
            c_2 contextInstance = new c_2(appContext);
            component.contextInstance = contextInstance;
            ModuleValue firstBase = BaseValues.primary;
            ModuleValue secondBase = BaseValues.secondary;
            // This ContextBoundFactory uses BaseValues with tag 0 and feeds only the pair source.
            // The stored boundFactory below uses DefaultValues with tag 1.
            ContextBoundFactory boundFactory = new ContextBoundFactory(contextInstance, firstBase, secondBase, 0);
            component.pairSource = a_2.a(new ContextPairFactory(component.contextInstance, boundFactory));
            c_2 sharedContext = component.contextInstance;
            ModuleValue firstDefault = DefaultValues.primary;
            ModuleValue secondDefault = DefaultValues.secondary;
            component.boundFactory = new ContextBoundFactory(sharedContext, firstDefault, secondDefault, 1);
            // contextSource is kept local and reaches the graph only through indexedSource.
            DependencySource contextSource = a_2.a(new SingleFactory(sharedContext, 1));
            ModuleValue thirdDefault = DefaultValues.tertiary;
            ContextBoundFactory storedFactory = component.boundFactory;
            DependencySource indexedSource = a_2.a(new IndexedFactory(firstBase, secondBase, thirdDefault, storedFactory, contextSource, 2));
            component.indexedSource = indexedSource;
            SingleFactory baseFactory = new SingleFactory(firstBase, 0);
            c_2 componentContext = component.contextInstance;
            // multiFactory is neither wrapped nor stored; it is passed directly into three of the
            // factories that make up mainSource.
            MultiFactory multiFactory = new MultiFactory(componentContext, indexedSource, baseFactory, secondBase, 0);
            DependencySource rootSource = component.rootSource;
            DependencySource pairSource = component.pairSource;
            // mainSource is the outermost factory and combines every earlier source, so it must be
            // built last.
            component.mainSource = a_2.a(new IndexedFactory(firstBase, secondBase,
                    new IndexedFactory(rootSource, pairSource, multiFactory, indexedSource, indexedSource, 1),
                    new CompositeFactory(componentContext, pairSource,
                    indexedSource, multiFactory, rootSource, indexedSource, indexedSource),
                    new MultiFactory(rootSource, indexedSource, multiFactory, indexedSource, 1), 0));
            return component;
        }
        // Thrown when no Context was stored, with the canonical name of the Context class as the
        // message.
        throw new IllegalStateException(Context.class.getCanonicalName() + "");
    }

    /**
     * Reads override entries from a file in the app's storage when the build allows it and
     * caches the result.
     */
    @Override
    public final Object d() {
        // Every Throwable from the body, checked or not, leaves unchanged through the catch at the
        // bottom.
        try {
            Context appContext = this.context;
            Object defaults = p3_2.f;
            s3_2 overrides;
            // Holding the lock on j3_2.class turns the null check of j3_2.a and its later
            // assignment into one step. Concurrent first calls therefore load only once, and all
            // of them see the same result.
            synchronized (j3_2.class) {
                overrides = j3_2.a;
                // Only a null cache triggers the build checks and the loading; any stored value is
                // returned as it is.
                if (overrides == null) {
                    String buildType = Build.TYPE;
                    String buildTags = Build.TAGS;
                    // The cast to short keeps only the low 16 bits of the XOR of the seed and the
                    // constant; the key and the step feed the loop below.
                    short typeKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff0de);
                    short typeStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffd7eb);
                    int[] typeCodes = new int["".length()];
                    CharCursor typeCursor = new CharCursor("");
                    int typeLength = 0;
                    // Rebuilds a text one code point at a time. CodecStep turns the code point
                    // into a number, the offset (typeLength * typeStep) ^ typeKey is subtracted,
                    // and the result is turned back into a code point. Multiplication binds
                    // tighter than XOR, so at position 2 with step 3 and key 5 the offset is 6 ^ 5
                    // = 3.
                    while (typeCursor.hasNext()) {
                        int ch = typeCursor.next();
                        CodecStep step = CodecStep.forCodePoint(ch);
                        typeCodes[typeLength] = step.encode(step.decode(ch) - (typeLength * typeStep ^ typeKey));
                        typeLength++;
                    }
                    checkBuild: {
                        // The build type must equal one of two rebuilt names; when it matches the
                        // first, the second is never built.
                        if (!buildType.equals(new String(typeCodes, 0, typeLength))) {
                            short otherKey = (short) (RandomSource.lazyInt() ^ 0x3d1e);
                            short otherStep = (short) (RandomSource.lazyInt() ^ 0x566);
                            int[] otherCodes = new int["".length()];
                            CharCursor otherCursor = new CharCursor("");
                            int otherLength = 0;
                            while (otherCursor.hasNext()) {
                                int ch = otherCursor.next();
                                CodecStep step = CodecStep.forCodePoint(ch);
                                // Here + binds tighter than ^, so the offset is table[i % length]
                                // ^ (i * otherStep + otherKey). At position 1 with step 2, key 4
                                // and table value 7, that is 7 ^ 6 = 1.
                                otherCodes[otherLength] = step.encode(step.decode(ch)
                                        - (CodecUtil.table[otherLength % CodecUtil.table.length] ^ otherLength * otherStep + otherKey));
                                otherLength++;
                            }
                            if (!buildType.equals(new String(otherCodes, 0, otherLength))) {
                                // Neither name matched, so the result is r3_2.a and the tag and
                                // file stages are skipped; this value is still cached below.
                                overrides = r3_2.a;
                                break checkBuild;
                            }
                        }
                        short tagKey = (short) (KeyProviderZd.key() ^ 0x259a);
                        int[] tagCodes = new int["".length()];
                        CharCursor tagCursor = new CharCursor("");
                        int tagLength = 0;
                        while (tagCursor.hasNext()) {
                            int ch = tagCursor.next();
                            CodecStep step = CodecStep.forCodePoint(ch);
                            // In this loop the offset is added rather than subtracted: twice
                            // tagKey plus the position.
                            tagCodes[tagLength] = step.encode(tagKey + tagKey + tagLength + step.decode(ch));
                            tagLength++;
                        }
                        // Build.TAGS only has to contain either of two texts; otherwise the else
                        // branch yields r3_2.a.
                        if (buildTags.contains(new String(tagCodes, 0, tagLength))
                                || buildTags.contains(CodecUtil.reveal("", (short) (KeyProviderZd.key() ^ 0x12f9)))) {
                            short classKey = (short) (KeyProviderUd.key() ^ 0xffff9697);
                            short classStep = (short) (KeyProviderUd.key() ^ 0xffffecc3);
                            int[] classCodes = new int["".length()];
                            CharCursor classCursor = new CharCursor("");
                            int classLength = 0;
                            while (classCursor.hasNext()) {
                                int ch = classCursor.next();
                                CodecStep step = CodecStep.forCodePoint(ch);
                                int value = step.decode(ch);
                                classCodes[classLength] = step.encode((CodecUtil.table[classLength % CodecUtil.table.length]
                                        ^ classKey + classKey + classLength * classStep) + value);
                                classLength++;
                            }
                            // The class to inspect is found by a rebuilt name. A
                            // ClassNotFoundException here escapes through the outer catch, and
                            // nothing is cached.
                            Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));
                            Class[] noTypes = new Class[0];
                            Object[] noArgs = new Object[0];
                            short checkKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffb02b);
                            int[] checkCodes = new int["".length()];
                            CharCursor checkCursor = new CharCursor("");
                            int checkLength = 0;
                            while (checkCursor.hasNext()) {
                                int ch = checkCursor.next();
                                CodecStep step = CodecStep.forCodePoint(ch);
                                checkCodes[checkLength] = step.encode(checkKey + checkKey + checkKey + checkLength + step.decode(ch));
                                checkLength++;
                            }
                            // getMethod finds only public methods, here one that takes no
                            // parameters.
                            Method checkMethod = contextClass.getMethod(new String(checkCodes, 0, checkLength), noTypes);
                            Object checkResult;
                            try {
                                checkMethod.setAccessible(true);
                                checkResult = checkMethod.invoke(appContext, noArgs);
                            } catch (InvocationTargetException e) {
                                // Unwrapping InvocationTargetException lets the method's own
                                // exception reach the caller instead of the reflective wrapper.
                                throw e.getCause();
                            }
                            // The result is cast and unboxed, so anything other than a non-null
                            // Boolean fails here. When the result is false, a second no-argument
                            // method supplies another Context, which replaces appContext.
                            if (!(Boolean) checkResult) {
                                short ownerKey = (short) (KeyProviderUd.key() ^ 0xffffbdef);
                                int[] ownerCodes = new int["".length()];
                                CharCursor ownerCursor = new CharCursor("");
                                int ownerLength = 0;
                                while (ownerCursor.hasNext()) {
                                    int ch = ownerCursor.next();
                                    CodecStep step = CodecStep.forCodePoint(ch);
                                    ownerCodes[ownerLength] = step.encode(step.decode(ch) - (ownerKey + ownerKey + ownerKey + ownerLength));
                                    ownerLength++;
                                }
                                Class<?> ownerClass = Class.forName(new String(ownerCodes, 0, ownerLength));
                                Class[] ownerTypes = new Class[0];
                                Object[] ownerArgs = new Object[0];
                                short getterKey = (short) (MersenneTwister.nextInt() ^ 0x7da3);
                                short getterStep = (short) (MersenneTwister.nextInt() ^ 0x3ae1);
                                int[] getterCodes = new int["".length()];
                                CharCursor getterCursor = new CharCursor("");
                                int getterLength = 0;
                                while (getterCursor.hasNext()) {
                                    int ch = getterCursor.next();
                                    CodecStep step = CodecStep.forCodePoint(ch);
                                    getterCodes[getterLength] = step.encode(getterKey + getterLength + step.decode(ch) - getterStep);
                                    getterLength++;
                                }
                                Method getter = ownerClass.getMethod(new String(getterCodes, 0, getterLength), ownerTypes);
                                Object otherContext;
                                try {
                                    getter.setAccessible(true);
                                    otherContext = getter.invoke(appContext, ownerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // From here on, every reflective call and the file lookup use this
                                // replacement Context.
                                appContext = (Context) otherContext;
                            }
                            // The current thread policy is saved while disk reads are allowed.
                            // Every exit from the block below, whether normal or by exception,
                            // restores it with setThreadPolicy.
                            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                            // The labels mark two exits: break load leaves with overrides set, and
                            // break failed carries an IOException that is then wrapped and thrown.
                            load: {
                                Throwable error;
                                IOException ioError;
                                failed: {
                                    File file;
                                    BufferedReader reader;
                                    try {
                                        // Disk writes are allowed as well as reads before any file
                                        // access.
                                        StrictMode.allowThreadDiskWrites();
                                        s3_2 fileOption;
                                        // Locating the file yields either a t3_2 over an existing
                                        // file or r3_2.a; a RuntimeException raised along the way
                                        // is logged, not thrown.
                                        locate: {
                                            File overrideFile;
                                            try {
                                                short dirKey = (short) (KeyProviderZd.key() ^ 0x7d57);
                                                int[] dirCodes = new int["".length()];
                                                CharCursor dirCursor = new CharCursor("");
                                                int dirLength = 0;
                                                while (dirCursor.hasNext()) {
                                                    int ch = dirCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    dirCodes[dirLength] = step.encode((dirKey ^ dirLength) + step.decode(ch));
                                                    dirLength++;
                                                }
                                                String dirName = new String(dirCodes, 0, dirLength);
                                                short dirOwnerKey = (short) (KeyProviderXn2.key() ^ 0x1c27);
                                                int[] dirOwnerCodes = new int["".length()];
                                                CharCursor dirOwnerCursor = new CharCursor("");
                                                int dirOwnerLength = 0;
                                                while (dirOwnerCursor.hasNext()) {
                                                    int ch = dirOwnerCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    dirOwnerCodes[dirOwnerLength] = step.encode(step.decode(ch) - (dirOwnerKey ^ dirOwnerLength));
                                                    dirOwnerLength++;
                                                }
                                                Class<?> dirOwner = Class.forName(new String(dirOwnerCodes, 0, dirOwnerLength));
                                                // The directory method takes a parameter whose type
                                                // is found by a rebuilt name, plus an int. It is
                                                // called with the rebuilt directory name and 0.
                                                Class[] dirTypes = {Class.forName(SingleKeyDecoder.decode("",
                                                        (short) (RandomSource.lazyInt() ^ 0x72ef))), int.class};
                                                Object[] dirArgs = {dirName, 0};
                                                short dirMethodKey = (short) (KeyProviderZd.key() ^ 0x5afa);
                                                short dirMethodStep = (short) (KeyProviderZd.key() ^ 0x6f0d);
                                                int[] dirMethodCodes = new int["".length()];
                                                CharCursor dirMethodCursor = new CharCursor("");
                                                int dirMethodLength = 0;
                                                while (dirMethodCursor.hasNext()) {
                                                    int ch = dirMethodCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    // dirMethodStep is subtracted after the key plus the
                                                    // position, so with key 10, position 2 and step 3
                                                    // the value drops by 15.
                                                    dirMethodCodes[dirMethodLength] = step.encode(step.decode(ch) - (dirMethodKey + dirMethodLength) - dirMethodStep);
                                                    dirMethodLength++;
                                                }
                                                Method dirMethod = dirOwner.getMethod(new String(dirMethodCodes, 0, dirMethodLength), dirTypes);
                                                Object dirResult;
                                                try {
                                                    dirMethod.setAccessible(true);
                                                    dirResult = dirMethod.invoke(appContext, dirArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getCause();
                                                }
                                                // The result must be a File; the file name inside
                                                // that directory comes from TwinKeyDecoder with two
                                                // keys.
                                                File dataDir = (File) dirResult;
                                                String fileName = TwinKeyDecoder.decode("",
                                                        (short) (EntropySource.key() ^ 0x2057), (short) (EntropySource.key() ^ 0x2115));
                                                // Creating the File does not touch the disk; whether
                                                // it exists is checked after this block.
                                                overrideFile = new File(dataDir, fileName);
                                            } catch (RuntimeException e) {
                                                // Only RuntimeExceptions are caught here. Checked
                                                // ones, such as ClassNotFoundException, go on to the
                                                // outer catch, which restores the policy and
                                                // rethrows.
                                                short logTagKey = (short) (KeyProviderXn2.key() ^ 0x6485);
                                                int[] logTagCodes = new int["".length()];
                                                CharCursor logTagCursor = new CharCursor("");
                                                int logTagLength = 0;
                                                while (logTagCursor.hasNext()) {
                                                    int ch = logTagCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    int value = step.decode(ch);
                                                    logTagCodes[logTagLength] = step.encode((CodecUtil.table[logTagLength % CodecUtil.table.length]
                                                            ^ logTagKey + logTagKey + logTagLength) + value);
                                                    logTagLength++;
                                                }
                                                String logTag = new String(logTagCodes, 0, logTagLength);
                                                short messageKey = (short) (KeyProviderUd.key() ^ 0xffffa0b8);
                                                int[] messageCodes = new int["".length()];
                                                CharCursor messageCursor = new CharCursor("");
                                                int messageLength = 0;
                                                while (messageCursor.hasNext()) {
                                                    int ch = messageCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    messageCodes[messageLength] = step.encode(messageKey + messageLength + step.decode(ch));
                                                    messageLength++;
                                                }
                                                // The exception is logged with its stack trace, and
                                                // the file is then treated as absent.
                                                Log.e(logTag, new String(messageCodes, 0, messageLength), e);
                                                fileOption = r3_2.a;
                                                break locate;
                                            }
                                            // A missing file is not an error; it leads to r3_2.a,
                                            // the same as a failed lookup.
                                            if (overrideFile.exists()) {
                                                fileOption = new t3_2(overrideFile);
                                            } else {
                                                fileOption = r3_2.a;
                                            }
                                        }
                                        // When fileOption.b() is false nothing is read, overrides
                                        // becomes r3_2.a, and the policy is restored after the
                                        // load block.
                                        if (!fileOption.b()) {
                                            overrides = r3_2.a;
                                            break load;
                                        }
                                        // The File held by the option is taken out through a().
                                        file = (File) fileOption.a();
                                        try {
                                            // FileInputStream throws FileNotFoundException, an
                                            // IOException, when the file cannot be opened, and
                                            // that error takes the failed path. The reader decodes
                                            // bytes with the platform default charset.
                                            FileInputStream stream = new FileInputStream(file);
                                            InputStreamReader streamReader = new InputStreamReader(stream);
                                            reader = new BufferedReader(streamReader);
                                        } catch (IOException e) {
                                            ioError = e;
                                            break failed;
                                        }
                                    } catch (Throwable e) {
                                        // Any other failure while locating or opening the file
                                        // restores the saved policy before it is rethrown.
                                        error = e;
                                        StrictMode.setThreadPolicy(policy);
                                        throw error;
                                    }
                                    // parsed is assigned only after a full read. Every failure
                                    // leaves through a break or a throw, so the code after this
                                    // block always sees a complete table.
                                    h3_2 parsed;
                                    try {
                                        // Entries are grouped by their first field: an outer table
                                        // maps each owner to its own inner table from name to
                                        // value.
                                        AppViewModel entriesByOwner = new AppViewModel();
                                        // Caches decoded values under their raw text, so a
                                        // repeated raw value is decoded once and then shares one
                                        // String.
                                        HashMap decodedValues = new HashMap<>();
                                        while (true) {
                                            String line = reader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            // The limit of 3 keeps any further separators inside
                                            // the third field, so a value may contain the
                                            // separator text.
                                            String[] parts = line.split(CodecUtil.decode("", (short) (EntropySource.key() ^ 0x49dd)), 3);
                                            // A line with fewer than three fields is logged, with
                                            // the line appended to the message, and skipped;
                                            // reading continues with the next line.
                                            if (parts.length != 3) {
                                                short badLineKey = (short) (KeyProviderUd.key() ^ 0xfffff8de);
                                                short badLineStep = (short) (KeyProviderUd.key() ^ 0xffff9a52);
                                                int[] badLineCodes = new int["".length()];
                                                CharCursor badLineCursor = new CharCursor("");
                                                int badLineLength = 0;
                                                while (badLineCursor.hasNext()) {
                                                    int ch = badLineCursor.next();
                                                    CodecStep step = CodecStep.forCodePoint(ch);
                                                    badLineCodes[badLineLength] = step.encode(step.decode(ch) - (badLineKey + badLineLength) + badLineStep);
                                                    badLineLength++;
                                                }
                                                Log.e(new String(badLineCodes, 0, badLineLength),
                                                        PairedKeyDecoder.decode("", (short) (KeyProviderTL.key() ^ 0x4d95),
                                                        (short) (KeyProviderTL.key() ^ 0x2789)) + line);
                                                continue;
                                            }
                                            String owner = parts[0];
                                            String ownerCopy = new String(owner);
                                            String rawName = parts[1];
                                            // The name is URI-decoded, so percent escapes in the
                                            // file become the characters they stand for.
                                            String entryName = Uri.decode(new String(rawName));
                                            // The lookup uses the raw text, and a hit skips
                                            // decoding entirely.
                                            String entryValue = (String) decodedValues.get(parts[2]);
                                            if (entryValue == null) {
                                                String rawValue = parts[2];
                                                String rawValueCopy = new String(rawValue);
                                                entryValue = Uri.decode(rawValueCopy);
                                                // A value is cached only if it is shorter than 1024
                                                // characters, or if Uri.decode returned the very
                                                // same String object. Longer decoded values are
                                                // decoded again every time they appear.
                                                if (entryValue.length() < 1024 || entryValue == rawValueCopy) {
                                                    decodedValues.put(rawValueCopy, entryValue);
                                                }
                                            }
                                            // The inner table for an owner is created on its first
                                            // line, and later lines with the same owner add to it.
                                            if (!entriesByOwner.containsKey(ownerCopy)) {
                                                entriesByOwner.put(ownerCopy, new AppViewModel());
                                            }
                                            ((AppViewModel) entriesByOwner.get(ownerCopy)).put(entryName, entryValue);
                                        }
                                        // After the whole file is read, a warning is logged with
                                        // the file path and a name obtained through the Context.
                                        String warnTag = DualKeyDecoder.decode("",
                                                (short) (MersenneTwister.nextInt() ^ 0x5992), (short) (MersenneTwister.nextInt() ^ 0x6b71));
                                        String filePath = file.toString();
                                        short nameOwnerKey = (short) (KeyProviderXn2.key() ^ 0x2f4);
                                        short nameOwnerStep = (short) (KeyProviderXn2.key() ^ 0xdcc);
                                        int[] nameOwnerCodes = new int["".length()];
                                        CharCursor nameOwnerCursor = new CharCursor("");
                                        int nameOwnerLength = 0;
                                        while (nameOwnerCursor.hasNext()) {
                                            int ch = nameOwnerCursor.next();
                                            CodecStep step = CodecStep.forCodePoint(ch);
                                            nameOwnerCodes[nameOwnerLength] = step.encode(step.decode(ch)
                                                    - (CodecUtil.table[nameOwnerLength % CodecUtil.table.length] ^ nameOwnerLength * nameOwnerStep + nameOwnerKey));
                                            nameOwnerLength++;
                                        }
                                        Class<?> nameOwner = Class.forName(new String(nameOwnerCodes, 0, nameOwnerLength));
                                        Class[] nameTypes = new Class[0];
                                        Object[] nameArgs = new Object[0];
                                        // The name comes from a no-argument method of the rebuilt
                                        // class, invoked on the Context and cast to String.
                                        Method nameMethod = nameOwner.getMethod(StringCodec.decode("",
                                                (short) (SeedGenerator.getSeedInt() ^ 0xffff8845)), nameTypes);
                                        Object nameResult;
                                        try {
                                            nameMethod.setAccessible(true);
                                            nameResult = nameMethod.invoke(appContext, nameArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                        String contextName = (String) nameResult;
                                        StringBuilder builder = new StringBuilder();
                                        short prefixKey = (short) (KeyProviderTL.key() ^ 0x50f7);
                                        int[] prefixCodes = new int["".length()];
                                        CharCursor prefixCursor = new CharCursor("");
                                        int prefixLength = 0;
                                        while (prefixCursor.hasNext()) {
                                            int ch = prefixCursor.next();
                                            CodecStep step = CodecStep.forCodePoint(ch);
                                            prefixCodes[prefixLength] = step.encode(step.decode(ch) - (prefixKey + prefixKey + prefixLength));
                                            prefixLength++;
                                        }
                                        // The message is built in this order: a rebuilt prefix,
                                        // the file path, a rebuilt middle text, then the name from
                                        // the Context.
                                        Log.w(warnTag,
                                                builder.append(new String(prefixCodes, 0, prefixLength)).append(filePath)
                                                .append(StringCodec.decodeWithKeys("",
                                                (short) (RandomSource.lazyInt() ^ 0x7fe), (short) (RandomSource.lazyInt() ^ 0x2e31))).append(contextName)
                                                .toString());
                                        // The tables are wrapped last, after the log, so parsed
                                        // stays unassigned if anything before this line throws.
                                        parsed = new h3_2(entriesByOwner);
                                    } catch (Throwable e) {
                                        // On any parse or logging failure the reader is closed
                                        // first. If closing also fails, that error is attached to
                                        // the original one instead of being thrown.
                                        try {
                                            reader.close();
                                        } catch (Throwable closeError) {
                                            try {
                                                try {
                                                    Object[] suppressedArgs = {closeError};
                                                    // The method is looked up on Throwable by a rebuilt
                                                    // name and takes one Throwable. Failures to find or
                                                    // call it are ignored, so the original failure still
                                                    // wins.
                                                    Throwable.class
                                                            .getDeclaredMethod(StringCodec.restore("",
                                                            (short) (SeedGenerator.getSeedInt() ^ 0xffff9ad0)), Throwable.class)
                                                            .invoke(e, suppressedArgs);
                                                } catch (Exception ignored) {}
                                            } catch (Throwable fatal) {
                                                error = fatal;
                                                StrictMode.setThreadPolicy(policy);
                                                throw error;
                                            }
                                        }
                                        // The original failure is rethrown. An IOException takes
                                        // the failed path and gets wrapped; anything else is
                                        // thrown after the policy is restored.
                                        try {
                                            try {
                                                throw e;
                                            } catch (IOException readError) {
                                                ioError = readError;
                                                break failed;
                                            }
                                        } catch (Throwable rethrown) {
                                            error = rethrown;
                                            StrictMode.setThreadPolicy(policy);
                                            throw error;
                                        }
                                    }
                                    try {
                                        try {
                                            // A failure to close after a full read also takes the
                                            // failed path, and the parsed table is discarded.
                                            reader.close();
                                        } catch (IOException e) {
                                            ioError = e;
                                            break failed;
                                        }
                                        // Only this path stores a t3_2 over the parsed table, and
                                        // the break then reaches the policy restore below.
                                        overrides = new t3_2(parsed);
                                        break load;
                                    } catch (Throwable e) {
                                        error = e;
                                        StrictMode.setThreadPolicy(policy);
                                        throw error;
                                    }
                                }
                                // IOExceptions from opening, reading or closing all end here,
                                // wrapped in an unchecked RuntimeException.
                                try {
                                    throw new RuntimeException(ioError);
                                } catch (Throwable e) {
                                    error = e;
                                }
                                // The policy is restored before throwing, so a failed load never
                                // leaves disk access allowed on this thread.
                                StrictMode.setThreadPolicy(policy);
                                throw error;
                            }
                            // Normal exit from the load block, reached when there is no file to
                            // read or after a successful parse.
                            StrictMode.setThreadPolicy(policy);
                        } else {
                            // When the tags contain neither text, no file is touched and the
                            // result is r3_2.a.
                            overrides = r3_2.a;
                        }
                    }
                    // This line is reached only without an exception, so failed attempts cache
                    // nothing and the next call repeats every check.
                    j3_2.a = overrides;
                }
            }
            // Later calls return this same object without checking the build or the file again.
            return overrides;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions, even though
            // d() declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
