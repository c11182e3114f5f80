/*
 * Filters authenticator choices for UAF operations. Operations other than Auth go straight to the
 * selection dialog. For Auth, it opens a preferences store through reflection and reads a
 * remembered set of AAIDs. On the first Auth call of this instance, it returns the first offered
 * group whose AAIDs equal that set without showing the dialog; otherwise it shows the dialog and
 * replaces the stored set with the AAIDs of the chosen group. authCallCount belongs to the
 * instance, so that shortcut is offered once per filter object.
 */
package com.dorrotro.android.uaf.framework.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.utils.AuthenticatorFilterInParams;
import com.dorrotro.android.client.utils.AuthenticatorFilterOutParams;
import com.dorrotro.android.client.utils.IAuthenticatorFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import strings.KeyedStringDecoder;
import strings.OffsetSource;
import app.reflect.RandomSource;
import strings.SaltSource;

/**
 * Auth filter that shows the UAF authenticator selection dialog to the user
 * and remembers the AAIDs of the selected authenticators.
 *
 * When an authentication request occurs, it compares the offered sets of authenticators with the stored AAIDs.
 * If it finds a match on the first call, it does not show the UAF authenticator selection dialog
 * and returns the matching set.
 *
 * Other operations are passed to the selection dialog without remembering anything.
 */
public class SelectAndRemember implements IAuthenticatorFilter {
    /**
     * Assigned again on every Auth call from the reflective lookup below.
     */
    public SharedPreferences preferences;

    /**
     * Counts Auth calls only; it is incremented before the lookup, so the first Auth call sees 1.
     */
    public int authCallCount = 0;

    @Override
    public AuthenticatorFilterOutParams process(AuthenticatorFilterInParams args) {
        if (!args.operationType.equals(IAuthenticatorFilter.OperationType.Auth)) { // reg, dereg or authcheck
            return new UIAuthenticatorFilter().process(args);
        }
        authCallCount++;

        final Context context = args.context;
        try {
            // Each of the four loops below rebuilds a string one code point at a time, combining
            // the value with a seed and the position. Their results serve as the preferences name,
            // the receiver class, the parameter type and the method name.
            short nameSeed = (short) (RandomSource.seed() ^ 0x746c);
            int[] nameChars = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int codePoint = nameCursor.next();
                CodecStep step = CodecStep.of(codePoint);
                nameChars[nameLength] = step.encode(nameSeed + nameSeed + nameLength + step.decode(codePoint));
                nameLength++;
            }
            String prefsName = new String(nameChars, 0, nameLength);

            short classSeed = (short) (SaltSource.seed() ^ 0x492f);
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.next();
                CodecStep step = CodecStep.of(codePoint);
                classChars[classLength] = step.encode(step.decode(codePoint) - (classSeed + classSeed + classLength));
                classLength++;
            }
            // Class.forName throws ClassNotFoundException for an unknown name; that, like any
            // other Throwable here, is rethrown unchanged by the outer catch.
            Class<?> receiverClass = Class.forName(new String(classChars, 0, classLength));

            short paramSeed = (short) (OffsetSource.seed() ^ 0xffffa86b);
            short paramStep = (short) (OffsetSource.seed() ^ 0xffff8efa);
            int[] paramChars = new int["".length()];
            CharCursor paramCursor = new CharCursor("");
            int paramLength = 0;
            while (paramCursor.hasNext()) {
                int codePoint = paramCursor.next();
                CodecStep step = CodecStep.of(codePoint);
                int value = step.decode(codePoint);
                paramChars[paramLength] = step.encode((KeyedStringDecoder.keys[paramLength % KeyedStringDecoder.keys.length]
                        ^ paramSeed + paramSeed + paramLength * paramStep) + value);
                paramLength++;
            }
            Class<?> paramClass = Class.forName(new String(paramChars, 0, paramLength));

            short methodSeed = (short) (OffsetSource.seed() ^ 0xffffa858);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.next();
                CodecStep step = CodecStep.of(codePoint);
                methodChars[methodLength] = step.encode(methodSeed + methodSeed + methodSeed + methodLength
                        + step.decode(codePoint));
                methodLength++;
            }

            // getMethod finds only public methods taking (paramClass, int); the method is invoked
            // on the context with prefsName and 0, and its result is cast to SharedPreferences.
            Method method = receiverClass.getMethod(new String(methodChars, 0, methodLength), paramClass, int.class);
            try {
                method.setAccessible(true);
                preferences = (SharedPreferences) method.invoke(context, prefsName, 0);
            } catch (InvocationTargetException ex) {
                // Unwraps the reflection wrapper so the caller sees the invoked method's own
                // exception.
                throw ex.getCause();
            }
        } catch (Throwable t) {
            // Lets checked exceptions leave process, which declares none; the throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(t);
        }

        List<List<AuthenticatorInfo>> authenticators = args.authenticators;

        String aaidSetKey = KeyedStringDecoder.decode("", (short) (SaltSource.seed() ^ 0x5036));
        // A missing key yields the empty default set.
        Set<String> rememberedAaidSet = preferences.getStringSet(aaidSetKey, new HashSet<>());

        List<List<AuthenticatorInfo>> rememberedAuthenticators = null;
        for (List<AuthenticatorInfo> auth : authenticators) {
            // The size check skips groups before their AAID sets are built. Example: with {A,B}
            // remembered, [A] is skipped by size, [A,C] builds {A,C} and fails equals, and [A,B]
            // matches.
            if (auth.size() != rememberedAaidSet.size()) {
                continue;
            }

            Set<String> aaidSet = new HashSet<>();
            for (AuthenticatorInfo authenticator : auth) {
                aaidSet.add(authenticator.aaid);
            }

            // Only the first matching group is kept, wrapped as a single-group result.
            if (rememberedAaidSet.equals(aaidSet)) {
                rememberedAuthenticators = new ArrayList<>();
                rememberedAuthenticators.add(auth);
                break;
            }
        }

        // Even when a match exists, the second and later Auth calls on this instance show the
        // dialog.
        if (rememberedAuthenticators != null && authCallCount == 1) {
            return  new AuthenticatorFilterOutParams().setAuthenticators(rememberedAuthenticators);
        }

        AuthenticatorFilterOutParams outParams = new UIAuthenticatorFilter().process(args);

        // The dialog result must hold at least one group; the first one is taken as the user's
        // choice.
        List<AuthenticatorInfo> selectedAuthenticators = outParams.mAuthenticators.get(0);

        // remember the selected authenticators
        Set<String> selectedAaidSet = new HashSet<>();
        for (AuthenticatorInfo authenticator : selectedAuthenticators) {
            selectedAaidSet.add(authenticator.aaid);
        }

        SharedPreferences.Editor editor = preferences.edit();
        // clear removes every entry in this store, not only the AAID key, so it holds only the
        // latest selection; apply writes asynchronously.
        editor.clear();
        editor.putStringSet(aaidSetKey, selectedAaidSet);
        editor.apply();

        return outParams;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
