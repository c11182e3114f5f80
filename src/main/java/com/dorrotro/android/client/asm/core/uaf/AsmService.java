/*
 * Serves requests from bound clients through an IUafAsmService stub. For each request, sendRequest
 * makes a chain of reflective calls whose class and method names are rebuilt from keyed character
 * arithmetic at runtime, and uses them to get the package names for the calling UID. It logs the
 * first package name, logs an extra message on the first such request in the process, and passes
 * the message and that package name to an instance built by AsmFactory. It returns null when no
 * package names are found. Any throwable escapes unchecked.
 */
package com.dorrotro.android.client.asm.core.uaf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.asm.service.IUafAsmService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import bootstrap.CharCodec;
import app.reflect.CharCursor;
import bootstrap.FormatDecoder;
import bootstrap.KeyMaterial;
import bootstrap.KeyProvider;
import bootstrap.KeyTableDecoder;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import bootstrap.SeedSource;
import bootstrap.ShortPairDecoder;
import bootstrap.StringDecoder;
import bootstrap.TagDecoder;

/**
 * A bound service whose only work is handing out the stub in onBind; its lifecycle callbacks only
 * log.
 */
public class AsmService extends Service {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Static, so every stub in the process shares it; sendRequest clears it after the one-time log,
   * so that log appears at most once per process unless the public field is set again.
   */
  public static boolean firstRun = true;

  /**
   * An inner class, so each stub reaches its enclosing service through AsmService.this, which is
   * the receiver of two of the reflective calls.
   */
  public class AsmServiceImpl extends IUafAsmService.Stub {
    @Override
    public String sendRequest(String message) {
      try {
        AsmService service = AsmService.this;

        // Resolve the service's Context reflectively
        Class<?> serviceClass = Class.forName(ShortPairDecoder.decode("",
            (short) (SeedSource.key() ^ 0x7ab8), (short) (SeedSource.key() ^ 0x5fdc)));
        Class[] contextParamTypes = new Class[0];
        Object[] contextArgs = new Object[0];
        // getMethod finds only public methods, including inherited ones, so the decoded name must
        // match a public no-argument method of the loaded class.
        Method contextMethod = serviceClass.getMethod(
            StringDecoder.decodeMethodName("", (short) (KeyProvider.key() ^ 0x6560)), contextParamTypes);
        Object contextResult;
        // Unwrapping InvocationTargetException lets the target's own exception reach the outer
        // catch instead of the reflection wrapper; each reflective call below repeats this.
        try {
          contextMethod.setAccessible(true);
          contextResult = contextMethod.invoke(service, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        Context context = (Context) contextResult;

        // Resolve the PackageManager from that Context reflectively
        Class<?> contextClass = Class.forName(KeyTableDecoder.decode("",
            (short) (RandomSource.key() ^ 0x244d)));
        Class[] managerParamTypes = new Class[0];
        Object[] managerArgs = new Object[0];
        Method managerMethod = contextClass.getMethod(StringDecoder.decodeMethodName("",
            (short) (SeedGenerator.key() ^ 0x3301), (short) (SeedGenerator.key() ^ 0x7a27)), managerParamTypes);
        Object managerResult;
        try {
          managerMethod.setAccessible(true);
          managerResult = managerMethod.invoke(context, managerArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        PackageManager packageManager = (PackageManager) managerResult;

        // Look up the packages of the calling UID reflectively
        int callingUid = Binder.getCallingUid();
        Class<?> managerClass = Class.forName(StringDecoder.decodeClassName("",
            (short) (SeedGenerator.key() ^ 0xd06)));
        // The calling UID is the single argument, so the parameter types must stay {int.class} for
        // getMethod to match.
        Class[] uidParamTypes = {int.class};
        Object[] uidArgs = {callingUid};
        // Each character's code has (3 * uidKey + index) subtracted, so at index 2 the shift is 3
        // * uidKey + 2; CharCodec.of chooses the conversion separately for each character.
        short uidKey = (short) (SeedGenerator.key() ^ 0x7857);
        int[] uidCodes = new int["".length()];
        CharCursor uidCursor = new CharCursor("");
        int uidIndex = 0;
        while (uidCursor.hasNext()) {
          int ch = uidCursor.next();
          CharCodec codec = CharCodec.of(ch);
          uidCodes[uidIndex] = codec.fromCode(codec.toCode(ch) - (uidKey + uidKey + uidKey + uidIndex));
          uidIndex++;
        }
        Method uidMethod = managerClass.getMethod(new String(uidCodes, 0, uidIndex), uidParamTypes);
        Object uidResult;
        try {
          uidMethod.setAccessible(true);
          uidResult = uidMethod.invoke(packageManager, uidArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // A null or empty result skips the whole ASM path and makes sendRequest return null.
        String[] packages = (String[]) uidResult;

        if (packages != null && packages.length != 0) {
          // Only the first package name is used, both in the log and as the caller passed to
          // process; any further entries are ignored.
          Object[] callerArgs = {packages[0]};
          String callerMessage = String.format(FormatDecoder.decode("",
              (short) (SeedSource.key() ^ 0xb3f), (short) (SeedSource.key() ^ 0x56d5)), callerArgs);
          // The cast to short keeps only the low 16 bits of the XOR result.
          short tagKey = (short) (KeyMaterial.key() ^ 0xffffa3de);
          int[] tagCodes = new int["".length()];
          CharCursor tagCursor = new CharCursor("");
          int tagIndex = 0;
          while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Unlike the UID-name loop, this one adds its offset, tagKey ^ index, so at index 1
            // only the lowest bit of tagKey is flipped.
            tagCodes[tagIndex] = codec.fromCode((tagKey ^ tagIndex) + codec.toCode(ch));
            tagIndex++;
          }
          Logger.i(new String(tagCodes, 0, tagIndex), callerMessage);

          if (firstRun) {
            // The offset argKey ^ argIndex is subtracted from each character code.
            short argKey = (short) (KeyProvider.key() ^ 0x2096);
            int[] argCodes = new int["".length()];
            CharCursor argCursor = new CharCursor("");
            int argIndex = 0;
            while (argCursor.hasNext()) {
              int ch = argCursor.next();
              CharCodec codec = CharCodec.of(ch);
              argCodes[argIndex] = codec.fromCode(codec.toCode(ch) - (argKey ^ argIndex));
              argIndex++;
            }
            Object[] firstRunArgs = {new String(argCodes, 0, argIndex)};
            short formatKey = (short) (KeyProvider.key() ^ 0x4f7f);
            int[] formatCodes = new int["".length()];
            CharCursor formatCursor = new CharCursor("");
            int formatIndex = 0;
            while (formatCursor.hasNext()) {
              int ch = formatCursor.next();
              CharCodec codec = CharCodec.of(ch);
              // Because + binds tighter than ^, the offset is keyTable[i % length] ^ (formatKey +
              // i); the modulo wraps the index, so with a 4-entry table index 5 uses entry 1.
              formatCodes[formatIndex] = codec.fromCode(codec.toCode(ch)
                  - (KeyTableDecoder.keyTable[formatIndex % KeyTableDecoder.keyTable.length] ^ formatKey + formatIndex));
              formatIndex++;
            }
            String firstRunMessage = String.format(new String(formatCodes, 0, formatIndex), firstRunArgs);
            Logger.i(TagDecoder.decode("", (short) (SeedSource.key() ^ 0x100e), (short) (SeedSource.key() ^ 0x3cac)),
                firstRunMessage);
            // Cleared only after both log calls succeed; if formatting throws, the flag stays true
            // and the next request tries again.
            firstRun = false;
          }

          // Resolve the Context handed to the ASM instance reflectively
          short classKey = (short) (SeedSource.key() ^ 0x41cd);
          short classStep = (short) (SeedSource.key() ^ 0x5b6d);
          int[] classCodes = new int["".length()];
          CharCursor classCursor = new CharCursor("");
          int classIndex = 0;
          while (classCursor.hasNext()) {
            int ch = classCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Because * binds tighter than ^, the added offset is (index * classStep) ^ classKey,
            // which is 0 ^ classKey at index 0.
            classCodes[classIndex] = codec.fromCode((classIndex * classStep ^ classKey) + codec.toCode(ch));
            classIndex++;
          }
          Class<?> asmContextClass = Class.forName(new String(classCodes, 0, classIndex));
          Class[] asmContextParamTypes = new Class[0];
          Object[] asmContextArgs = new Object[0];
          short methodKey = (short) (KeyMaterial.key() ^ 0xffff9575);
          int[] methodCodes = new int["".length()];
          CharCursor methodCursor = new CharCursor("");
          int methodIndex = 0;
          while (methodCursor.hasNext()) {
            int ch = methodCursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            methodCodes[methodIndex] = codec.fromCode(
                (KeyTableDecoder.keyTable[methodIndex % KeyTableDecoder.keyTable.length] ^ methodKey + methodKey + methodIndex) + code);
            methodIndex++;
          }
          Method asmContextMethod = asmContextClass.getMethod(new String(methodCodes, 0, methodIndex), asmContextParamTypes);
          Object asmContextResult;
          try {
            asmContextMethod.setAccessible(true);
            // This call is made on the service itself, and its result is cast to Context for the
            // factory.
            asmContextResult = asmContextMethod.invoke(service, asmContextArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }

          // A new instance is made for each request; process gets the message, a null second
          // argument and the caller's package name, and its result goes back to the client as it
          // is.
          return AsmFactory.createAsmInstance((Context) asmContextResult).process(
              message, null, packages[0]);
        }
        return null;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through unchanged
    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no throws clause is needed at the call site; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
    }

  }

  /**
   * Each bind logs the intent and returns a fresh stub.
   */
  @Override
  public IBinder onBind(Intent arg0) {
    Logger.d("", String.format("",
        arg0.toString()));
    return new AsmServiceImpl();
  }

  @Override
  public void onCreate() {
    Logger.d("", "");
  }

  @Override
  public void onDestroy() {
    Logger.d("", "");
    stopSelf();
    super.onDestroy();
  }

}
