/*
 * One class serves many callback interfaces, and the int kind picks its behaviour in each. In
 * apply, kinds 14 to 21 open or read the event store's database or cursors, or turn failures into
 * StoreTimeoutException, and any other kind merges blobs. Kind 14 chains to a new instance of kind
 * 18 to map the rows it queries. The method b parses an AES-EAX key from a serialization.
 * createExtractorConstructor looks up extractor constructors by reflection. score ranks codecs,
 * and accept releases a holder's period.
 */
package app.playback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.crypto.tink.shaded.protobuf.f0_2;

import source.PeriodHolder;

import aead.AesEaxSettings;
import aead.EaxSerialization;
import app.build.RequestBuilder;
import app.bytes.Bytes;
import codec.CodecInfo;
import codec.Scorer;
import contexts.ContextFactory;
import errors.StoreTimeoutException;
import extractor.ExtractorRegistry;
import extractor.ExtractorSource;
import extractor.MediaExtractor;
import handlers.EventHandler;
import keys.CryptoKey;
import listeners.ResultListener;
import priority.Priorities;
import proto.EaxKeyProto;
import resource.loader.FragmentProperty;
import secret.KeyMaterial;
import store.CursorFunction;
import store.EventStore;
import transport.EncodingType;
import transport.ScheduleCallback;
import util.Consumer;
import androidx.media3.common.util.ListenerSet.Event;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;

public final class DatabaseCursorMapper implements Event, Scorer, Consumer, ExtractorSource, ResultListener, EventHandler,
        ScheduleCallback, CursorFunction, com.google.android.material.textfield.c0_2,
        com.google.crypto.tink.internal.e_2 {
    /**
     * This single value chooses the branch in invoke, apply and createExtractorConstructor. Values
     * that no switch lists fall through to each method's default branch.
     */
    public final int kind;

    public DatabaseCursorMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Only the trailing int is kept as the kind. The host, string and times are not stored.
     */
    public DatabaseCursorMapper(MediaHost mediaHost, String str, long seekToUs, long durationUs, int i) {
        this.kind = i;
    }

    /**
     * Both branches only cast the listener and call getClass. A listener that is null or of the
     * wrong type throws; otherwise nothing happens.
     */
    @Override
    public void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackObserver) resume).getClass();
                break;
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }

    @Override
    public void onResult(Exception exc) {
    }

    /**
     * The argument must be a PeriodHolder. Its period is released.
     */
    @Override
    public void accept(Object obj) {
        ((PeriodHolder) obj).period.release();
    }

    /**
     * The serialization is rejected unless it names the AES-EAX key type URL, carries a version 0
     * key, has a 16, 24 or 32 byte key and uses a 12 or 16 byte IV. The tag size is always set to
     * 16 bytes.
     */
    @Override
    public CryptoKey b(com.google.crypto.tink.internal.x_2 serialization) throws GeneralSecurityException {
        com.google.crypto.tink.internal.v_2 parameters = (com.google.crypto.tink.internal.v_2) serialization;
        com.google.crypto.tink.internal.p_2 parser = EaxSerialization.parser;
        // The type URL must match exactly. A mismatch throws IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!parameters.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            EaxKeyProto keyProto = EaxKeyProto.parseFrom(parameters.c, com.google.crypto.tink.shaded.protobuf.q_2.a());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            FragmentProperty paramsBuilder = new FragmentProperty();
            int keySize = keyProto.getKeyValue().size();
            // The key sizes match the three AES key lengths. For example, a 20-byte key throws
            // InvalidAlgorithmParameterException before any parameters are built.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
            }
            paramsBuilder.keySize = keySize;
            int ivSize = keyProto.getParams().getIvSize();
            // Any other IV size, such as 8, throws GeneralSecurityException.
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
            }
            paramsBuilder.ivSize = ivSize;
            paramsBuilder.tagSize = 16;
            paramsBuilder.variant = EaxSerialization.toVariant(parameters.e);
            AesEaxSettings aesEaxKeyBuilder = paramsBuilder.build();
            RequestBuilder ohhRequestBuilder = new RequestBuilder();
            // The built parameters, the key bytes wrapped in KeyMaterial and a value taken from
            // the serialization are combined by buildAesEaxKey into the returned key.
            ohhRequestBuilder.first = aesEaxKeyBuilder;
            byte[] keyBytes = keyProto.getKeyValue().p();
            Bytes bytesWrap = Bytes.wrap(keyBytes);
            KeyMaterial bytesSecretKeyBytes = new KeyMaterial(bytesWrap);
            ohhRequestBuilder.second = bytesSecretKeyBytes;
            ohhRequestBuilder.third = parameters.f;
            return ohhRequestBuilder.buildAesEaxKey();
        } catch (f0_2 e) {
            // A protobuf parse failure becomes GeneralSecurityException. The original exception is
            // not attached as the cause.
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    /**
     * The argument's type depends on kind: a database for 14, a Throwable for 15 and 17, and a
     * Cursor for the rest.
     */
    @Override
    public Object apply(Object error) {
        int i = kind;
        Long l = null;
        boolean nonEmpty = true;
        switch (i) {
            case 14:
                SQLiteDatabase database = (SQLiteDatabase) error;
                EncodingType encoding = EventStore.defaultEncoding;
                // The join keeps only transport contexts that have at least one event, and
                // DISTINCT lists each such context once. Mapper kind 18 turns the rows into
                // contexts and reads columns 1 to 3, so the selected _id is not used.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DatabaseCursorMapper(18));
            case 15:
                Throwable openFailure = (Throwable) error;
                EncodingType encoding2 = EventStore.defaultEncoding;
                // Kinds 15 and 17 never return. They rethrow the failure wrapped in
                // StoreTimeoutException.
                throw new StoreTimeoutException("Timed out while trying to open db.", openFailure);
            case 16:
                Cursor cursor = (Cursor) error;
                EncodingType encoding3 = EventStore.defaultEncoding;
                // Reads the first column of the first row. It returns 0 when the cursor has no
                // rows, so an empty result cannot be told apart from a real 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 17:
                Throwable lockFailure = (Throwable) error;
                EncodingType encoding4 = EventStore.defaultEncoding;
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", lockFailure);
            case 18:
                Cursor cursor2 = (Cursor) error;
                EncodingType encoding5 = EventStore.defaultEncoding;
                ArrayList contexts = new ArrayList();
                while (cursor2.moveToNext()) {
                    RequestBuilder ohhRequestBuilder = ContextFactory.builder();
                    ohhRequestBuilder.setBackendName(cursor2.getString(1));
                    ohhRequestBuilder.setPriority(Priorities.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null extras column stays null. Otherwise it is Base64-decoded with default
                    // flags.
                    ohhRequestBuilder.second = string == null ? null : Base64.decode(string, 0);
                    contexts.add(ohhRequestBuilder.buildBackendContext());
                }
                return contexts;
            case 19:
                Cursor cursor3 = (Cursor) error;
                EncodingType encoding6 = EventStore.defaultEncoding;
                // Returns true only when the cursor has at least one row.
                return cursor3.getCount() <= 0 ? false : nonEmpty;
            case 20:
                // Advances the cursor one row, so the caller sees whether a next row exists and
                // the cursor has moved.
                return Boolean.valueOf(((Cursor) error).moveToNext());
            case 21:
                Cursor cursor4 = (Cursor) error;
                EncodingType encoding7 = EventStore.defaultEncoding;
                // Unlike kind 16, an empty cursor yields null here instead of 0.
                if (cursor4.moveToNext()) {
                    l = Long.valueOf(cursor4.getLong(0));
                }
                return l;
            default:
                // Concatenates the blobs of all rows into one array.
                Cursor cursor5 = (Cursor) error;
                EncodingType encoding8 = EventStore.defaultEncoding;
                ArrayList blobs = new ArrayList();
                int size = 0;
                // Collects the blobs first and sums their lengths, so the result can be allocated
                // once. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob copied in at offset 3. No rows give an empty array.
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    blobs.add(blob);
                    size += blob.length;
                }
                byte[] merged = new byte[size];
                int size1 = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] element = (byte[]) blobs.get(index);
                    System.arraycopy(element, 0, merged, size1, element.length);
                    size1 += element.length;
                }
                return merged;
        }
    }

    /**
     * Kind 2 returns the FLAC extractor's constructor taking one int, or null when the library is
     * not available. Every other kind returns the MIDI extractor's no-argument constructor. A
     * missing class throws ClassNotFoundException.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 2:
                int[] extractorTypes = ExtractorRegistry.extractorTypes;
                // The static isAvailable method is called reflectively with no receiver. Only a
                // Boolean TRUE counts as available.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[]{Integer.TYPE});
                } else {
                    return null;
                }
            default:
                int[] extractorTypes2 = ExtractorRegistry.extractorTypes;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[0]);
        }
    }

    /**
     * A codec whose name starts with "OMX.google" scores 1, and every other codec scores 0.
     */
    @Override
    public int score(Object obj) {
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }
}
