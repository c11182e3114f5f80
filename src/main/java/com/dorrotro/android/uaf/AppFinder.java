/*
 * Finds installed apps that answer a given intent action, filtered either by the finder's MIME
 * type or by a single package. queryResolveInfos builds the intent and accepts only two actions.
 * For either one it gets the PackageManager from the context and calls a two-argument query method
 * on it through reflection, using names rebuilt at runtime from encoded literals, and it returns a
 * non-null list. getIntentApps and getServiceApps pass in the activity or service action, and they
 * use the configured custom client package when mimeType equals MIME_TYPE_CLIENT. They then drop
 * packages that match the excluded prefixes. removeAidlApps and removeUserApps prune an activity
 * list afterwards.
 */
package com.dorrotro.android.uaf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dorrotro.android.client.utils.AppSDKConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProviderEb;
import bootstrap.KeyProviderJi;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import bootstrap.KeyProviderXn;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;
import bootstrap.LiteralDecoder;
import bootstrap.MaskTable;
import bootstrap.TextDecoder;
import bootstrap.TwoKeyDecoder;

public class AppFinder {
    public static final String MIME_TYPE_ASM = "";
    public static final String MIME_TYPE_CLIENT = "";
    public static final String SERVICE_ACTION = "";
    public static final String INTENT_ACTION = "";

    /**
     * MIME type set on the query intent when no package is given. It is also compared with
     * MIME_TYPE_CLIENT to decide whether a custom client package applies.
     */
    public final String mimeType;
    public final Context context;

    public AppFinder(Context context, String mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /**
     * Removes entries whose package name starts with one of the excluded prefixes.
     */
    public static void filterPackages(List<ResolveInfo> resolveInfos, boolean fromService) {
        // Iterator.remove deletes entries in place without raising
        // ConcurrentModificationException.
        final Iterator<ResolveInfo> serviceInfosIterator = resolveInfos.iterator();
        while (serviceInfosIterator.hasNext()) {
            final ResolveInfo service = serviceInfosIterator.next();
            // fromService must match how the list was queried: service results carry serviceInfo
            // and activity results carry activityInfo, and the other field is null.
            final String p = fromService ? service.serviceInfo.packageName : service.activityInfo.packageName;
            if (p.startsWith("") || p.startsWith("")) {
                serviceInfosIterator.remove();
            }
        }
    }

    /**
     * Queries the package manager for the given action. If packageName is not set the query is filtered by mime type,
     * otherwise by package.
     */
    public final List<ResolveInfo> queryResolveInfos(String intentAction, String packageName) {
        // Any failure, checked or not, ends up in the outer catch and leaves through sneakyThrow
        // without being wrapped.
        try {
            final Intent i = new Intent();
            i.setAction(intentAction);
            // When a package is given no MIME type is set, so the query matches on action and
            // package only.
            if (packageName == null) {
                i.setType(mimeType);
            } else {
                i.setPackage(packageName);
            }
            // Rebuilds the first supported action name from an encoded literal by shifting each
            // code point down by twice the key plus its index. The comparison below decides which
            // of the two query branches runs.
            short actionKey = (short) (KeyProviderZd.key() ^ 0x7f94);
            int[] actionCodes = new int["".length()];
            CharCursor actionCursor = new CharCursor("");
            int actionLength = 0;
            while (actionCursor.hasNext()) {
                int ch = actionCursor.nextChar();
                CodecStep step = CodecStep.of(ch);
                actionCodes[actionLength] = step.fromCode(step.toCode(ch) - (actionKey + actionKey + actionLength));
                actionLength++;
            }
            List<ResolveInfo> resolveInfos;
            if (intentAction.equals(new String(actionCodes, 0, actionLength))) {
                // In this branch the class name is rebuilt by adding a per-index mask term, mixed
                // with the key and a factor, to each code point.
                short classKey = (short) (KeyProviderTL.key() ^ 0x52ce);
                short classFactor = (short) (KeyProviderTL.key() ^ 0x5ecb);
                int[] classCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classLength = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    int code = step.toCode(ch);
                    classCodes[classLength] = step.fromCode((MaskTable.mask[classLength % MaskTable.mask.length] ^ classKey + classKey + classLength * classFactor) + code);
                    classLength++;
                }
                // The class whose no-argument method, invoked on context, returns the
                // PackageManager.
                Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));
                Method contextMethod = contextClass.getMethod(TextDecoder.decode("", (short) (KeyProviderZd.key() ^ 0x272)), new Class[0]);
                Object managerObject;
                try {
                    contextMethod.setAccessible(true);
                    managerObject = contextMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Unwraps reflective failures so that the caller sees the exception the
                    // invoked method actually threw.
                    throw e.getCause();
                }
                PackageManager packageManager = (PackageManager) managerObject;
                Class<?> managerClass = Class.forName(MaskTable.decodeName("", (short) (KeyProviderTL.key() ^ 0x5656)));
                // The query method is looked up by its exact signature: the rebuilt type name
                // followed by int.
                Class[] paramTypes = new Class[2];
                short typeKey = (short) (KeyProviderXn2.key() ^ 0x27f9);
                short typeOffset = (short) (KeyProviderXn2.key() ^ 0x5c20);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    typeCodes[typeLength] = step.fromCode(typeKey + typeLength + step.toCode(ch) - typeOffset);
                    typeLength++;
                }
                paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
                paramTypes[1] = int.class;
                // Arguments in paramTypes order: the intent built above, then the int value 64,
                // boxed.
                Object[] args = {i, 64};
                short methodKey = (short) (KeyProviderEb.key() ^ 0x2e67);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    methodCodes[methodLength] = step.fromCode((methodKey ^ methodLength) + step.toCode(ch));
                    methodLength++;
                }
                // getMethod finds public methods only, and it throws NoSuchMethodException when
                // the rebuilt name and parameter types do not match.
                Method managerMethod = managerClass.getMethod(new String(methodCodes, 0, methodLength), paramTypes);
                Object result;
                try {
                    managerMethod.setAccessible(true);
                    result = managerMethod.invoke(packageManager, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The generic part of this cast is unchecked; a result that is not a List fails
                // here with ClassCastException, which the outer catch rethrows.
                resolveInfos = (List<ResolveInfo>) result;
            } else {
                // The second supported action name is rebuilt by subtracting the key XOR the index
                // from each code point. Any action that matches neither name is rejected just
                // below.
                short otherKey = (short) (KeyProviderXn.key() ^ 0xffffb929);
                int[] otherCodes = new int["".length()];
                CharCursor otherCursor = new CharCursor("");
                int otherLength = 0;
                while (otherCursor.hasNext()) {
                    int ch = otherCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    otherCodes[otherLength] = step.fromCode(step.toCode(ch) - (otherKey ^ otherLength));
                    otherLength++;
                }
                // unsupported intentAction
                if (!intentAction.equals(new String(otherCodes, 0, otherLength))) {
                    throw new IllegalArgumentException(MaskTable.decodeText("", (short) (KeyProviderXn2.key() ^ 0x579e)));
                }
                // Same steps as the first branch, with its own keys and decoders: get the manager
                // from context, then call its query method with (intent, 64).
                Class<?> contextClass = Class.forName(LiteralDecoder.decode("", (short) (KeyProviderXn.key() ^ 0xffff8c97)));
                short nameKey = (short) (KeyProviderUd.key() ^ 0xffff936d);
                short nameOffset = (short) (KeyProviderUd.key() ^ 0xffff9086);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    nameCodes[nameLength] = step.fromCode(step.toCode(ch) - (nameKey + nameLength) - nameOffset);
                    nameLength++;
                }
                Method contextMethod = contextClass.getMethod(new String(nameCodes, 0, nameLength), new Class[0]);
                Object managerObject;
                try {
                    contextMethod.setAccessible(true);
                    managerObject = contextMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PackageManager packageManager = (PackageManager) managerObject;
                Class<?> managerClass = Class.forName(TwoKeyDecoder.decode("",
                        (short) (KeyProviderEb.key() ^ 0x2274), (short) (KeyProviderEb.key() ^ 0x7b9c)));
                Class[] paramTypes = new Class[2];
                short typeKey = (short) (KeyProviderZd.key() ^ 0x6078);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    int code = step.toCode(ch);
                    // Per-index mask term plus the doubled key and the index, added to each code
                    // point, as in the first branch's class name.
                    typeCodes[typeLength] = step.fromCode((MaskTable.mask[typeLength % MaskTable.mask.length] ^ typeKey + typeKey + typeLength) + code);
                    typeLength++;
                }
                paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
                paramTypes[1] = int.class;
                Object[] args = {i, 64};
                short methodKey = (short) (KeyProviderZd.key() ^ 0x2ea9);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    methodCodes[methodLength] = step.fromCode(methodKey + methodLength + step.toCode(ch));
                    methodLength++;
                }
                Method managerMethod = managerClass.getMethod(new String(methodCodes, 0, methodLength), paramTypes);
                Object result;
                try {
                    managerMethod.setAccessible(true);
                    result = managerMethod.invoke(packageManager, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                resolveInfos = (List<ResolveInfo>) result;
            }
            // A null result becomes an empty list, so callers can call isEmpty and iterate without
            // a null check.
            if (resolveInfos == null) {
                resolveInfos = new ArrayList<>();
            }
            return resolveInfos;
        } catch (Throwable t) {
            // Because of sneakyThrow, checked exceptions such as ClassNotFoundException leave a
            // method that declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * get intent apps matching filter in their manifests, but also pre-filter by predefined package name for custom client
     */
    public List<ResolveInfo> getIntentApps() {
        String packageName = null;
        // Only for the client MIME type does a configured custom client narrow the query to that
        // one package; otherwise the query is filtered by MIME type.
        if (MIME_TYPE_CLIENT.equals(mimeType)) {
            final AppSDKConfig config = AppSDKConfig.getInstance(context);
            if (config.get(AppSDKConfig.Key.customClient) != null) {
                packageName = AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient).getAsString();
            }
        }
        final List<ResolveInfo> apps = queryResolveInfos(INTENT_ACTION, packageName);
        // false makes filterPackages read activityInfo, which matches the activity query.
        if (!apps.isEmpty()) {
            filterPackages(apps, false);
        }
        return apps;
    }

    /**
     * get AIDL service apps matching filter in their manifests, but also pre-filter by predefined package name for custom client
     */
    public List<ResolveInfo> getServiceApps() {
        String packageName = null;
        // Same custom-client rule as getIntentApps, applied to the service query.
        if (MIME_TYPE_CLIENT.equals(mimeType)) {
            final AppSDKConfig config = AppSDKConfig.getInstance(context);
            if (config.get(AppSDKConfig.Key.customClient) != null) {
                packageName = AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient).getAsString();
            }
        }
        final List<ResolveInfo> apps = queryResolveInfos(SERVICE_ACTION, packageName);
        if (!apps.isEmpty()) {
            // true makes filterPackages read serviceInfo, which matches the service query.
            filterPackages(apps, true);
        }
        return apps;
    }

    /**
     * Deletes apps from 'apps' that have AIDL services nested
     */
    public void removeAidlApps(List<ResolveInfo> apps) {
        // Each call queries the service apps again, and for every service package it removes every
        // activity entry from the same package. The work therefore grows with services times
        // activities.
        for (final ResolveInfo serviceInfo : getServiceApps()) {
            final String packageName = serviceInfo.serviceInfo.applicationInfo.packageName;
            final Iterator<ResolveInfo> it = apps.iterator();
            while (it.hasNext()) {
                final ResolveInfo activityInfo = it.next();
                // Entries are compared by application package name, so several activities from one
                // package are all removed.
                if (activityInfo.activityInfo.applicationInfo.packageName.equals(packageName)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes entries whose application info value, read by reflection, has the lowest bit clear.
     */
    public void removeUserApps(List<ResolveInfo> resolveInfos) {
        final Iterator<ResolveInfo> it = resolveInfos.iterator();
        while (it.hasNext()) {
            final ResolveInfo resolveInfo = it.next();
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Falls back to serviceInfo when activityInfo is null, so the list may hold both kinds
            // of entry.
            final ApplicationInfo info = activityInfo != null ? activityInfo.applicationInfo : resolveInfo.serviceInfo.applicationInfo;
            // The class name and field name are rebuilt for each entry from encoded literals,
            // using keyed shifts per index. The field is then read reflectively from that entry's
            // application info.
            short classKey = (short) (KeyProviderJi.key() ^ 0x2f16);
            short classOffset = (short) (KeyProviderJi.key() ^ 0x627);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.nextChar();
                CodecStep step = CodecStep.of(ch);
                classCodes[classLength] = step.fromCode(step.toCode(ch) - (classKey + classLength) + classOffset);
                classLength++;
            }
            String className = new String(classCodes, 0, classLength);
            short fieldKey = (short) (KeyProviderXn.key() ^ 0xffff879a);
            short fieldOffset = (short) (KeyProviderXn.key() ^ 0xffffada1);
            int[] fieldCodes = new int["".length()];
            CharCursor fieldCursor = new CharCursor("");
            int fieldLength = 0;
            while (fieldCursor.hasNext()) {
                int ch = fieldCursor.nextChar();
                CodecStep step = CodecStep.of(ch);
                fieldCodes[fieldLength] = step.fromCode(fieldKey + fieldLength + step.toCode(ch) + fieldOffset);
                fieldLength++;
            }
            String fieldName = new String(fieldCodes, 0, fieldLength);
            Object value = null;
            try {
                Class<?> infoClass = Class.forName(className);
                Field field;
                if (1 != 0) {
                    // getField finds public fields only, including inherited ones.
                    field = infoClass.getField(fieldName);
                } else {
                    field = infoClass.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                value = field.get(info);
            } catch (Throwable e) {
                // value stays null
            }
            // An entry is kept only when the int it reads has its lowest bit set; for example,
            // 0x81 keeps the entry and 0x80 removes it.
            if ((((Integer) value).intValue() & 1) == 0) {
                it.remove();
            }
        }
    }

    /**
     * T is erased, so the cast is not checked at runtime and the original throwable is thrown as
     * it is. The RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }

}
