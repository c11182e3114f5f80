/*
 * Builds one merged JSON UI configuration for the app and serves text from it. getJsonWrapper
 * lazily reads a base JSON asset into the shared cachedJsonWrapper on first use. addUiConfig then
 * loads raw resources by name and merges them into that cache, optionally followed by
 * language-specific and country-specific variants. getText looks up a string in the merged tree
 * and falls back to an Android string resource. Class and method names are rebuilt from encoded
 * text before each reflective call.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import bootstrap.CharCodec;
import app.reflect.CharCursor;
import bootstrap.CodecTable;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;
import bootstrap.SaltProvider;
import bootstrap.SeedProvider;
import bootstrap.TextDecoder;
import bootstrap.TextRestorer;
import bootstrap.TextUnmasker;
import bootstrap.TextUnpacker;
import bootstrap.TextUnscrambler;
import bootstrap.TextUnshifter;

public class UiConfig {
    /**
     * Holds the shared merged configuration, built once by getJsonWrapper; resetting it to null
     * forces the base asset to be read again.
     */
    public static JsonWrapper cachedJsonWrapper;
    /**
     * Taken from the default locale once, at class initialisation, so a later locale change is not
     * seen by addUiConfig.
     */
    public static final String language = Locale.getDefault().getLanguage().toLowerCase();
    public static final String country = Locale.getDefault().getCountry().toLowerCase();

    // Class and member names are decoded at runtime and resolved through reflection.
    public static JsonObject loadConfigJson(Context context, String configName) throws Throwable {
        // Stays 0 if getIdentifier finds nothing; openRawResource(0) then throws
        // Resources.NotFoundException, which the catch below logs, and the method returns null.
        int resourceId = 0;
        // Built before the try so both catch blocks can log with it.
        String TAG = TextDecoder.decodePair("", (short) (KeyProviderUd.lazyInt() ^ 0xffffdbcd), (short) (KeyProviderUd.lazyInt() ^ 0xffffe300));
        try {
            // Each character's code is shifted by three times the key plus its index. For example,
            // with key 2 the character at index 1 moves by 2+2+2+1 = 7.
            short contextKey = (short) (SaltProvider.lazyInt() ^ 0x48a0);
            int[] contextCodes = new int["".length()];
            CharCursor contextCursor = new CharCursor("");
            int contextLength = 0;
            while (contextCursor.hasNext()) {
                int ch = contextCursor.next();
                CharCodec codec = CharCodec.of(ch);
                contextCodes[contextLength] = codec.fromCode(contextKey + contextKey + contextKey + contextLength + codec.toCode(ch));
                contextLength++;
            }
            // A ClassNotFoundException here is not caught by this method's catches and reaches the
            // caller.
            Class contextHelperClazz = Class.forName(new String(contextCodes, 0, contextLength));

            short resourcesKey = (short) (KeyProviderUd.lazyInt() ^ 0xffff9fbb);
            int[] resourcesCodes = new int["".length()];
            CharCursor resourcesCursor = new CharCursor("");
            int resourcesLength = 0;
            while (resourcesCursor.hasNext()) {
                int ch = resourcesCursor.next();
                CharCodec codec = CharCodec.of(ch);
                resourcesCodes[resourcesLength] = codec.fromCode(codec.toCode(ch) - (resourcesKey + resourcesKey + resourcesKey + resourcesLength));
                resourcesLength++;
            }
            // getMethod with no parameter types finds only a public no-argument method.
            Method getRes = contextHelperClazz.getMethod(new String(resourcesCodes, 0, resourcesLength));
            Resources resources;
            try {
                getRes.setAccessible(true);
                resources = (Resources) getRes.invoke(context);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception the invoked
                // method threw.
                throw e.getCause();
            }

            short typeKey = (short) (SeedProvider.lazyInt() ^ 0x46af);
            short typeOffset = (short) (SeedProvider.lazyInt() ^ 0x6644);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Each code becomes key + index + original - offset, so the offset is subtracted
                // from every character.
                typeCodes[typeLength] = codec.fromCode(typeKey + typeLength + codec.toCode(ch) - typeOffset);
                typeLength++;
            }
            String resourceType = new String(typeCodes, 0, typeLength);

            short packageClassKey = (short) (SeedProvider.lazyInt() ^ 0x5b7a);
            int[] packageClassCodes = new int["".length()];
            CharCursor packageClassCursor = new CharCursor("");
            int packageClassLength = 0;
            while (packageClassCursor.hasNext()) {
                int ch = packageClassCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Here the shift is the key XORed with the index, not added to it.
                packageClassCodes[packageClassLength] = codec.fromCode((packageClassKey ^ packageClassLength) + codec.toCode(ch));
                packageClassLength++;
            }
            Class packageHelperClazz = Class.forName(new String(packageClassCodes, 0, packageClassLength));
            Method getPkgName = packageHelperClazz.getMethod(TextUnshifter.unshift("", (short) (KeyProviderZd.lazyInt() ^ 0x5dcf)));
            String pkg;
            try {
                getPkgName.setAccessible(true);
                pkg = (String) getPkgName.invoke(context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Looks up configName under the rebuilt resource type in the package returned above; a
            // missing name gives 0.
            resourceId = resources.getIdentifier(configName, resourceType, pkg);

            short streamClassKey = (short) (KeyProviderTL.lazyInt() ^ 0x23a8);
            int[] streamClassCodes = new int["".length()];
            CharCursor streamClassCursor = new CharCursor("");
            int streamClassLength = 0;
            while (streamClassCursor.hasNext()) {
                int ch = streamClassCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Since + binds tighter than ^, each step subtracts keys[i % n] ^ (key + i). The
                // table is cycled, so with 4 entries index 5 uses entry 1.
                streamClassCodes[streamClassLength] = codec.fromCode(codec.toCode(ch) - (CodecTable.keys[streamClassLength % CodecTable.keys.length] ^ streamClassKey + streamClassLength));
                streamClassLength++;
            }
            Class streamHelperClazz = Class.forName(new String(streamClassCodes, 0, streamClassLength));
            Method getResStream = streamHelperClazz.getMethod(TextUnmasker.unmask("", (short) (KeyProviderTL.lazyInt() ^ 0x5d73), (short) (KeyProviderTL.lazyInt() ^ 0x24dd)));
            Resources resources1;
            try {
                getResStream.setAccessible(true);
                resources1 = (Resources) getResStream.invoke(context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            InputStream inputStream = resources1.openRawResource(resourceId);
            // The cast throws ClassCastException, which is not caught here, if the top-level value
            // is not an object. Malformed text raises JsonSyntaxException, which is caught below.
            return (JsonObject) JsonParser.parseReader(new InputStreamReader(inputStream, Charsets.utf8Charset));

        } catch (Resources.NotFoundException e) {
            Logger.w(TAG, TextRestorer.restore("", (short) (KeyProviderTL.lazyInt() ^ 0x54b5)), e);
        } catch (JsonSyntaxException e) {
            Logger.w(TAG, TextUnscrambler.unscramble("", (short) (KeyProviderXn2.lazyInt() ^ 0x2665), (short) (KeyProviderXn2.lazyInt() ^ 0x2b40)), e);
        }
        // Null covers both a missing resource and bad JSON; callers treat it as not loaded.
        return null;
    }

    /**
     * Merges the raw resource named configName into the shared configuration. If no such resource
     * loads, configName is instead parsed as literal JSON and merged. With recursive set, it then
     * merges the language variant and the language-and-country variant, in that order.
     */
    public static void addUiConfig(Context context, String configName, boolean recursive) throws Throwable {
        JsonObject jsonObj = loadConfigJson(context, configName);
        if(jsonObj != null) {
            // Calling getJsonWrapper here first makes sure the base asset is cached before
            // anything is merged into it.
            getJsonWrapper(context).mergeJsonObjectsRecursively(new JsonWrapper(jsonObj));
        }
        else {
            JsonObject json = null;
            try {
                // This branch treats configName as JSON text. It returns early, so recursive has
                // no effect when the resource was not found.
                json = new Gson().fromJson(configName, JsonObject.class);
            } catch (JsonSyntaxException e) {
                Logger.w("",e.getMessage());
            }
            // A parse failure leaves json null as well, so both cases log and return without
            // merging.
            if(json == null) {
                Logger.w("", "" + configName + "");
                return;
            }
            getJsonWrapper(context).mergeJsonObjectsRecursively(new JsonWrapper(json));
            return;
        }

        // The variant names append the language code, then the country code, to configName;
        // variants that fail to load are skipped.
        if(recursive) {
            String configNameLang = configName + "" + language;
            JsonObject jsonObjLang = loadConfigJson(context, configNameLang);

            if (jsonObjLang != null) {
                getJsonWrapper(context).mergeJsonObjectsRecursively(new JsonWrapper(jsonObjLang));
            }

            String configNameCountry = configName + "" + language + "" + country;

            JsonObject jsonObjCountry = loadConfigJson(context, configNameCountry);
            if (jsonObjCountry != null) {
                getJsonWrapper(context).mergeJsonObjectsRecursively(new JsonWrapper(jsonObjCountry));
            }

        }
    }

    /**
     * Returns the cached configuration, loading the base asset on the first call. A JSON or IO
     * failure is logged and caches a wrapper around null, so that failure is never retried. Any
     * other failure leaves the cache unset, is rethrown unchecked, and is retried on the next
     * call.
     */
    public static JsonWrapper getJsonWrapper(Context context) {
        try {
            // This check and the assignment below are not under a lock, so concurrent first calls
            // can each load the asset, and the last write wins.
            if(cachedJsonWrapper ==null) {
                JsonObject jsonObject = null;
                short contextKey = (short) (KeyProviderTL.lazyInt() ^ 0x7ad6);
                int[] contextCodes = new int["".length()];
                CharCursor contextCursor = new CharCursor("");
                int contextLength = 0;
                while (contextCursor.hasNext()) {
                    int ch = contextCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    // The shift is key plus index, added to the character's code.
                    contextCodes[contextLength] = codec.fromCode(contextKey + contextLength + codec.toCode(ch));
                    contextLength++;
                }
                String contextClassName = new String(contextCodes, 0, contextLength);
                try {
                    Class contextHelperClazz = Class.forName(contextClassName);

                    short assetsKey = (short) (KeyProviderTL.lazyInt() ^ 0x1e2b);
                    int[] assetsCodes = new int["".length()];
                    CharCursor assetsCursor = new CharCursor("");
                    int assetsLength = 0;
                    while (assetsCursor.hasNext()) {
                        int ch = assetsCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Subtracts key plus index from each code.
                        assetsCodes[assetsLength] = codec.fromCode(codec.toCode(ch) - (assetsKey + assetsLength));
                        assetsLength++;
                    }
                    Method getRes = contextHelperClazz.getMethod(new String(assetsCodes, 0, assetsLength));
                    AssetManager resources;
                    try {
                        getRes.setAccessible(true);
                        resources = (AssetManager) getRes.invoke(context);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    short fileKey = (short) (KeyProviderUd.lazyInt() ^ 0xffff8712);
                    short fileOffset = (short) (KeyProviderUd.lazyInt() ^ 0xffffd6df);
                    int[] fileCodes = new int["".length()];
                    CharCursor fileCursor = new CharCursor("");
                    int fileLength = 0;
                    while (fileCursor.hasNext()) {
                        int ch = fileCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Each code becomes original - (key + index) + offset.
                        fileCodes[fileLength] = codec.fromCode(codec.toCode(ch) - (fileKey + fileLength) + fileOffset);
                        fileLength++;
                    }
                    String targetFile = new String(fileCodes, 0, fileLength);

                    // The stream is opened by a static helper taking the asset manager and the file name.
                    Class clazz = Class.forName(TextUnpacker.unpack("", (short) (KeyProviderUd.lazyInt() ^ 0xffffc478),
                            (short) (KeyProviderUd.lazyInt() ^ 0xffffe8e4)));
                    // The two types must be in the helper's parameter order, asset manager first
                    // and file name second, for getDeclaredMethod to match.
                    Class[] parameterTypes = new Class[2];

                    short firstTypeKey = (short) (SaltProvider.lazyInt() ^ 0x3900);
                    short firstTypeStep = (short) (SaltProvider.lazyInt() ^ 0x1ffb);
                    int[] firstTypeCodes = new int["".length()];
                    CharCursor firstTypeCursor = new CharCursor("");
                    int firstTypeLength = 0;
                    while (firstTypeCursor.hasNext()) {
                        int ch = firstTypeCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Since * binds tighter than ^, each step subtracts (index * step) ^ key.
                        firstTypeCodes[firstTypeLength] = codec.fromCode(codec.toCode(ch) - (firstTypeLength * firstTypeStep ^ firstTypeKey));
                        firstTypeLength++;
                    }
                    parameterTypes[0] = Class.forName(new String(firstTypeCodes, 0, firstTypeLength));

                    short secondTypeKey = (short) (SaltProvider.lazyInt() ^ 0x4e47);
                    short secondTypeStep = (short) (SaltProvider.lazyInt() ^ 0x58d3);
                    int[] secondTypeCodes = new int["".length()];
                    CharCursor secondTypeCursor = new CharCursor("");
                    int secondTypeLength = 0;
                    while (secondTypeCursor.hasNext()) {
                        int ch = secondTypeCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Parses as keys[i % n] ^ (i * step + key), subtracted from each code.
                        secondTypeCodes[secondTypeLength] = codec.fromCode(codec.toCode(ch) - (CodecTable.keys[secondTypeLength % CodecTable.keys.length] ^ secondTypeLength * secondTypeStep + secondTypeKey));
                        secondTypeLength++;
                    }
                    parameterTypes[1] = Class.forName(new String(secondTypeCodes, 0, secondTypeLength));

                    // getDeclaredMethod also finds non-public methods, so setAccessible is needed;
                    // invoking with null works only because the helper is static.
                    Method m = clazz.getDeclaredMethod(TextDecoder.decodeSingle("", (short) (SaltProvider.lazyInt() ^ 0x6852)), parameterTypes);
                    InputStream stream;
                    try {
                        m.setAccessible(true);
                        stream = (InputStream) m.invoke(null, resources, targetFile);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Try-with-resources closes the stream even if parsing throws.
                    try (InputStream inputStream = stream) {
                        int size = stream.available();
                        byte[] buffer = new byte[size];
                        // The buffer is sized by available() and filled with a single read; if
                        // fewer bytes arrive than reported, the config is dropped and jsonObject
                        // stays null.
                        int read = stream.read(buffer);
                        if (size != read)
                            jsonObject = null;
                        else {
                            // Decodes with the platform default charset.
                            String json = new String(buffer);
                            // A non-object top level throws ClassCastException, which is not among
                            // the caught types, so it reaches the outer catch and leaves the cache
                            // unset.
                            jsonObject = (JsonObject) JsonParser.parseString(json);
                        }
                    }
                } catch (JsonParseException | IOException e) {
                    String tag = CodecTable.decode("", (short) (SaltProvider.lazyInt() ^ 0x7396));
                    short messageKey = (short) (SaltProvider.lazyInt() ^ 0x57e7);
                    short messageStep = (short) (SaltProvider.lazyInt() ^ 0x5a40);
                    int[] messageCodes = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        int code = codec.toCode(ch);
                        // Parses as (keys[i % n] ^ (key + key + i * step)) + code, so the table
                        // entry is XORed before the code is added.
                        messageCodes[messageLength] = codec.fromCode((CodecTable.keys[messageLength % CodecTable.keys.length] ^ messageKey + messageKey + messageLength * messageStep) + code);
                        messageLength++;
                    }
                    Logger.e(tag, new String(messageCodes, 0, messageLength));
                }
                // Runs after a caught parse or IO failure too, so the cache then wraps a null
                // object.
                cachedJsonWrapper =new JsonWrapper(jsonObject);
            }
            return cachedJsonWrapper;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the string stored under id in the strings section, searched along screenContext in
     * the merged configuration. When none is found it falls back to the Android string resource
     * default_id.
     */
    public static String getText(Context context, List<String> screenContext, String id, int default_id){
        JsonElement item = getJsonWrapper(context).searchDown(screenContext, JsonWrapper.Key.strings.name(), id);
        if(item == null){
            try {
                short contextKey = (short) (KeyProviderTL.lazyInt() ^ 0x300b);
                int[] contextCodes = new int["".length()];
                CharCursor contextCursor = new CharCursor("");
                int contextLength = 0;
                while (contextCursor.hasNext()) {
                    int ch = contextCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    // The same three-times-key-plus-index shift as in loadConfigJson, with a
                    // different key.
                    contextCodes[contextLength] = codec.fromCode(contextKey + contextKey + contextKey + contextLength + codec.toCode(ch));
                    contextLength++;
                }
                Class contextHelperClazz = Class.forName(new String(contextCodes, 0, contextLength));
                Method getRes = contextHelperClazz.getMethod(CodecTable.reveal("", (short) (KeyProviderZd.lazyInt() ^ 0x7c9c)));
                Resources resources;
                try {
                    getRes.setAccessible(true);
                    resources = (Resources) getRes.invoke(context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // An unknown default_id makes getString throw Resources.NotFoundException, which
                // the catch rethrows unchecked.
                return resources.getString(default_id);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }
        // getAsString works on primitive elements; a JSON object here throws instead of returning
        // text.
        return item.getAsString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so checked throwables leave getJsonWrapper and
        // getText undeclared.
        throw (T) thrown;
    }
}
