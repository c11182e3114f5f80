/*
 * Keeps the link to a remote measurement service and moves work across it. Calls made while no
 * link exists are queued in pendingTasks and later replayed by runPendingTasks. uploadBatches
 * drains entries kept in a local SQLite database, in rounds of up to 100, and sends each one
 * through a ServiceClient. isServiceAvailable works out once whether the platform service can be
 * used, and connect uses that answer to choose between binding a service in this app and starting
 * a RemoteClient. buildAppInfo gathers identity values, a certificate hash, a health sample,
 * several ids and flags into the zzq passed with each call, and most methods first assert that
 * they run on the worker.
 */
package app.metadata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.o9_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import binding.ServiceBinder;
import cipher.AlphaKey;
import cipher.BetaKey;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import cipher.DeltaKey;
import cipher.EpsilonKey;
import cipher.EtaKey;
import cipher.GammaKey;
import cipher.StringCipher;
import cipher.StringDecoder;
import cipher.StringMask;
import cipher.StringScrambler;
import cipher.StringShift;
import cipher.StringTable;
import cipher.StringUnpacker;
import cipher.StringVault;
import cipher.ThetaKey;
import cipher.ZetaKey;
import lookup.PackageLookups;
import monitor.HealthMonitor;
import packages.PackageLookup;
import parcels.ParcelReadException;
import runnables.ReferenceTask;
import supervisor.ClientSupervisor;
import tasks.ServiceCallTask;
import text.Joiner;
import timing.Stopwatch;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Keeps the connection to the measurement service and hands queued work and stored entries to it.
 */
public final class UploadService extends ManagedComponent {
    /**
     * isConnected reports true exactly when this is non-null. disconnect always clears it, and
     * onDisconnected clears it before reconnecting.
     */
    public ServiceClient client;
    /**
     * Cache for isServiceAvailable. It is null until the first check and afterwards holds the
     * computed answer. It is volatile so that getServicesAvailable, which asserts no thread, sees
     * the latest write.
     */
    public volatile Boolean servicesAvailable;
    /**
     * Runnables waiting for a connection. runWhenConnected adds them and stops at 1000.
     * runPendingTasks runs them in insertion order and then empties the list.
     */
    public final ArrayList pendingTasks = new ArrayList<>();
    /**
     * Restarted by resetIdleTimer each time it schedules uploadAlarm.
     */
    public final Stopwatch clock;
    /**
     * Holds the connecting flag and the RemoteClient. Its monitor guards the check-and-set of
     * connecting in connect, and the same object is handed to the binder for both bind and unbind.
     */
    public final QrResultCoroutine connectionListener;
    /**
     * Scheduled by resetIdleTimer with the idleDisconnectDelay flag value.
     */
    public final UploadAlarm uploadAlarm;
    /**
     * Scheduled for 60000 ms each time a task is queued, and cancelled by runPendingTasks once the
     * queue has been drained.
     */
    public final UploadAlarm reconnectAlarm;

    /**
     * Both alarms get this service and the api client. The last argument, 0 or 1, is the only
     * difference between them shown here.
     */
    public UploadService(ApiClient apiClient) {
        super(apiClient);
        clock = new Stopwatch(apiClient.clock);
        connectionListener = new QrResultCoroutine(this);
        uploadAlarm = new UploadAlarm(this, apiClient, 0);
        reconnectAlarm = new UploadAlarm(this, apiClient, 1);
    }

    /**
     * Acts only when a client is set: it clears the client, logs the component and calls connect
     * again. A second callback, or one arriving after disconnect has cleared the client, therefore
     * does nothing and causes no reconnect.
     */
    public static void onDisconnected(UploadService upload, ComponentName component) {
        upload.assertOnWorker();
        if (upload.client != null) {
            upload.client = null;
            Diagnostics diagnostics = ((ApiClient) upload.owner).diagnostics;
            ApiClient.checkInitialized(diagnostics);
            diagnostics.verbose.logWith(component, "");
            upload.assertOnWorker();
            upload.connect();
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    /**
     * Sends stored entries and then the given parcelable through serviceClient. Each round reads
     * and deletes up to 100 entries, and the loop continues only while a round returns exactly
     * 100, for at most 1001 rounds. The parcelable joins the first round that returns fewer, so it
     * goes after every stored entry. With 250 stored entries the rounds read 100, 100 and 50, and
     * the parcelable follows the 50. With exactly 200, a third round reads 0 and sends only the
     * parcelable.
     */
    public final void uploadBatches(ServiceClient serviceClient, AbstractSafeParcelable parcelable, zzq appInfo) {
        try {
            assertOnWorker();
            assertInitialized();
            // Set to the read limit so that the first round always runs. After each round it holds
            // that round's read size, or 0 when the read produced nothing.
            int batchSize = 100;
            for (int attempt = 0; attempt < 1001 && batchSize == 100; attempt++) {
                ArrayList items = new ArrayList<>();
                EventStore store = ((ApiClient) owner).eventStore();
                // readError is the message logged with every SQLite failure below. idColumn is the
                // only column of the first query and column 0 of the entry query.
                String readError = StringVault.decode("", (short) (AlphaKey.get() ^ 0x6075));
                String idColumn = StringTable.decode("", (short) (BetaKey.get() ^ 0x1f42));
                store.assertOnWorker();
                // Stays null when the store is disabled, when openDatabase returns null, or when
                // all five tries fail. It becomes an empty list when the database file does not
                // exist. Both cases end the upload loop after this round.
                ArrayList stored = null;
                // Reads the entries kept in the local database and removes them from it
                readEntries:
                {
                    // A disabled store is skipped without touching the database, so only the
                    // caller's parcelable is sent.
                    if (store.disabled) {
                        break readEntries;
                    }
                    stored = new ArrayList<>();
                    ApiClient storeOwner = (ApiClient) store.owner;
                    Context context = storeOwner.context;
                    String databaseName = StringMask.decode("", (short) (AlphaKey.get() ^ 0x58c8),
                            (short) (AlphaKey.get() ^ 0x2727));
                    // A one-argument method is looked up by name on the named class and invoked on
                    // the context with databaseName. Its result is then used as the database File.
                    Class<?> contextClass = Class.forName(StringShift.decode("",
                            (short) (GammaKey.get() ^ 0xcfe), (short) (GammaKey.get() ^ 0x563b)));
                    Class[] parameterTypes = new Class[1];
                    {
                        short key = (short) (GammaKey.get() ^ 0x3fe6);
                        short step = (short) (GammaKey.get() ^ 0x2063);
                        // Builds the parameter type's class name one code point at a time. Each
                        // value is lowered by (position * step) XOR key; * binds tighter than ^,
                        // so position 2, step 3 and key 5 give 6 ^ 5 = 3.
                        int[] codePoints = new int["".length()];
                        CharCursor reader = new CharCursor("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            CodecStep codec = CodecStep.forCodePoint(ch);
                            codePoints[length] = codec.fromValue(codec.toValue(ch) - (length * step ^ key));
                            length++;
                        }
                        parameterTypes[0] = Class.forName(new String(codePoints, 0, length));
                    }
                    Object[] arguments = {databaseName};
                    String methodName;
                    {
                        // Here the amount subtracted is the KEYS entry for the position XOR
                        // (position * step + key), because + binds tighter than ^. An entry of 9
                        // with position 1, step 2 and key 4 gives 9 ^ 6 = 15. The entry index
                        // wraps with % so that positions past the table's end reuse it.
                        short key = (short) (DeltaKey.get() ^ 0xfffff5ba);
                        short step = (short) (DeltaKey.get() ^ 0xffff8a46);
                        int[] codePoints = new int["".length()];
                        CharCursor reader = new CharCursor("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            CodecStep codec = CodecStep.forCodePoint(ch);
                            codePoints[length] = codec.fromValue(codec.toValue(ch)
                                    - (StringTable.KEYS[length % StringTable.KEYS.length] ^ length * step + key));
                            length++;
                        }
                        methodName = new String(codePoints, 0, length);
                    }
                    Method method = contextClass.getMethod(methodName, parameterTypes);
                    Object databaseFile;
                    // invoke wraps any exception thrown by the target method in an
                    // InvocationTargetException. The catch unwraps it so the target's own
                    // exception propagates, and the outer catch passes it on through sneakyThrow.
                    try {
                        method.setAccessible(true);
                        databaseFile = method.invoke(context, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // With no file there is nothing to read. stored keeps the empty list made
                    // above, so batchSize becomes 0 and only the parcelable is sent.
                    if (!((File) databaseFile).exists()) {
                        break readEntries;
                    }
                    // Five tries. A lock sleeps and moves on, waiting 5, 25, 45, 65 and then 85 ms
                    // as delay grows. A full disk or any other SQLite error disables the store,
                    // and the loop still moves to the next try.
                    int delay = 5;
                    for (int tries = 0; tries < 5; tries++) {
                        SQLiteDatabase database = null;
                        Cursor cursor = null;
                        try {
                            // A null database means the store cannot be opened. It is marked
                            // disabled so that later calls skip it, and this round reads nothing.
                            database = store.openDatabase();
                            if (database == null) {
                                store.disabled = true;
                                stored = null;
                                break readEntries;
                            }
                            // The two queries, the delete and the commit run inside one
                            // transaction. The changes are marked to be kept only once
                            // setTransactionSuccessful is reached.
                            database.beginTransaction();
                            String selectionArg = StringCipher.decode("", (short) (DeltaKey.get() ^ 0xffffdd2b));
                            String table = StringTable.unscramble("", (short) (EpsilonKey.get() ^ 0x7137));
                            String[] newestColumns = {idColumn};
                            String newestSelection;
                            {
                                // Builds the first query's selection. The amount added is the KEYS
                                // entry XOR (2 * key + position * step), and the value is added
                                // after the XOR.
                                short key = (short) (GammaKey.get() ^ 0x538a);
                                short step = (short) (GammaKey.get() ^ 0x15cb);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    int value = codec.toValue(ch);
                                    codePoints[length] = codec.fromValue((StringTable.KEYS[length % StringTable.KEYS.length]
                                            ^ key + key + length * step) + value);
                                    length++;
                                }
                                newestSelection = new String(codePoints, 0, length);
                            }
                            String[] newestArgs = {selectionArg};
                            String newestOrder;
                            {
                                // Builds the first query's order. Each value is raised by 3 * key
                                // plus the position.
                                short key = (short) (ZetaKey.get() ^ 0xfffffce3);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(key + key + key + length + codec.toValue(ch));
                                    length++;
                                }
                                newestOrder = new String(codePoints, 0, length);
                            }
                            String newestLimit = StringTable.unmask("", (short) (EtaKey.get() ^ 0x5f21));
                            // The first query reads the id column under its own selection,
                            // argument, order and limit. Only the first row is used.
                            Cursor newestCursor = database.query(table, newestColumns, newestSelection, newestArgs, null,
                                    null, newestOrder, newestLimit);
                            long newestId;
                            try {
                                // An empty result gives -1, which the code below reads as "no id
                                // found".
                                newestId = newestCursor.moveToFirst() ? newestCursor.getLong(0) : -1L;
                            } finally {
                                // Closed in its own finally block, because the outer finally
                                // closes only the entry cursor.
                                newestCursor.close();
                            }
                            // Remains -1 unless at least one entry row is read. That value is what
                            // the delete receives when the table gives nothing back.
                            long lastRowId = -1L;
                            String rangeSelection;
                            String[] rangeArgs;
                            // When the first query found an id, the entry query gets a selection
                            // whose one argument is that id. Otherwise it reads with no selection
                            // at all.
                            if (newestId != -1L) {
                                rangeSelection = StringScrambler.decode("",
                                        (short) (ZetaKey.get() ^ 0xfffffd92),
                                        (short) (ZetaKey.get() ^ 0xffffc0c3));
                                rangeArgs = new String[1];
                                rangeArgs[0] = String.valueOf(newestId);
                            } else {
                                rangeSelection = null;
                                rangeArgs = null;
                            }
                            String entryTable = StringVault.unscramble("", (short) (GammaKey.get() ^ 0x66fb));
                            // Three columns are read, matching the cursor indexes used below:
                            // index 0 is the id, 1 an int type code and 2 a blob.
                            String[] entryColumns = new String[3];
                            entryColumns[0] = idColumn;
                            {
                                // The second column name is built by lowering each value by key
                                // XOR position.
                                short key = (short) (ZetaKey.get() ^ 0xffffd675);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (key ^ length));
                                    length++;
                                }
                                entryColumns[1] = new String(codePoints, 0, length);
                            }
                            entryColumns[2] = StringDecoder.decode("", (short) (GammaKey.get() ^ 0x6feb));
                            String entryOrder = StringUnpacker.decode("",
                                    (short) (EpsilonKey.get() ^ 0x3215),
                                    (short) (EpsilonKey.get() ^ 0x6437));
                            // Reads at most 100 rows in the given order. This limit is why a round
                            // of exactly 100 keeps the outer loop going.
                            cursor = database.query(entryTable, entryColumns, rangeSelection, rangeArgs,
                                    null, null, entryOrder, Integer.toString(100));
                            while (cursor.moveToNext()) {
                                // Taken before the type is checked, so it ends as the id of the
                                // last row read, whatever its type and whether or not it parsed.
                                lastRowId = cursor.getLong(0);
                                int type = cursor.getInt(1);
                                byte[] blob = cursor.getBlob(2);
                                // Type 0 holds a zzaw, 1 a zzli and 2 a zzac, each stored as
                                // parcel bytes. sendConditionalUserProperty writes zzac entries
                                // with type 2.
                                if (type == 0) {
                                    Parcel parcel = Parcel.obtain();
                                    zzaw event = null;
                                    try {
                                        // unmarshall leaves the read position at the end of the
                                        // data, so it is reset to 0 before CREATOR reads. The
                                        // finally block recycles the parcel on every path.
                                        parcel.unmarshall(blob, 0, blob.length);
                                        parcel.setDataPosition(0);
                                        event = zzaw.CREATOR.createFromParcel(parcel);
                                    } catch (ParcelReadException e) {
                                        Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                        ApiClient.checkInitialized(diagnostics);
                                        String message;
                                        {
                                            short key = (short) (GammaKey.get() ^ 0x6819);
                                            short step = (short) (GammaKey.get() ^ 0x1323);
                                            int[] codePoints = new int["".length()];
                                            CharCursor reader = new CharCursor("");
                                            int length = 0;
                                            while (reader.hasNext()) {
                                                int ch = reader.next();
                                                CodecStep codec = CodecStep.forCodePoint(ch);
                                                // This message adds (position * step) XOR key
                                                // instead of subtracting it.
                                                codePoints[length] = codec.fromValue((length * step ^ key) + codec.toValue(ch));
                                                length++;
                                            }
                                            message = new String(codePoints, 0, length);
                                        }
                                        diagnostics.error.log(message);
                                    } finally {
                                        parcel.recycle();
                                    }
                                    if (event != null) {
                                        stored.add(event);
                                    }
                                } else if (type == 1) {
                                    Parcel parcel = Parcel.obtain();
                                    zzli property = null;
                                    try {
                                        parcel.unmarshall(blob, 0, blob.length);
                                        parcel.setDataPosition(0);
                                        property = zzli.CREATOR.createFromParcel(parcel);
                                    } catch (ParcelReadException e) {
                                        Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                        ApiClient.checkInitialized(diagnostics);
                                        String message;
                                        {
                                            short key = (short) (ZetaKey.get() ^ 0xffff878b);
                                            int[] codePoints = new int["".length()];
                                            CharCursor reader = new CharCursor("");
                                            int length = 0;
                                            while (reader.hasNext()) {
                                                int ch = reader.next();
                                                CodecStep codec = CodecStep.forCodePoint(ch);
                                                int value = codec.toValue(ch);
                                                // The amount added is the KEYS entry XOR (2 * key +
                                                // position).
                                                codePoints[length] = codec.fromValue((StringTable.KEYS[length % StringTable.KEYS.length]
                                                        ^ key + key + length) + value);
                                                length++;
                                            }
                                            message = new String(codePoints, 0, length);
                                        }
                                        diagnostics.error.log(message);
                                    } finally {
                                        parcel.recycle();
                                    }
                                    if (property != null) {
                                        stored.add(property);
                                    }
                                } else if (type == 2) {
                                    Parcel parcel = Parcel.obtain();
                                    zzac conditionalProperty = null;
                                    try {
                                        parcel.unmarshall(blob, 0, blob.length);
                                        parcel.setDataPosition(0);
                                        // zzac rows go through the same unmarshall, rewind and
                                        // CREATOR sequence as the other two types.
                                        conditionalProperty = zzac.CREATOR.createFromParcel(parcel);
                                    } catch (ParcelReadException e) {
                                        Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                        ApiClient.checkInitialized(diagnostics);
                                        String message;
                                        {
                                            short key = (short) (ZetaKey.get() ^ 0xffffc7f2);
                                            int[] codePoints = new int["".length()];
                                            CharCursor reader = new CharCursor("");
                                            int length = 0;
                                            while (reader.hasNext()) {
                                                int ch = reader.next();
                                                CodecStep codec = CodecStep.forCodePoint(ch);
                                                // The message is built by raising each value by key
                                                // plus position.
                                                codePoints[length] = codec.fromValue(key + length + codec.toValue(ch));
                                                length++;
                                            }
                                            message = new String(codePoints, 0, length);
                                        }
                                        diagnostics.error.log(message);
                                    } finally {
                                        parcel.recycle();
                                    }
                                    if (conditionalProperty != null) {
                                        stored.add(conditionalProperty);
                                    }
                                } else if (type == 3) {
                                    Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                    ApiClient.checkInitialized(diagnostics);
                                    Logger2 warning = diagnostics.warning;
                                    String message;
                                    {
                                        short key = (short) (GammaKey.get() ^ 0x2db0);
                                        int[] codePoints = new int["".length()];
                                        CharCursor reader = new CharCursor("");
                                        int length = 0;
                                        while (reader.hasNext()) {
                                            int ch = reader.next();
                                            CodecStep codec = CodecStep.forCodePoint(ch);
                                            // Each value is lowered by key plus position.
                                            codePoints[length] = codec.fromValue(codec.toValue(ch) - (key + length));
                                            length++;
                                        }
                                        message = new String(codePoints, 0, length);
                                    }
                                    warning.log(message);
                                } else {
                                    Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                    ApiClient.checkInitialized(diagnostics);
                                    Logger2 error = diagnostics.error;
                                    String message = StringMask.decode("",
                                            (short) (ThetaKey.get() ^ 0x6b72),
                                            (short) (ThetaKey.get() ^ 0x1fcf));
                                    error.log(message);
                                }
                            }
                            String deleteTable = StringShift.decode("",
                                    (short) (GammaKey.get() ^ 0x7d58),
                                    (short) (GammaKey.get() ^ 0x571e));
                            String deleteSelection;
                            {
                                // The delete selection lowers each value by (position * step) XOR
                                // key, the same rule used for the parameter type name above.
                                short key = (short) (GammaKey.get() ^ 0x622);
                                short step = (short) (GammaKey.get() ^ 0x16b1);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (length * step ^ key));
                                    length++;
                                }
                                deleteSelection = new String(codePoints, 0, length);
                            }
                            // The delete's one argument is lastRowId, which is -1 when no row was
                            // read.
                            String[] deleteArgs = new String[1];
                            deleteArgs[0] = Long.toString(lastRowId);
                            // Fewer deleted rows than parsed entries is logged as an error. It
                            // neither stops the commit nor keeps the entries from being sent. Only
                            // parsed entries are counted, so type 3 or unknown rows do not raise
                            // the expected number.
                            if (database.delete(deleteTable, deleteSelection, deleteArgs) < stored.size()) {
                                Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                                ApiClient.checkInitialized(diagnostics);
                                Logger2 error = diagnostics.error;
                                String message = StringMask.unscramble("",
                                        (short) (ThetaKey.get() ^ 0x769d),
                                        (short) (ThetaKey.get() ^ 0x14e8));
                                error.log(message);
                            }
                            // Marks the transaction to be kept, ends it and leaves the whole block
                            // with stored holding the parsed entries.
                            database.setTransactionSuccessful();
                            database.endTransaction();
                            break readEntries;
                        } catch (SQLiteFullException e) {
                            Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            diagnostics.error.logWith(e, readError);
                            store.disabled = true;
                        } catch (SQLiteDatabaseLockedException e) {
                            // The wait before the next try grows by 20 ms for each lock met.
                            SystemClock.sleep(delay);
                            delay += 20;
                        } catch (SQLiteException e) {
                            // A transaction still open is ended without being marked successful,
                            // before the error is logged.
                            if (database != null && database.inTransaction()) {
                                database.endTransaction();
                            }
                            Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            diagnostics.error.logWith(e, readError);
                            store.disabled = true;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                            if (database != null) {
                                database.close();
                            }
                        }
                    }
                    // Reached only when all five tries end without a commit and without a null
                    // database. A warning is logged and stored set to null.
                    Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
                    ApiClient.checkInitialized(diagnostics);
                    String message;
                    {
                        // Each value is raised by 2 * key plus position.
                        short key = (short) (EtaKey.get() ^ 0x7678);
                        int[] codePoints = new int["".length()];
                        CharCursor reader = new CharCursor("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            CodecStep codec = CodecStep.forCodePoint(ch);
                            codePoints[length] = codec.fromValue(key + key + length + codec.toValue(ch));
                            length++;
                        }
                        message = new String(codePoints, 0, length);
                    }
                    diagnostics.warning.log(message);
                    stored = null;
                }
                // A null result counts as an empty read, so batchSize 0 ends the loop.
                if (stored != null) {
                    items.addAll(stored);
                    batchSize = stored.size();
                } else {
                    batchSize = 0;
                }
                // The caller's parcelable joins only the final round, after that round's stored
                // entries. A null parcelable adds nothing.
                if (parcelable != null && batchSize < 100) {
                    items.add(parcelable);
                }
                int size = items.size();
                // Each item goes to the matching ServiceClient call for its type. A
                // RemoteException is logged and the remaining items are still sent.
                for (int index = 0; index < size; index++) {
                    AbstractSafeParcelable item = (AbstractSafeParcelable) items.get(index);
                    if (item instanceof zzaw) {
                        try {
                            serviceClient.sendEvent((zzaw) item, appInfo);
                        } catch (RemoteException e) {
                            Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            String message;
                            {
                                short key = (short) (ZetaKey.get() ^ 0xffffb6cf);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    // Each value is lowered by 2 * key plus position.
                                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (key + key + length));
                                    length++;
                                }
                                message = new String(codePoints, 0, length);
                            }
                            diagnostics.error.logWith(e, message);
                        }
                    } else if (item instanceof zzli) {
                        try {
                            serviceClient.sendUserProperty((zzli) item, appInfo);
                        } catch (RemoteException e) {
                            Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            String message = StringCipher.unscramble("",
                                    (short) (AlphaKey.get() ^ 0x78d4), (short) (AlphaKey.get() ^ 0x1614));
                            diagnostics.error.logWith(e, message);
                        }
                    } else if (item instanceof zzac) {
                        try {
                            serviceClient.sendConditionalProperty((zzac) item, appInfo);
                        } catch (RemoteException e) {
                            Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            String message;
                            {
                                short key = (short) (EtaKey.get() ^ 0x4437);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    // Each value is raised by 3 * key plus position.
                                    codePoints[length] = codec.fromValue(key + key + key + length + codec.toValue(ch));
                                    length++;
                                }
                                message = new String(codePoints, 0, length);
                            }
                            diagnostics.error.logWith(e, message);
                        }
                    } else {
                        // An item of any other type is logged and skipped.
                        Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(diagnostics);
                        String message = StringTable.unmask("", (short) (AlphaKey.get() ^ 0x27f4));
                        diagnostics.error.log(message);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the property as a type 2 entry, which uploadBatches reads back as a zzac. If its
     * marshalled bytes exceed 131072 (128 KiB), the property is logged and stored is false
     * instead. Either way a ServiceCallTask is created with the stored flag, a new zzac built from
     * the property, the property itself and a fresh zzq that includes the health sample.
     * runWhenConnected runs that task now or queues it.
     */
    public final void sendConditionalUserProperty(zzac property) {
        assertOnWorker();
        assertInitialized();
        EventStore store = ((ApiClient) owner).eventStore();
        MeasurementUtils utils = ((ApiClient) store.owner).utils;
        ApiClient.checkReady(utils);
        byte[] bytes = MeasurementUtils.marshal(property);
        boolean stored;
        if (bytes.length > 131072) {
            Diagnostics diagnostics = ((ApiClient) store.owner).diagnostics;
            ApiClient.checkInitialized(diagnostics);
            diagnostics.errorNotMonitored.log("");
            stored = false;
        } else {
            // storeEntry's result becomes the task's stored flag, so the task knows whether the
            // entry also sits in the database.
            stored = store.storeEntry(2, bytes);
        }
        zzac copy = new zzac(property);
        zzq appInfo = buildAppInfo(true);
        runWhenConnected(new ServiceCallTask(this, appInfo, stored, copy, property, 4));
    }

    /**
     * True exactly when client is set. A connection that is still being made reports false.
     */
    public final boolean isConnected() {
        assertOnWorker();
        assertInitialized();
        return client != null;
    }

    /**
     * When the platform service is not available, no minimum applies and the answer is true. When
     * it is available, serviceVersion must be at least the minServiceVersion flag value. For
     * example, a flag of 100 and version 99 give false.
     */
    public final boolean isServiceVersionSufficient() {
        assertOnWorker();
        assertInitialized();
        if (isServiceAvailable()) {
            MeasurementUtils utils = ((ApiClient) owner).utils;
            ApiClient.checkReady(utils);
            return utils.serviceVersion() >= ((Integer) ConfigFlags.minServiceVersion.get(null)).intValue();
        }
        return true;
    }

    /**
     * Returns the cached answer after the first call. A stored preference of true is used as it
     * is. Otherwise a clientType of 1 counts as available, and any other type asks
     * GoogleApiAvailabilityLight, passing 12451000 as the minimum version. The answer is written
     * back only on paths that leave persist set, and never when it is false on the package side.
     */
    public final boolean isServiceAvailable() {
        assertOnWorker();
        assertInitialized();
        if (servicesAvailable == null) {
            assertOnWorker();
            assertInitialized();
            PersistedConfig config = ((ApiClient) owner).config;
            ApiClient.checkReady(config);
            config.assertOnWorker();
            boolean contains = config.preferences().contains("");
            boolean available = false;
            Boolean storedValue;
            // The preference is read only when present, so storedValue tells a missing value
            // (null) apart from a stored false.
            if (!contains) {
                storedValue = null;
            } else {
                storedValue = config.preferences().getBoolean("", false);
            }
            boolean result = true;
            // Only a stored true skips the check. Missing and false both lead to a fresh check.
            if (storedValue == null || !storedValue) {
                boolean persist = true;
                AppIdentity identity = ((ApiClient) owner).identity();
                identity.assertInitialized();
                if (identity.clientType != 1) {
                    Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                    ApiClient.checkInitialized(diagnostics);
                    diagnostics.verbose.log("");
                    MeasurementUtils utils = ((ApiClient) owner).utils;
                    ApiClient.checkReady(utils);
                    // The status values are ConnectionResult codes. 0 (success) counts as
                    // available and 1 (missing) as unavailable, and both are persisted. 3
                    // (disabled), 9 (invalid) and unlisted codes count as unavailable and are not
                    // persisted. 18 (updating) counts as available and is persisted.
                    int status = GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(((ApiClient) utils.owner).context, 12451000);
                    if (status == 0) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.verbose.log("");
                        available = true;
                    } else if (status == 1) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.verbose.log("");
                    } else if (status == 2) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.debug.log("");
                        MeasurementUtils versionUtils = ((ApiClient) owner).utils;
                        ApiClient.checkReady(versionUtils);
                        if (versionUtils.serviceVersion() >= 17443) {
                            if (storedValue != null) {
                                persist = false;
                            }
                            available = persist;
                            persist = false;
                        }
                    } else if (status == 3) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.warning.log("");
                        persist = false;
                    } else if (status == 9) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.warning.log("");
                        persist = false;
                    } else if (status == 18) {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        statusDiagnostics.warning.log("");
                        available = true;
                    } else {
                        Diagnostics statusDiagnostics = ((ApiClient) owner).diagnostics;
                        ApiClient.checkInitialized(statusDiagnostics);
                        // Unlisted codes are logged together with their value so that they can be
                        // told apart.
                        statusDiagnostics.warning.logWith(status, "");
                        persist = false;
                    }
                } else {
                    available = true;
                }
                // An unavailable result on the package side logs an error and is not written, even
                // when persist is set.
                if (!available && ((ApiClient) owner).settings.isPackageSide()) {
                    Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                    ApiClient.checkInitialized(diagnostics);
                    diagnostics.error.log("");
                } else if (persist) {
                    PersistedConfig persistConfig = ((ApiClient) owner).config;
                    ApiClient.checkReady(persistConfig);
                    persistConfig.assertOnWorker();
                    SharedPreferences.Editor editor = persistConfig.preferences().edit();
                    editor.putBoolean("", available);
                    editor.apply();
                }
                result = available;
            }
            // Set on every path, so every later call returns the cache straight away.
            servicesAvailable = result;
        }
        return servicesAvailable;
    }

    /**
     * Assembles the zzq passed with service calls. The health sample is read only when
     * includeHealthSample is true, and reading it can start a new window. The method also computes
     * and caches the signing certificate hash when needed, and resolves an instance id, a random
     * id, an installation id and the target SDK as the flags allow. 76003 is passed as a fixed
     * value. Throwables are rethrown unchanged through sneakyThrow.
     */
    public final zzq buildAppInfo(boolean includeHealthSample) {
        try {
            AppIdentity identity = ((ApiClient) owner).identity();
            String healthSample;
            if (includeHealthSample) {
                Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                ApiClient.checkInitialized(diagnostics);
                PersistedConfig config = ((ApiClient) diagnostics.owner).config;
                ApiClient.checkReady(config);
                if (config.healthMonitor != null) {
                    PersistedConfig monitorConfig = ((ApiClient) diagnostics.owner).config;
                    ApiClient.checkReady(monitorConfig);
                    HealthMonitor monitor = monitorConfig.healthMonitor;
                    ((PersistedConfig) monitor.config).assertOnWorker();
                    ((PersistedConfig) monitor.config).assertOnWorker();
                    // A start of 0 means no window has begun. A new window is started, and no
                    // sample is reported.
                    long start = ((PersistedConfig) monitor.config).preferences().getLong((String) monitor.startKey, 0L);
                    long elapsed;
                    if (start == 0L) {
                        monitor.resetStart();
                        elapsed = 0L;
                    } else {
                        // abs keeps elapsed non-negative even when the stored start lies after the
                        // current clock.
                        elapsed = Math.abs(start - System.currentTimeMillis());
                    }
                    long interval = monitor.interval;
                    Pair pair;
                    // With an interval of 1000 ms, an elapsed time of 600 reports nothing and
                    // keeps the window. 1500 reads the stored value and count and starts a new
                    // window. 2500 starts a new window and drops the data without reporting it.
                    if (elapsed >= interval) {
                        if (elapsed <= interval + interval) {
                            String value = ((PersistedConfig) monitor.config).preferences()
                                    .getString((String) monitor.valueKey, null);
                            long count = ((PersistedConfig) monitor.config).preferences()
                                    .getLong((String) monitor.countKey, 0L);
                            monitor.resetStart();
                            // A missing value or a count of 0 gives emptySample, which below is
                            // handled the same as no sample.
                            if (value != null && count > 0L) {
                                Long boxedCount = count;
                                pair = new Pair<>(value, boxedCount);
                            } else {
                                pair = PersistedConfig.emptySample;
                            }
                        } else {
                            monitor.resetStart();
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null && pair != PersistedConfig.emptySample) {
                        String countText = String.valueOf(pair.second);
                        String value = (String) pair.first;
                        // The sample is the count, a separator and the value, joined in that
                        // order.
                        healthSample = Joiner.join(countText, StringScrambler.decode("",
                                (short) (BetaKey.get() ^ 0x5dec), (short) (BetaKey.get() ^ 0x6237)), value);
                    } else {
                        healthSample = null;
                    }
                } else {
                    healthSample = null;
                }
            } else {
                healthSample = null;
            }
            identity.assertOnWorker();
            String appId = identity.appId();
            String gmpAppId = identity.gmpAppId();
            identity.assertInitialized();
            String appVersion = identity.appVersion;
            identity.assertInitialized();
            long appVersionCode = identity.appVersionCode;
            identity.assertInitialized();
            // checkNotNull throws when the installer package is null, so the zzq is never built
            // without one.
            Preconditions.checkNotNull(identity.installerPackage);
            String installerPackage = identity.installerPackage;
            ((ApiClient) identity.owner).settings.refresh();
            identity.assertInitialized();
            identity.assertOnWorker();
            long certHash = identity.devCertHash;
            // A hash of 0 means not computed. The result is stored in devCertHash, so a -1 from a
            // missing digest or missing signatures stays cached. A 0 from a debug signature, a
            // null manager or a NameNotFoundException is computed again on the next call.
            if (certHash == 0L) {
                MeasurementUtils utils = ((ApiClient) identity.owner).utils;
                ApiClient.checkReady(utils);
                Context context = ((ApiClient) identity.owner).context;
                // Two no-argument methods are looked up by name on named classes and invoked on
                // the context. The first result is the package name, which must not be empty. The
                // second is cast to PackageManager.
                Class<?> contextClass = Class.forName(StringVault.unscramble("",
                        (short) (AlphaKey.get() ^ 0x5358)));
                Class[] nameParameterTypes = new Class[0];
                Object[] nameArguments = new Object[0];
                Method nameGetter = contextClass.getMethod(StringDecoder.unscramble("",
                        (short) (AlphaKey.get() ^ 0x3154)), nameParameterTypes);
                Object nameResult;
                try {
                    nameGetter.setAccessible(true);
                    nameResult = nameGetter.invoke(context, nameArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String packageName = (String) nameResult;
                utils.assertOnWorker();
                Preconditions.checkNotEmpty(packageName);
                Class<?> managerOwnerClass = Class.forName(StringDecoder.decode("",
                        (short) (ZetaKey.get() ^ 0xffffcec1)));
                Class[] managerParameterTypes = new Class[0];
                Object[] managerArguments = new Object[0];
                Method managerGetter = managerOwnerClass.getMethod(StringUnpacker.decode("",
                        (short) (GammaKey.get() ^ 0x7d7b), (short) (GammaKey.get() ^ 0x233f)), managerParameterTypes);
                Object managerResult;
                try {
                    managerGetter.setAccessible(true);
                    managerResult = managerGetter.invoke(context, managerArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PackageManager manager = (PackageManager) managerResult;
                MessageDigest digest = MeasurementUtils.messageDigest();
                certHash = -1L;
                computeHash:
                {
                    // Without a digest an error is logged and the hash stays -1.
                    if (digest == null) {
                        Diagnostics diagnostics = ((ApiClient) utils.owner).diagnostics;
                        ApiClient.checkInitialized(diagnostics);
                        String message;
                        {
                            short key = (short) (EtaKey.get() ^ 0xce2);
                            short step = (short) (EtaKey.get() ^ 0x476c);
                            int[] codePoints = new int["".length()];
                            CharCursor reader = new CharCursor("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int ch = reader.next();
                                CodecStep codec = CodecStep.forCodePoint(ch);
                                codePoints[length] = codec.fromValue((length * step ^ key) + codec.toValue(ch));
                                length++;
                            }
                            message = new String(codePoints, 0, length);
                        }
                        diagnostics.error.log(message);
                    } else {
                        if (manager != null) {
                            try {
                                // A debug-signed package gives 0, and no signature is read.
                                if (utils.hasDebugSignature(context, packageName)) {
                                    certHash = 0L;
                                    break computeHash;
                                }
                                PackageLookup lookup = PackageLookups.forContext(context);
                                Context ownerContext = ((ApiClient) utils.owner).context;
                                String ownerClassName;
                                {
                                    // Builds the class name by adding the KEYS entry XOR (2 * key
                                    // + position) to each value.
                                    short key = (short) (ZetaKey.get() ^ 0xffffce96);
                                    int[] codePoints = new int["".length()];
                                    CharCursor reader = new CharCursor("");
                                    int length = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.next();
                                        CodecStep codec = CodecStep.forCodePoint(ch);
                                        int value = codec.toValue(ch);
                                        codePoints[length] = codec.fromValue((StringTable.KEYS[length % StringTable.KEYS.length]
                                                ^ key + key + length) + value);
                                        length++;
                                    }
                                    ownerClassName = new String(codePoints, 0, length);
                                }
                                // A no-argument method on that class is invoked on the owner's
                                // context, and its String result names the package whose
                                // signatures are read.
                                Class<?> ownerClass = Class.forName(ownerClassName);
                                Class[] ownerParameterTypes = new Class[0];
                                Object[] ownerArguments = new Object[0];
                                String ownerMethodName;
                                {
                                    short key = (short) (AlphaKey.get() ^ 0x1f19);
                                    int[] codePoints = new int["".length()];
                                    CharCursor reader = new CharCursor("");
                                    int length = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.next();
                                        CodecStep codec = CodecStep.forCodePoint(ch);
                                        codePoints[length] = codec.fromValue(key + length + codec.toValue(ch));
                                        length++;
                                    }
                                    ownerMethodName = new String(codePoints, 0, length);
                                }
                                Method ownerMethod = ownerClass.getMethod(ownerMethodName, ownerParameterTypes);
                                Object ownerResult;
                                try {
                                    ownerMethod.setAccessible(true);
                                    ownerResult = ownerMethod.invoke(ownerContext, ownerArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // Only the first signature's bytes are hashed, and digestToLong
                                // turns the digest into the long. When there are no signatures, a
                                // warning is logged and the hash stays -1.
                                Signature[] signatures = lookup.packageInfo(64, (String) ownerResult).signatures;
                                if (signatures != null && signatures.length > 0) {
                                    certHash = MeasurementUtils.digestToLong(digest.digest(signatures[0].toByteArray()));
                                    break computeHash;
                                }
                                Diagnostics diagnostics = ((ApiClient) utils.owner).diagnostics;
                                ApiClient.checkInitialized(diagnostics);
                                Logger2 warning = diagnostics.warning;
                                String message = StringTable.decode("", (short) (ThetaKey.get() ^ 0x366b));
                                warning.log(message);
                                break computeHash;
                            } catch (PackageManager.NameNotFoundException e) {
                                Diagnostics diagnostics = ((ApiClient) utils.owner).diagnostics;
                                ApiClient.checkInitialized(diagnostics);
                                String message;
                                {
                                    short key = (short) (ZetaKey.get() ^ 0xfffffbee);
                                    short offset = (short) (ZetaKey.get() ^ 0xffffd7bd);
                                    int[] codePoints = new int["".length()];
                                    CharCursor reader = new CharCursor("");
                                    int length = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.next();
                                        CodecStep codec = CodecStep.forCodePoint(ch);
                                        // Each value is lowered by key plus position and then
                                        // raised by offset.
                                        codePoints[length] = codec.fromValue(codec.toValue(ch) - (key + length) + offset);
                                        length++;
                                    }
                                    message = new String(codePoints, 0, length);
                                }
                                diagnostics.error.logWith(e, message);
                            }
                        }
                        // Reached with a null manager or after a NameNotFoundException. The other
                        // paths break out before this line.
                        certHash = 0L;
                    }
                }
                identity.devCertHash = certHash;
            }
            boolean enabled = ((ApiClient) identity.owner).isEnabled();
            PersistedConfig launchConfig = ((ApiClient) identity.owner).config;
            ApiClient.checkReady(launchConfig);
            // firstLaunch is simply the negation of the config's launched flag.
            boolean firstLaunch = !launchConfig.launched;
            identity.assertOnWorker();
            String instanceId;
            // The labeled block leaves with an id only through the break after a successful id
            // call. Every other path ends at the null assignment at its end: a disabled client,
            // the disableInstanceId flag, a missing class, or a throwing or null provider.
            resolveInstanceId:
            {
                if (((ApiClient) identity.owner).isEnabled()) {
                    da_2.b.a.d();
                    if (((ApiClient) identity.owner).settings.isFeatureEnabled(null, ConfigFlags.disableInstanceId)) {
                        Diagnostics diagnostics = ((ApiClient) identity.owner).diagnostics;
                        ApiClient.checkInitialized(diagnostics);
                        String message = StringShift.decode("",
                                (short) (ThetaKey.get() ^ 0x29e2), (short) (ThetaKey.get() ^ 0x5b5f));
                        diagnostics.verbose.log(message);
                    } else {
                        try {
                            Context context = ((ApiClient) identity.owner).context;
                            String contextClassName;
                            {
                                // Builds the context class name by lowering each value by
                                // (position * step) XOR key.
                                short key = (short) (GammaKey.get() ^ 0x7a20);
                                short step = (short) (GammaKey.get() ^ 0x169);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (length * step ^ key));
                                    length++;
                                }
                                contextClassName = new String(codePoints, 0, length);
                            }
                            Class<?> contextClass = Class.forName(contextClassName);
                            Class[] parameterTypes = new Class[0];
                            Object[] arguments = new Object[0];
                            String loaderMethodName;
                            {
                                short key = (short) (DeltaKey.get() ^ 0xffffddd7);
                                short step = (short) (DeltaKey.get() ^ 0xffffb02a);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(codec.toValue(ch)
                                            - (StringTable.KEYS[length % StringTable.KEYS.length] ^ length * step + key));
                                    length++;
                                }
                                loaderMethodName = new String(codePoints, 0, length);
                            }
                            // The method found here is invoked on the context, and its result is
                            // used as the ClassLoader that loads the provider.
                            Method loaderGetter = contextClass.getMethod(loaderMethodName, parameterTypes);
                            Object loaderResult;
                            try {
                                loaderGetter.setAccessible(true);
                                loaderResult = loaderGetter.invoke(context, arguments);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            ClassLoader loader = (ClassLoader) loaderResult;
                            String providerClassName;
                            {
                                short key = (short) (GammaKey.get() ^ 0x1fbb);
                                int[] codePoints = new int["".length()];
                                CharCursor reader = new CharCursor("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    int ch = reader.next();
                                    CodecStep codec = CodecStep.forCodePoint(ch);
                                    codePoints[length] = codec.fromValue(key + key + length + codec.toValue(ch));
                                    length++;
                                }
                                providerClassName = new String(codePoints, 0, length);
                            }
                            // Loading goes through the context's class loader. A
                            // ClassNotFoundException is caught below and leaves the id null.
                            Class<?> providerClass = loader.loadClass(providerClassName);
                            if (providerClass != null) {
                                String instanceMethodName;
                                {
                                    short key = (short) (AlphaKey.get() ^ 0x7d54);
                                    int[] codePoints = new int["".length()];
                                    CharCursor reader = new CharCursor("");
                                    int length = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.next();
                                        CodecStep codec = CodecStep.forCodePoint(ch);
                                        codePoints[length] = codec.fromValue(codec.toValue(ch) - (key + key + length));
                                        length++;
                                    }
                                    instanceMethodName = new String(codePoints, 0, length);
                                }
                                Object provider = null;
                                boolean found = false;
                                try {
                                    // A static method taking a Context gives the provider. If it
                                    // throws, a warning is logged; a null provider leaves found
                                    // false, so the id call is skipped.
                                    provider = providerClass.getDeclaredMethod(instanceMethodName, Context.class)
                                            .invoke(null, ((ApiClient) identity.owner).context);
                                    found = provider != null;
                                } catch (Exception e) {
                                    Diagnostics diagnostics = ((ApiClient) identity.owner).diagnostics;
                                    ApiClient.checkInitialized(diagnostics);
                                    String message = StringTable.unmask("", (short) (ThetaKey.get() ^ 0x6a7d));
                                    diagnostics.warningNotMonitored.log(message);
                                }
                                if (found) {
                                    String idMethodName = StringCipher.unscramble("",
                                            (short) (BetaKey.get() ^ 0x3b22), (short) (BetaKey.get() ^ 0x1a42));
                                    try {
                                        // A no-argument method on the provider returns the id. If
                                        // it fails, a warning is logged and the id ends up null.
                                        instanceId = (String) providerClass.getDeclaredMethod(idMethodName).invoke(provider);
                                        break resolveInstanceId;
                                    } catch (Exception e) {
                                        Diagnostics diagnostics = ((ApiClient) identity.owner).diagnostics;
                                        ApiClient.checkInitialized(diagnostics);
                                        String message;
                                        {
                                            short key = (short) (ZetaKey.get() ^ 0xffffc458);
                                            int[] codePoints = new int["".length()];
                                            CharCursor reader = new CharCursor("");
                                            int length = 0;
                                            while (reader.hasNext()) {
                                                int ch = reader.next();
                                                CodecStep codec = CodecStep.forCodePoint(ch);
                                                codePoints[length] = codec.fromValue(key + key + key + length + codec.toValue(ch));
                                                length++;
                                            }
                                            message = new String(codePoints, 0, length);
                                        }
                                        diagnostics.warningMonitored.log(message);
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            // the instance id provider is not part of this app
                        }
                    }
                }
                instanceId = null;
            }
            ApiClient identityOwner = (ApiClient) identity.owner;
            PersistedConfig openConfig = identityOwner.config;
            ApiClient.checkReady(openConfig);
            // startTime is the earlier of the client's start and the stored first-open time,
            // unless first open is 0. A start of 5000 and a first open of 3000 give 3000. A first
            // open of 0 keeps 5000.
            long firstOpen = openConfig.firstOpenTime.get();
            long startTime = identityOwner.startTime;
            if (firstOpen != 0L) {
                startTime = Math.min(startTime, firstOpen);
            }
            identity.assertInitialized();
            int clientType = identity.clientType;
            Boolean adsFlag = ((ApiClient) identity.owner).settings
                    .booleanFlag(StringScrambler.decode("",
                    (short) (BetaKey.get() ^ 0x19ce), (short) (BetaKey.get() ^ 0x1af1)));
            // A missing flag counts as enabled.
            boolean adsEnabled = adsFlag == null || adsFlag;
            PersistedConfig flagConfig = ((ApiClient) identity.owner).config;
            ApiClient.checkReady(flagConfig);
            flagConfig.assertOnWorker();
            boolean storedFlag = flagConfig.preferences().getBoolean(StringVault.unscramble("",
                    (short) (ThetaKey.get() ^ 0x3a09)), false);
            identity.assertInitialized();
            String providerId = identity.providerId;
            RuntimeConfig settings = ((ApiClient) identity.owner).settings;
            String invertedFlagName;
            {
                short key = (short) (BetaKey.get() ^ 0x2a15);
                int[] codePoints = new int["".length()];
                CharCursor reader = new CharCursor("");
                int length = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CodecStep codec = CodecStep.forCodePoint(ch);
                    // Each value is lowered by key XOR position.
                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (key ^ length));
                    length++;
                }
                invertedFlagName = new String(codePoints, 0, length);
            }
            Boolean invertedSource = settings.booleanFlag(invertedFlagName);
            // The flag is negated, but null stays null, so an absent flag stays absent in the zzq.
            Boolean inverted = invertedSource == null ? null : Boolean.valueOf(!invertedSource.booleanValue());
            long dynamiteVersion = identity.dynamiteVersion;
            List safelistedEvents = identity.safelistedEvents;
            PersistedConfig consentConfig = ((ApiClient) identity.owner).config;
            ApiClient.checkReady(consentConfig);
            String consent = consentConfig.consent().serialize();
            // Made once per identity and then reused. 16 random bytes are read as a non-negative
            // BigInteger in the range 0 to 2^128 - 1. It is formatted with Locale.US so that the
            // digits do not depend on the device locale.
            if (identity.randomId == null) {
                MeasurementUtils utils = ((ApiClient) identity.owner).utils;
                ApiClient.checkReady(utils);
                Object[] formatArguments = new Object[1];
                byte[] bytes = new byte[16];
                utils.random().nextBytes(bytes);
                Locale locale = Locale.US;
                formatArguments[0] = new BigInteger(1, bytes);
                String format;
                {
                    short key = (short) (DeltaKey.get() ^ 0xffffc328);
                    int[] codePoints = new int["".length()];
                    CharCursor reader = new CharCursor("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CodecStep codec = CodecStep.forCodePoint(ch);
                        codePoints[length] = codec.fromValue(codec.toValue(ch)
                                - (StringTable.KEYS[length % StringTable.KEYS.length] ^ key + length));
                        length++;
                    }
                    format = new String(codePoints, 0, length);
                }
                identity.randomId = String.format(locale, format, formatArguments);
            }
            String randomId = identity.randomId;
            o9_2.a();
            long targetSdk = 0L;
            String installationId;
            // When collectInstallationId is on, an existing id older than 86400000 ms (one day)
            // with no recorded error is refreshed, and a missing id is always fetched. An id
            // fetched 90000000 ms ago with no error is refreshed. A recorded error keeps the old
            // id. A fetch time of 0 skips the age check.
            if (((ApiClient) identity.owner).settings.isFeatureEnabled(null, ConfigFlags.collectInstallationId)) {
                identity.assertOnWorker();
                long fetchedAt = identity.installationIdTime;
                if (fetchedAt != 0L) {
                    long age = System.currentTimeMillis() - identity.installationIdTime;
                    if (identity.installationId != null && age > 86400000L && identity.installationIdError == null) {
                        identity.refreshInstallationId();
                    }
                }
                if (identity.installationId == null) {
                    identity.refreshInstallationId();
                }
                installationId = identity.installationId;
            } else {
                installationId = null;
            }
            RuntimeConfig flagSettings = ((ApiClient) identity.owner).settings;
            String extraFlagName;
            {
                short key = (short) (DeltaKey.get() ^ 0xffffb94a);
                short offset = (short) (DeltaKey.get() ^ 0xffff9ebf);
                int[] codePoints = new int["".length()];
                CharCursor reader = new CharCursor("");
                int length = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CodecStep codec = CodecStep.forCodePoint(ch);
                    // Each value is lowered by key plus position and then by offset.
                    codePoints[length] = codec.fromValue(codec.toValue(ch) - (key + length) - offset);
                    length++;
                }
                extraFlagName = new String(codePoints, 0, length);
            }
            Boolean extraFlag = flagSettings.booleanFlag(extraFlagName);
            // A missing flag counts as false.
            boolean extraFlagValue = extraFlag == null ? false : extraFlag.booleanValue();
            t8_2.b.a.d();
            // The target SDK is read only when collectTargetSdk is on, and otherwise stays 0. The
            // class and field are found by name and read from the ApplicationInfo returned by the
            // lookup. A NameNotFoundException is logged with the package name and leaves 0.
            if (((ApiClient) identity.owner).settings.isFeatureEnabled(null, ConfigFlags.collectTargetSdk)) {
                MeasurementUtils utils = ((ApiClient) identity.owner).utils;
                ApiClient.checkReady(utils);
                String packageName = identity.appId();
                int sdkVersion = 0;
                try {
                    PackageLookup lookup = PackageLookups.forContext(((ApiClient) utils.owner).context);
                    ApplicationInfo info = lookup.applicationInfo(0, packageName);
                    if (info != null) {
                        String infoClassName = StringScrambler.unscramble("",
                                (short) (BetaKey.get() ^ 0x2085), (short) (BetaKey.get() ^ 0x72a7));
                        String fieldName;
                        {
                            short key = (short) (ZetaKey.get() ^ 0xffff8d76);
                            int[] codePoints = new int["".length()];
                            CharCursor reader = new CharCursor("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int ch = reader.next();
                                CodecStep codec = CodecStep.forCodePoint(ch);
                                int value = codec.toValue(ch);
                                codePoints[length] = codec.fromValue((StringTable.KEYS[length % StringTable.KEYS.length]
                                        ^ key + key + length) + value);
                                length++;
                            }
                            fieldName = new String(codePoints, 0, length);
                        }
                        Object fieldValue = null;
                        try {
                            Class<?> infoClass = Class.forName(infoClassName);
                            Field field = infoClass.getField(fieldName);
                            field.setAccessible(true);
                            fieldValue = field.get(info);
                        } catch (Throwable e) {
                            // the value stays unread
                        }
                        sdkVersion = (Integer) fieldValue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Diagnostics diagnostics = ((ApiClient) utils.owner).diagnostics;
                    ApiClient.checkInitialized(diagnostics);
                    String message = StringVault.decode("", (short) (GammaKey.get() ^ 0xf6));
                    diagnostics.error.logWith(packageName, message);
                }
                targetSdk = sdkVersion;
            }
            // The argument order is fixed by the zzq constructor. Several neighbouring values
            // share types, for example the booleans and the nullable Strings, so a swap would
            // still compile.
            return new zzq(appId, gmpAppId, appVersion, appVersionCode, installerPackage, 76003L, certHash,
                    healthSample, enabled, firstLaunch, instanceId, startTime, clientType, adsEnabled, storedFlag,
                    providerId, inverted, dynamiteVersion, safelistedEvents, consent, randomId, installationId,
                    extraFlagValue, targetSdk);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs each queued task in insertion order, after logging how many there are. A
     * RuntimeException from one task is logged and the remaining tasks still run. The queue is
     * then cleared and the reconnect alarm cancelled, since no task is left waiting for it.
     */
    public final void runPendingTasks() {
        assertOnWorker();
        Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
        ApiClient.checkInitialized(diagnostics);
        ArrayList tasks = this.pendingTasks;
        Integer count = tasks.size();
        diagnostics.verbose.logWith(count, "");
        for (Runnable runnable : (ArrayList<Runnable>) tasks) {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                Diagnostics taskDiagnostics = ((ApiClient) owner).diagnostics;
                ApiClient.checkInitialized(taskDiagnostics);
                taskDiagnostics.error.logWith(e, "");
            }
        }
        tasks.clear();
        reconnectAlarm.cancel();
    }

    /**
     * Restarts the stopwatch and schedules uploadAlarm after the idleDisconnectDelay flag value,
     * in milliseconds as the flag gives them.
     */
    public final void resetIdleTimer() {
        assertOnWorker();
        clock.start();
        long delay = (Long) ConfigFlags.idleDisconnectDelay.get(null);
        uploadAlarm.schedule(delay);
    }

    /**
     * Runs the task at once when connected. Otherwise the task is queued, the reconnect alarm is
     * set for 60000 ms and connect is called. Once 1000 tasks are waiting, further tasks are
     * logged and dropped, never run.
     */
    public final void runWhenConnected(Runnable runnable) {
        assertOnWorker();
        if (isConnected()) {
            runnable.run();
            return;
        }
        ArrayList tasks = this.pendingTasks;
        long size = tasks.size();
        // The check uses >=, so the queue never holds more than 1000 tasks.
        if (size >= 1000L) {
            Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
            ApiClient.checkInitialized(diagnostics);
            diagnostics.error.log("");
            return;
        }
        tasks.add(runnable);
        reconnectAlarm.schedule(60000L);
        connect();
    }

    /**
     * Returns the cache without computing it, so it stays null until isServiceAvailable has run.
     * Unlike that method, it asserts no thread.
     */
    public final Boolean getServicesAvailable() {
        return servicesAvailable;
    }

    /**
     * Returns at once when connected. With the platform service available, it starts a
     * RemoteClient. Without it, and outside the package side, it binds to a service component in
     * this app if one resolves. On the package side it returns without trying.
     */
    public final void connect() {
        assertOnWorker();
        assertInitialized();
        if (isConnected()) {
            return;
        }
        if (!isServiceAvailable()) {
            if (!((ApiClient) owner).settings.isPackageSide()) {
                // queryIntentServices checks that the component resolves before any bind is tried,
                // passing 65536 as its flags. A null or empty list is logged as an error.
                List<ResolveInfo> services = ((ApiClient) owner).context.getPackageManager()
                        .queryIntentServices(new Intent()
                        .setClassName(((ApiClient) owner).context, ""), 65536);
                if (services != null && !services.isEmpty()) {
                    Intent intent = new Intent("");
                    ApiClient apiClient = (ApiClient) owner;
                    Context context = apiClient.context;
                    intent.setComponent(new ComponentName(context, ""));
                    QrResultCoroutine listener = connectionListener;
                    listener.service.assertOnWorker();
                    Context listenerContext = ((ApiClient) listener.service.owner).context;
                    ServiceBinder binder = ServiceBinder.getInstance();
                    // Holding the listener's monitor makes checking and setting connecting a
                    // single step, so two calls cannot both start a bind.
                    synchronized (listener) {
                        if (listener.connecting) {
                            Diagnostics diagnostics = ((ApiClient) listener.service.owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            diagnostics.verbose.log("");
                        } else {
                            Diagnostics diagnostics = ((ApiClient) listener.service.owner).diagnostics;
                            ApiClient.checkInitialized(diagnostics);
                            diagnostics.verbose.log("");
                            listener.connecting = true;
                            binder.bind(listenerContext, intent, listener.service.connectionListener, 129);
                        }
                        return;
                    }
                }
                Diagnostics diagnostics = ((ApiClient) owner).diagnostics;
                ApiClient.checkInitialized(diagnostics);
                diagnostics.error.log("");
            }
            return;
        }
        QrResultCoroutine listener = connectionListener;
        listener.service.assertOnWorker();
        Context context = ((ApiClient) listener.service.owner).context;
        synchronized (listener) {
            // A connection already in progress, or a RemoteClient that is connected or connecting,
            // means nothing new is started; the state is only logged.
            if (listener.connecting) {
                Diagnostics diagnostics = ((ApiClient) listener.service.owner).diagnostics;
                ApiClient.checkInitialized(diagnostics);
                diagnostics.verbose.log("");
            } else if (listener.remoteClient != null
                    && (listener.remoteClient.isConnected() || listener.remoteClient.isConnecting())) {
                Diagnostics diagnostics = ((ApiClient) listener.service.owner).diagnostics;
                ApiClient.checkInitialized(diagnostics);
                diagnostics.verbose.log("");
            } else {
                Looper mainLooper = Looper.getMainLooper();
                ClientSupervisor supervisor = ClientSupervisor.of(context);
                GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
                // The client is built on the main looper with the listener as both callback
                // arguments. connecting is set before connect is called, and checkNotNull guards
                // the call.
                listener.remoteClient = new RemoteClient(context, mainLooper, supervisor, availability, 93,
                        listener, listener, null);
                Diagnostics diagnostics = ((ApiClient) listener.service.owner).diagnostics;
                ApiClient.checkInitialized(diagnostics);
                diagnostics.verbose.log("");
                listener.connecting = true;
                Preconditions.checkNotNull(listener.remoteClient);
                listener.remoteClient.connect();
            }
            return;
        }
    }

    /**
     * Tears down both kinds of link. It disconnects the RemoteClient if it is connecting or
     * connected, drops it, unbinds the listener and clears client. Because client is cleared here,
     * a later onDisconnected callback does not reconnect.
     */
    public final void disconnect() {
        assertOnWorker();
        assertInitialized();
        QrResultCoroutine listener = connectionListener;
        if (listener.remoteClient != null
                && (listener.remoteClient.isConnecting() || listener.remoteClient.isConnected())) {
            listener.remoteClient.disconnect();
        }
        listener.remoteClient = null;
        try {
            // IllegalStateException and IllegalArgumentException from unbind are ignored, so
            // disconnect can run whether or not a bind took place.
            ServiceBinder.getInstance().unbind(((ApiClient) owner).context, connectionListener);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // the service was not bound
        }
        client = null;
    }

    /**
     * Builds a zzq without the health sample, so the health monitor's window is not touched. It
     * then runs or queues a ReferenceTask carrying the caller's reference and the code 13.
     */
    public final void fetchValue(AtomicReference reference) {
        assertOnWorker();
        assertInitialized();
        zzq appInfo = buildAppInfo(false);
        runWhenConnected(new ReferenceTask(this, reference, appInfo, 13));
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
        // Callers write throw sneakyThrow(...) so the compiler treats the call as ending that
        // path; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
