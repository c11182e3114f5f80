/*
 * Builds identifiers for a Firebase app from its options and from stored preferences. The
 * constructor obtains a SharedPreferences object through a reflective call on the application
 * context. It then picks an id from FirebaseOptions: the GCM sender id, or failing that one
 * segment of the application id. computeFid reads a stored public key from those preferences while
 * holding their lock and turns it into a short URL-safe string from its SHA-1 digest, returning
 * null when no valid key is stored. Any exception in the constructor escapes unwrapped through
 * rethrowUnchecked.
 */
package firebase.installation;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import codec.KeyProvider;
import codec.KeySource;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import codec.StringUnscrambler;

public final class FidProvider {
   public static final String[] PLACEHOLDERS = {"", "", "", ""};
   public final SharedPreferences prefs;
   public final String fid;

   /**
    * Erasure makes the cast a no-op and T is inferred as RuntimeException at the call site, so any
    * Throwable, checked or not, is rethrown unchanged without a throws clause; the return type
    * only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public FidProvider(FirebaseApp app) {
      try {
         // Each of these loops rebuilds a string one code point at a time: CodecStep maps the
         // char, its offset is shifted by a key mixed with the position, and the results fill an
         // int array read back with new String(int[], 0, length).
         short nameKey = (short)(RandomSource.lazyInt() ^ 0x29f3);
         int[] nameChars = new int["".length()];
         CharCursor nameCursor = new CharCursor("");
         int nameLength = 0;

         while(nameCursor.hasNext()) {
            int ch = nameCursor.nextChar();
            CodecStep step = CodecStep.forIndex(ch);
            nameChars[nameLength] = step.encode(step.offsetOf(ch) - (nameKey ^ nameLength));
            ++nameLength;
         }

         String prefsName = new String(nameChars, 0, nameLength);
         Context context = app.getApplicationContext();
         short classKey = (short)(KeyProvider.key() ^ 0x61d);
         int[] classChars = new int["".length()];
         CharCursor classCursor = new CharCursor("");
         int classLength = 0;

         while(classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CodecStep step = CodecStep.forIndex(ch);
            // Here the shift also mixes in StringDecoder2.table, indexed modulo its length, so
            // positions past the end of the table wrap around.
            classChars[classLength] = step.encode(step.offsetOf(ch) - (StringDecoder2.table[classLength % StringDecoder2.table.length] ^ classKey + classLength));
            ++classLength;
         }

         Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
         Class[] parameterTypes = new Class[2];
         short typeKey = (short)(PcgRandom.lazyInt() ^ 0x6b5a);
         short typeOffset = (short)(PcgRandom.lazyInt() ^ 0x3e07);
         int[] typeChars = new int["".length()];
         CharCursor typeCursor = new CharCursor("");
         int typeLength = 0;

         while(typeCursor.hasNext()) {
            int ch = typeCursor.nextChar();
            CodecStep step = CodecStep.forIndex(ch);
            typeChars[typeLength] = step.encode(step.offsetOf(ch) - (typeKey + typeLength) - typeOffset);
            ++typeLength;
         }

         parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
         parameterTypes[1] = Integer.TYPE;
         // The arguments line up with parameterTypes: the decoded name for the first parameter,
         // and 0, boxed, for the int.
         Object[] arguments = new Object[]{prefsName, Integer.valueOf(0)};
         // Obtain the preferences through a reflective call on the app context
         Method method = contextClass.getMethod(CodecUtil.decodeString("", (short)(KeySource.key() ^ 0xffffa840), (short)(KeySource.key() ^ 0xffffbadc)), parameterTypes);

         Object result;
         try {
            // An InvocationTargetException is unwrapped, so the invoked method's own exception
            // reaches the outer catch and is rethrown as is.
            method.setAccessible(true);
            result = method.invoke(context, arguments);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }

         // The cast throws ClassCastException if the reflective call returns anything other than
         // SharedPreferences.
         this.prefs = (SharedPreferences)result;
         FirebaseOptions info = app.getOptions();
         String id = info.getGcmSenderId();
         // A non-null sender id is used as is; the application id is examined only when the sender
         // id is null.
         if(id == null) {
            String firstPrefix = StringCodec.decodeString("", (short)(SeedGenerator.seed() ^ 0xffffdeba));
            id = info.getApplicationId();
            // An application id that matches neither prefix is kept whole as the id.
            if(id.startsWith(firstPrefix) || id.startsWith(StringUnscrambler.decodeString("", (short)(MersenneTwister.nextInt() ^ 0x6d3a)))) {
               short separatorKey = (short)(PcgRandom.lazyInt() ^ 0x4661);
               int[] separatorChars = new int["".length()];
               CharCursor separatorCursor = new CharCursor("");
               int separatorLength = 0;

               while(separatorCursor.hasNext()) {
                  int ch = separatorCursor.nextChar();
                  CodecStep step = CodecStep.forIndex(ch);
                  separatorChars[separatorLength] = step.encode(step.offsetOf(ch) - (separatorKey + separatorLength));
                  ++separatorLength;
               }

               // The id is the second of exactly four segments
               String[] parts = id.split(new String(separatorChars, 0, separatorLength));
               // Example: an id of four segments p0, p1, p2, p3 yields p1; three or five segments,
               // or an empty p1, yield null.
               if(parts.length == 4) {
                  id = parts[1];
                  if(id.isEmpty()) {
                     id = null;
                  }
               } else {
                  id = null;
               }
            }
         }

         this.fid = id;
      } catch (Throwable thrown) {
         // Any failure, including ClassNotFoundException or NoSuchMethodException from the
         // reflective lookup, propagates, so no half-built provider is returned.
         throw rethrowUnchecked(thrown);
      }
   }

   public final String computeFid() {
      // Locking on the preferences instance serializes this method with any other code that locks
      // the same object.
      synchronized(this.prefs) {
         SharedPreferences preferences = this.prefs;
         String id = null;
         String storedKey = preferences.getString("", (String)null);
         // With no stored key there is no id.
         if(storedKey == null) {
            return null;
         }

         Key key;
         try {
            // Flag 8 is Base64.URL_SAFE. Malformed text throws IllegalArgumentException, which is
            // caught with key-spec and algorithm errors; each logs a warning and the method
            // returns null.
            byte[] keyBytes = Base64.decode(storedKey, 8);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
         } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
            Log.w("ContentValues", "Invalid key stored " + e);
            key = null;
         }

         if(key == null) {
            return null;
         }

         byte[] encoded = key.getEncoded();
         try {
            // Short URL-safe id derived from the SHA-1 of the stored public key
            byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
            // Keeps the low four bits of the first byte and sets the high nibble to 0111, so 0xA3
            // becomes 0x03 + 0x70 = 0x73. The first output char is therefore one of c, d, e or f,
            // and 0x73 gives c.
            digest[0] = (byte)((digest[0] & 15) + 112 & 255);
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING; the first 8 digest bytes (64
            // bits) encode to 11 characters.
            id = Base64.encodeToString(digest, 0, 8, 11);
         } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is missing, a warning is logged and id stays null.
            Log.w("ContentValues", "Unexpected error, device missing required algorithms");
         }

         return id;
      }
   }
}
