/*
 * Adds the name of the connected Wi‑Fi network to a request's extension list, in two phases. start
 * uses the configured ExtensionMode and the request's own extension list to decide whether to
 * send. It checks two permissions, asking for the second through a helper activity if needed, and
 * obtains a WifiManager only when a location provider reports as enabled. finish then checks that
 * a Wi‑Fi network is connected, reads its SSID through that manager and adds the extension. The
 * sendPending flag and the wifiManager field carry state from start to finish, so start must run
 * first on the same instance; names are built at run time from decoded strings, and every
 * Throwable is rethrown unchecked.
 */
package com.dorrotro.android.client.extension;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.HelperActivity;
import com.dorrotro.android.client.utils.Logger;

import compat.ColorHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import bootstrap.BaseKey;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyStream;
import bootstrap.LabelDecoder;
import bootstrap.MaskKey;
import bootstrap.MessageDecoder;
import bootstrap.NameDecoder;
import bootstrap.OffsetKey;
import bootstrap.PadKey;
import bootstrap.SaltKey;
import bootstrap.SeedKey;
import bootstrap.ShiftKey;
import bootstrap.SpinKey;
import bootstrap.TextDecoder;
import bootstrap.TokenDecoder;
import bootstrap.ValueDecoder;

public class WifiNameExtProc implements IExtensionProcessor {

	/**
	 * Resolved once in the constructor and used for every permission check and service lookup in
	 * both phases.
	 */
	public final Context context;
	/**
	 * True only between a start that chose to send and the finish that adds the extension; each
	 * early exit in start sets it back to false.
	 */
	public boolean sendPending;
	/**
	 * Assigned only on start's success path, just before it returns with sendPending still true;
	 * finish dereferences it without a null check.
	 */
	public WifiManager wifiManager;
	/**
	 * Static with a single permit, so across all instances only one thread at a time can be inside
	 * the block that launches the helper activity.
	 */
	public static final Semaphore activityLock = new Semaphore(1);

	/**
	 * Invokes a no-argument method, located by reflection from decoded class and method names, on
	 * the given context and keeps the Context it returns; any failure is rethrown unchecked.
	 */
	public WifiNameExtProc(Context context) {
		try {
			// Resolve the context to keep through a reflective call on the given one
			Class<?> contextClass = Class.forName(ValueDecoder.decode("", (short) (PadKey.value() ^ 0x3fe6)));
			Class<?>[] parameterTypes = new Class<?>[0];
			Object[] arguments = new Object[0];
			Method method = contextClass.getMethod(NameDecoder.decode("", (short) (BaseKey.value() ^ 0xffffc9e0)), parameterTypes);
			Object result;
			try {
				method.setAccessible(true);
				result = method.invoke(context, arguments);
			} catch (InvocationTargetException e) {
				// Unwraps the reflection wrapper so callers see the invoked method's own
				// exception.
				throw e.getCause();
			}
			this.context = (Context) result;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Decides whether this request should carry the extension and, if so, prepares the WifiManager
	 * that finish needs; every path that gives up logs a warning or returns with sendPending
	 * false.
	 */
	@Override
	public void start(IExtensionList extensionList, HashMap<ExtProcParamKey, String> params, ActivityProxy activityProxy) {
		try {
			// Reset first so a reused instance never carries over a decision from an earlier
			// request.
			sendPending = false;
			short nameKey = (short) (OffsetKey.value() ^ 0x2492);
			int[] nameChars = new int["".length()];
			CharCursor nameCursor = new CharCursor("");
			int nameLength = 0;
			while (nameCursor.hasNext()) {
				int codePoint = nameCursor.next();
				CodecStep step = CodecStep.of(codePoint);
				// Each code point is turned into a value by its CodecStep, shifted down by nameKey
				// plus its index, and mapped back; the character at index 2, for example, loses
				// nameKey + 2.
				nameChars[nameLength] = step.toCodePoint(step.toValue(codePoint) - (nameKey + nameLength));
				nameLength++;
			}
			final String EXTENSION_NAME = new String(nameChars, 0, nameLength);
			// Records whether the caller itself asked for this extension; the requested mode and
			// the later removal both depend on it.
			boolean isExtensionInRequest = extensionList.getExtension(EXTENSION_NAME) != null;
			// The mode is looked up under the sendWifiSSID config key together with the operation
			// type passed in params.
			ExtensionMode extensionMode = ExtensionConfigHelper.getConfigExtensionMode(context, AppSDKConfig.Key.sendWifiSSID.name(), params.get(ExtProcParamKey.EXT_OP_TYPE));
			final String PROMPTED_PERMISSION = MessageDecoder.decode("", (short) (ShiftKey.value() ^ 0x60ac), (short) (ShiftKey.value() ^ 0x7d23));
			short permissionKey = (short) (BaseKey.value() ^ 0xffffcd25);
			short permissionOffset = (short) (BaseKey.value() ^ 0xffffaf20);
			int[] permissionChars = new int["".length()];
			CharCursor permissionCursor = new CharCursor("");
			int permissionLength = 0;
			while (permissionCursor.hasNext()) {
				int codePoint = permissionCursor.next();
				CodecStep step = CodecStep.of(codePoint);
				// Here the index, both keys and the encoded value are all added, rather than
				// subtracted as in the name loop.
				permissionChars[permissionLength] = step.toCodePoint(permissionKey + permissionLength + step.toValue(codePoint) + permissionOffset);
				permissionLength++;
			}
			final String REQUIRED_PERMISSION = new String(permissionChars, 0, permissionLength);
			// requested sends only when the request names the extension, always sends
			// unconditionally, and silently sends only if both permissions are already granted,
			// never prompting; silently then falls into the empty never case, which leaves the
			// flag false.
			switch (extensionMode) {
			case requested:
				if (isExtensionInRequest)
					sendPending = true;
				break;
			case always:
				sendPending = true;
				break;
			case silently:
				if (ColorHolder.checkPermission(context, REQUIRED_PERMISSION) == PackageManager.PERMISSION_GRANTED
						&& ColorHolder.checkPermission(context, PROMPTED_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
					sendPending = true;
				}
			case never:
			}
			if (!sendPending)
				return;
			// The request's own entry is removed only when present, so that finish can add the
			// entry carrying the SSID value.
			if (isExtensionInRequest)
				extensionList.removeExtension(EXTENSION_NAME);
			short tagKey = (short) (BaseKey.value() ^ 0xffffcf2a);
			short tagStep = (short) (BaseKey.value() ^ 0xffffb835);
			int[] tagChars = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CodecStep step = CodecStep.of(codePoint);
				// Multiplication binds tighter than XOR, so each step subtracts (index * tagStep)
				// ^ tagKey.
				tagChars[tagLength] = step.toCodePoint(step.toValue(codePoint) - (tagLength * tagStep ^ tagKey));
				tagLength++;
			}
			final String TAG = new String(tagChars, 0, tagLength);
			// obtain WifiManager instance
			if (ColorHolder.checkPermission(context, REQUIRED_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
				if (ColorHolder.checkPermission(context, PROMPTED_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
					try {
						// acquire blocks until the permit is free; an interruption becomes an
						// IllegalStateException, and the finally block releases the permit on
						// every exit, including the IllegalArgumentException thrown when no
						// activity is available.
						activityLock.acquire();
						if (activityProxy.hasActivity()) {
							Intent intent = activityProxy.createIntent(HelperActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							activityProxy.startActivityForResult(intent, null);
						} else {
							throw new IllegalArgumentException(ValueDecoder.unscramble("", (short) (SeedKey.value() ^ 0x513d)));
						}
					} catch (InterruptedException e) {
						throw new IllegalStateException(KeyStream.decode("", (short) (SaltKey.value() ^ 0xffff8cfa)), e);
					} finally {
						activityLock.release();
					}
					// The permission is checked again after the helper activity is started; if it
					// is still missing, a warning is logged and the send is abandoned.
					if (ColorHolder.checkPermission(context, PROMPTED_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
						short messageKey = (short) (PadKey.value() ^ 0x2eb8);
						int[] messageChars = new int["".length()];
						CharCursor messageCursor = new CharCursor("");
						int messageLength = 0;
						while (messageCursor.hasNext()) {
							int codePoint = messageCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							int value = step.toValue(codePoint);
							// Because + binds tighter than ^, each table entry, picked by index
							// modulo the table length, is XORed with (2 * messageKey + index)
							// before the encoded value is added.
							messageChars[messageLength] = step.toCodePoint((KeyStream.TABLE[messageLength % KeyStream.TABLE.length] ^ messageKey + messageKey + messageLength) + value);
							messageLength++;
						}
						Logger.w(TAG, new String(messageChars, 0, messageLength));
						sendPending = false;
						return;
					}
				}
				String lookupArgument = MessageDecoder.unscramble("", (short) (MaskKey.value() ^ 0x5e2e), (short) (MaskKey.value() ^ 0x1421));
				short classKey = (short) (OffsetKey.value() ^ 0x2370);
				int[] classChars = new int["".length()];
				CharCursor classCursor = new CharCursor("");
				int classLength = 0;
				while (classCursor.hasNext()) {
					int codePoint = classCursor.next();
					CodecStep step = CodecStep.of(codePoint);
					classChars[classLength] = step.toCodePoint(classKey + classKey + classLength + step.toValue(codePoint));
					classLength++;
				}
				// The target class is loaded by name, and its one-String-argument method is called
				// on context; the result is used as a LocationManager.
				Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
				Class<?>[] parameterTypes = {Class.forName(KeyStream.unscramble("", (short) (PadKey.value() ^ 0x4e0d)))};
				Object[] arguments = {lookupArgument};
				Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (SaltKey.value() ^ 0xffff8801), (short) (SaltKey.value() ^ 0xfffff9e5)), parameterTypes);
				Object service;
				try {
					method.setAccessible(true);
					service = method.invoke(context, arguments);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				LocationManager locationManager = (LocationManager) service;
				// A null service skips straight to the warning after this block, clearing
				// sendPending.
				if (locationManager != null) {
					short providerKey = (short) (SeedKey.value() ^ 0x6768);
					int[] providerChars = new int["".length()];
					CharCursor providerCursor = new CharCursor("");
					int providerLength = 0;
					while (providerCursor.hasNext()) {
						int codePoint = providerCursor.next();
						CodecStep step = CodecStep.of(codePoint);
						providerChars[providerLength] = step.toCodePoint(providerKey + providerKey + providerKey + providerLength + step.toValue(codePoint));
						providerLength++;
					}
					// The WifiManager is fetched only when the named provider is enabled;
					// otherwise control falls through to the warning that abandons the send.
					if (locationManager.isProviderEnabled(new String(providerChars, 0, providerLength))) {
						short contextClassKey = (short) (SpinKey.value() ^ 0x219f);
						int[] contextClassChars = new int["".length()];
						CharCursor contextClassCursor = new CharCursor("");
						int contextClassLength = 0;
						while (contextClassCursor.hasNext()) {
							int codePoint = contextClassCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							contextClassChars[contextClassLength] = step.toCodePoint(step.toValue(codePoint) - (contextClassKey + contextClassKey + contextClassKey + contextClassLength));
							contextClassLength++;
						}
						// A second Context is obtained from context through another no-argument
						// reflective call, and the WifiManager is looked up on that one.
						Class<?> contextClass = Class.forName(new String(contextClassChars, 0, contextClassLength));
						Class<?>[] contextParameterTypes = new Class<?>[0];
						Object[] contextArguments = new Object[0];
						Method contextMethod = contextClass.getMethod(TextDecoder.decode("", (short) (MaskKey.value() ^ 0x32eb), (short) (MaskKey.value() ^ 0x568d)), contextParameterTypes);
						Object contextResult;
						try {
							contextMethod.setAccessible(true);
							contextResult = contextMethod.invoke(context, contextArguments);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						Context resolvedContext = (Context) contextResult;
						String managerArgument = ValueDecoder.decode("", (short) (SpinKey.value() ^ 0x1cc9));
						Class<?> managerClass = Class.forName(NameDecoder.decode("", (short) (SaltKey.value() ^ 0xffff99d1)));
						Class<?>[] managerParameterTypes = new Class<?>[1];
						short typeKey = (short) (PadKey.value() ^ 0x656b);
						int[] typeChars = new int["".length()];
						CharCursor typeCursor = new CharCursor("");
						int typeLength = 0;
						while (typeCursor.hasNext()) {
							int codePoint = typeCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							// As in the message loop, the table entry is XORed with (typeKey +
							// index), and this time the result is subtracted from the encoded
							// value.
							typeChars[typeLength] = step.toCodePoint(step.toValue(codePoint) - (KeyStream.TABLE[typeLength % KeyStream.TABLE.length] ^ typeKey + typeLength));
							typeLength++;
						}
						managerParameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
						Object[] managerArguments = {managerArgument};
						short methodKey = (short) (ShiftKey.value() ^ 0xa35);
						short methodOffset = (short) (ShiftKey.value() ^ 0x2b22);
						int[] methodChars = new int["".length()];
						CharCursor methodCursor = new CharCursor("");
						int methodLength = 0;
						while (methodCursor.hasNext()) {
							int codePoint = methodCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							methodChars[methodLength] = step.toCodePoint(step.toValue(codePoint) - (methodKey + methodLength) - methodOffset);
							methodLength++;
						}
						// The one-argument lookup method is resolved with the parameter type
						// decoded above and invoked on resolvedContext.
						Method managerMethod = managerClass.getMethod(new String(methodChars, 0, methodLength), managerParameterTypes);
						Object service3;
						try {
							managerMethod.setAccessible(true);
							service3 = managerMethod.invoke(resolvedContext, managerArguments);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						// The return leaves sendPending true, which is the only state in which
						// finish will use this manager.
						wifiManager = (WifiManager) service3;
						return;
					}
				}
				Logger.w(TAG, TextDecoder.unscramble("", (short) (SeedKey.value() ^ 0x3579), (short) (SeedKey.value() ^ 0x333f)));
				sendPending = false;
				return;
			} else {
				Logger.w(TAG, MessageDecoder.decode("", (short) (SeedKey.value() ^ 0x2e8c), (short) (SeedKey.value() ^ 0x3724)));
				sendPending = false;
				return;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Acts only when start left sendPending true; it looks up a ConnectivityManager reflectively
	 * and adds the SSID only while a Wi‑Fi network is connected, otherwise leaving the flag set.
	 */
	@Override
	public void finish(IExtensionList extensionList, HashMap<ExtProcParamKey, String> params) {
		try {
			if (sendPending) {
				short argumentKey = (short) (ShiftKey.value() ^ 0x18e0);
				int[] argumentChars = new int["".length()];
				CharCursor argumentCursor = new CharCursor("");
				int argumentLength = 0;
				while (argumentCursor.hasNext()) {
					int codePoint = argumentCursor.next();
					CodecStep step = CodecStep.of(codePoint);
					argumentChars[argumentLength] = step.toCodePoint(step.toValue(codePoint) - (KeyStream.TABLE[argumentLength % KeyStream.TABLE.length] ^ argumentKey + argumentLength));
					argumentLength++;
				}
				String lookupArgument = new String(argumentChars, 0, argumentLength);
				short classKey = (short) (ShiftKey.value() ^ 0x5956);
				short classOffset = (short) (ShiftKey.value() ^ 0x6fb0);
				int[] classChars = new int["".length()];
				CharCursor classCursor = new CharCursor("");
				int classLength = 0;
				while (classCursor.hasNext()) {
					int codePoint = classCursor.next();
					CodecStep step = CodecStep.of(codePoint);
					// Each value loses classKey plus the index, then classOffset, so at index 3 it
					// drops by classKey + 3 + classOffset.
					classChars[classLength] = step.toCodePoint(step.toValue(codePoint) - (classKey + classLength) - classOffset);
					classLength++;
				}
				Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
				Class<?>[] parameterTypes = new Class<?>[1];
				short typeKey = (short) (MaskKey.value() ^ 0x3863);
				short typeStep = (short) (MaskKey.value() ^ 0x635e);
				int[] typeChars = new int["".length()];
				CharCursor typeCursor = new CharCursor("");
				int typeLength = 0;
				while (typeCursor.hasNext()) {
					int codePoint = typeCursor.next();
					CodecStep step = CodecStep.of(codePoint);
					typeChars[typeLength] = step.toCodePoint((typeLength * typeStep ^ typeKey) + step.toValue(codePoint));
					typeLength++;
				}
				parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
				Object[] arguments = {lookupArgument};
				Method method = targetClass.getMethod(LabelDecoder.decode("", (short) (BaseKey.value() ^ 0xffffd144)), parameterTypes);
				Object service;
				try {
					method.setAccessible(true);
					service = method.invoke(context, arguments);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				ConnectivityManager connectivityManager = (ConnectivityManager) service;
				if (connectivityManager != null) {
					// getNetworkInfo can return null for a network type the device lacks, so both
					// null and a disconnected network skip the extension.
					NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (networkInfo != null && networkInfo.isConnected()) {
						WifiInfo wifiInfo = wifiManager.getConnectionInfo();
						// The SSID is passed on exactly as WifiInfo reports it, without trimming
						// or checking.
						String ssid = wifiInfo.getSSID();
						short nameKey = (short) (SeedKey.value() ^ 0x7a51);
						int[] nameChars = new int["".length()];
						CharCursor nameCursor = new CharCursor("");
						int nameLength = 0;
						while (nameCursor.hasNext()) {
							int codePoint = nameCursor.next();
							CodecStep step = CodecStep.of(codePoint);
							nameChars[nameLength] = step.toCodePoint(nameKey + nameLength + step.toValue(codePoint));
							nameLength++;
						}
						extensionList.addExtension(new String(nameChars, 0, nameLength), ssid, false);
						// Clearing the flag keeps a repeated finish call from adding the extension
						// a second time.
						sendPending = false;
					}
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates unchanged;
		// the RuntimeException return type lets callers write throw sneakyThrow(e), so the
		// compiler sees the path end.
		throw (T) thrown;
	}

}
