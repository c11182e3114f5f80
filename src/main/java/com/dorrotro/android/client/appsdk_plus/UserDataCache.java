/*
 * Keeps per-user registration data in memory in userDataMap, and writes it through to
 * SharedPreferences as JSON strings keyed by userDataKey. A single shared instance comes from
 * getInstance. getUserData loads an entry lazily and then keeps handing back the same mutable
 * object, and setUserData writes that object to both the map and the preferences. As an operation
 * listener, onComplete updates the entry after registration, authentication, listing and deletion
 * results, then stores any quick-auth data the operation carries. onFailure leaves the cache
 * unchanged.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.common.DeviceIDUtil;
import com.dorrotro.android.client.appsdk.jsonapi.QuickData;
import com.dorrotro.android.client.utils.Charsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import bootstrap.ArgumentSeed;
import app.reflect.CharCursor;
import bootstrap.ClassNameSeed;
import app.reflect.CodecStep;
import bootstrap.KeyTable;
import bootstrap.MethodNameSeed;
import bootstrap.ParameterTypeSeed;
import bootstrap.StringDecoder;

/**
 * This class caches per-user user data.
 * All the data is stored as shared preferences string in JSON format.
 */
public class UserDataCache implements IOperationResultListener {

	/**
	 * Assigned only by getInstance in this class.
	 */
	public static UserDataCache instance;
	public final SharedPreferences prefs;
	public final String deviceId;
	/**
	 * Maps userDataKey strings to UserData objects. The stored objects are the same ones
	 * getUserData returns, so a caller's edits show here before setUserData persists them.
	 */
	public final HashMap userDataMap;

	/**
	 * Any Throwable raised while resolving the preferences or the device id, checked or not,
	 * passes through sneakyThrow unchanged to the caller.
	 */
	public UserDataCache(Context context) {
		userDataMap = new HashMap();
		try {
			// The preferences are obtained through a reflectively resolved method whose names are decoded at runtime
			short argumentKey = (short) (ArgumentSeed.value() ^ 0xfffff1a6);
			short argumentStep = (short) (ArgumentSeed.value() ^ 0xffffcf07);
			int[] argumentChars = new int["".length()];
			CharCursor argumentCursor = new CharCursor("");
			int argumentLength = 0;
			while (argumentCursor.hasNext()) {
				int ch = argumentCursor.next();
				CodecStep step = CodecStep.forChar(ch);
				argumentChars[argumentLength] = step.encode(step.decode(ch)
						- (KeyTable.values[argumentLength % KeyTable.values.length] ^ argumentLength * argumentStep + argumentKey));
				argumentLength++;
			}
			// This decoded string becomes the first argument of the reflective call. The second
			// argument is always 0.
			String argument = new String(argumentChars, 0, argumentLength);

			short classNameKey = (short) (ClassNameSeed.value() ^ 0x2309);
			int[] classNameChars = new int["".length()];
			CharCursor classNameCursor = new CharCursor("");
			int classNameLength = 0;
			while (classNameCursor.hasNext()) {
				int ch = classNameCursor.next();
				CodecStep step = CodecStep.forChar(ch);
				classNameChars[classNameLength] = step.encode(classNameKey + classNameKey + classNameLength + step.decode(ch));
				classNameLength++;
			}
			// The class is loaded from a decoded name, and the method is then found on it with
			// getMethod, which searches public methods only.
			Class<?> targetClass = Class.forName(new String(classNameChars, 0, classNameLength));

			Class[] parameterTypes = new Class[2];
			short parameterTypeKey = (short) (ParameterTypeSeed.value() ^ 0x1a4f);
			int[] parameterTypeChars = new int["".length()];
			CharCursor parameterTypeCursor = new CharCursor("");
			int parameterTypeLength = 0;
			while (parameterTypeCursor.hasNext()) {
				int ch = parameterTypeCursor.next();
				CodecStep step = CodecStep.forChar(ch);
				parameterTypeChars[parameterTypeLength] = step.encode(step.decode(ch) - (parameterTypeKey + parameterTypeKey + parameterTypeLength));
				parameterTypeLength++;
			}
			parameterTypes[0] = Class.forName(new String(parameterTypeChars, 0, parameterTypeLength));
			parameterTypes[1] = int.class;

			Object[] arguments = {argument, 0};
			Method method = targetClass.getMethod(StringDecoder.decode("",
					(short) (MethodNameSeed.value() ^ 0x41b6), (short) (MethodNameSeed.value() ^ 0x77d8)), parameterTypes);
			Object result;
			try {
				method.setAccessible(true);
				// The method is invoked on the supplied context, and its result is cast to
				// SharedPreferences below. Unwrapping InvocationTargetException makes the caller
				// see the method's own exception.
				result = method.invoke(context, arguments);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			prefs = (SharedPreferences) result;

			// Kept so that LIST_REG can keep only the registrations that belong to this device.
			deviceId = new DeviceIDUtil(context).getDeviceId();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates the instance lazily under the class lock. Only the context from the first call is
	 * used, and later contexts are ignored.
	 */
	public static synchronized UserDataCache getInstance(Context context) {
		if (instance == null) {
			instance = new UserDataCache(context);
		}
		return instance;
	}

	/**
	 * On a cache miss it reads the stored string. If none is stored, it uses an empty UserData. If
	 * Gson throws JsonSyntaxException, it falls back to parseUserData, which reads FIDO2 entries
	 * as bare handle strings that Gson cannot map to Fido2Credential. The result is cached, so
	 * later calls return the same object.
	 */
	public UserData getUserData(String username) {
		String key = userDataKey(username);
		HashMap map = this.userDataMap;

		if (!map.containsKey(key)) {
			String strUserData = prefs.getString(key, null);

			UserData userData;
			if (strUserData == null) {
				userData = new UserData();
			} else {
				try {
					userData = new Gson().fromJson(strUserData, UserData.class);
				} catch (JsonSyntaxException e) {
					userData = parseUserData(strUserData);
				}
			}
			map.put(key, userData);
		}

		return (UserData) map.get(key);
	}

	/**
	 * Writes through to the map and the preferences. Passing null deletes both entries. apply()
	 * updates the in-memory preferences at once and writes to disk asynchronously.
	 */
	public void setUserData(String username, UserData userData) {
		String key = userDataKey(username);

		HashMap map = this.userDataMap;
		SharedPreferences prefs = this.prefs;

		if (userData != null) {
			map.put(key, userData);
			prefs.edit().putString(key, new Gson().toJson(userData)).apply();
		} else {
			map.remove(key);
			prefs.edit().remove(key).apply();
		}
	}

	/**
	 * Reads the preferences directly and bypasses userDataMap, so edits to the cached object that
	 * were never saved are not seen. A null keyName defaults to "data", the same default
	 * onComplete uses when storing. A missing quickAuth object or key returns null.
	 */
	public String getQuickAuthData(String username, String keyName) {
		String key = userDataKey(username);

		SharedPreferences prefs = this.prefs;
		String strUserData = prefs.getString(key, null);
		if (strUserData == null) {
			return null;
		}

		UserData userData;
		try {
			userData = new Gson().fromJson(strUserData, UserData.class);
		} catch (JsonSyntaxException e) {
			userData = parseUserData(strUserData);
		}

		JsonObject quickAuth = userData.quickAuth;
		if (keyName == null) {
			keyName = "data";
		}

		return quickAuth != null && quickAuth.has(keyName) ? quickAuth.get(keyName).getAsString() : null;
	}

	/**
	 * A null or empty username is replaced by the active user, so both map to the same key as that
	 * user's name.
	 */
	public static String userDataKey(String username) {
		return String.format("", "nnl.userDataCache", username == null || username.isEmpty() ? AppSDKPlus.getActiveUser() : username);
	}

	@Override
	public void onComplete(OperationResultListener.ListenerOperationType operationType,
						   IOperationResultListener.OperationData data, HashMap<String, String> customData) {
		// After the switch, the quick-data block at the end still runs for every operation type,
		// including the cases that break early.
		switch (operationType) {
			// For FIDO2, each returned handle is appended as a credential with the reported
			// attachment. Other protocols add the handle to the UAF set, where a repeated handle
			// is stored once.
			case REG: {
				String username = data.username;
				if (data.additionalInfo == null) {
					break;
				}
				UserData userData = this.getUserData(username);

				JsonArray regInfo = data.additionalInfo.getAsJsonArray("authenticatorsResult");

				if (regInfo != null) {
					for (JsonElement regInfoElement : regInfo) {
						if (data.protocolFamily != null && data.protocolFamily.equals(ProtocolType.FIDO2.protocolName())) {
							userData.fido2CredentialIds.add(
									new Fido2Credential(
											regInfoElement.getAsJsonObject().get("handle").getAsString(),
											AuthenticatorAttachment.fromValue(data.authenticatorAttachment)));
						} else {
							userData.uafKeyIds.add(regInfoElement.getAsJsonObject().get("handle").getAsString());
						}
					}
				}

				if (data.additionalInfo.get("secondDevice") != null) {
					userData.secondDeviceId = data.additionalInfo.get("secondDevice").getAsString();
				}

				if (data.additionalInfo.get("pushHandle") != null) {
					userData.pushHandle = data.additionalInfo.get("pushHandle").getAsString();
				}

				this.setUserData(username, userData);
				break;
			}
			// Only FIDO2 results are handled here. For each handle, the first cached credential
			// with that handle is removed and a new one is appended, so the attachment is
			// refreshed and the entry moves to the end of the list. The break after remove ends
			// the loop before the iterator can see the change.
			case AUTH: {
				String username = data.username;
				if (data.additionalInfo == null || data.protocolFamily == null || !data.protocolFamily.equals(ProtocolType.FIDO2.protocolName())) {
					break;
				}

				UserData userData = this.getUserData(username);

				JsonArray regInfo = data.additionalInfo.getAsJsonArray("authenticatorsResult");
				if (regInfo != null) {
					for (JsonElement regInfoElement : regInfo) {
						String handle = regInfoElement.getAsJsonObject().get("handle").getAsString();

						for (Fido2Credential fido2Credential : userData.fido2CredentialIds) {
							if (fido2Credential.handle.equals(handle)) {
								userData.fido2CredentialIds.remove(fido2Credential);
								break;
							}
						}

						userData.fido2CredentialIds.add(
								new Fido2Credential(
										handle,
										AuthenticatorAttachment.fromValue(data.authenticatorAttachment)));
					}
				}

				this.setUserData(username, userData);
				break;
			}
			// Rebuilds the list from the server's registrations, keeping only those whose device
			// field equals deviceId. For example, with cache [h1:platform] and registrations h1
			// and h2 on this device and h3 on another, the result is [h1:platform, h2:unknown].
			// Cached credentials keep their attachment; new ones get "unknown".
			case LIST_REG: {
				String username = data.username;
				if (data.registrations == null) {
					break;
				}

				UserData userData = this.getUserData(username);

				if (data.protocolFamily != null && data.protocolFamily.equals(ProtocolType.FIDO2.protocolName())) {
					ArrayList<Fido2Credential> credentials = new ArrayList<>();
					try {
						for (int i = 0; i < data.registrations.length(); i++) {
							JSONObject regInfo = (JSONObject) data.registrations.get(i);
							boolean sameDevice;
							try {
								sameDevice = deviceId.equals(regInfo.getString(""));
							} catch (JSONException e) {
								throw new AppSDKException(ResultType.FAILURE,
										"Failed to cache user authenticators data", e);
							}
							if (sameDevice) {
								// Reuse the cached credential if known, otherwise cache it with an unknown attachment
								boolean cached = false;
								for (Fido2Credential fido2Credential : userData.fido2CredentialIds) {
									if (fido2Credential.handle.equals(regInfo.getString("handle"))) {
										credentials.add(fido2Credential);
										cached = true;
										break;
									}
								}

								if (!cached) {
									credentials.add(
											new Fido2Credential(
													regInfo.getString("handle"),
													AuthenticatorAttachment.UNKNOWN.name));
								}
							}
						}

					} catch (JSONException e) {
						throw new AppSDKException(ResultType.FAILURE, "Failed to cache user authenticators data");
					}
					userData.fido2CredentialIds = credentials;

				} else {
					// The UAF set is replaced outright with the handles from this device's
					// registrations.
					userData.uafKeyIds = new HashSet<>();
					try {
						for (int i = 0; i < data.registrations.length(); i++) {
							JSONObject regInfo = (JSONObject) data.registrations.get(i);
							boolean sameDevice;
							try {
								sameDevice = deviceId.equals(regInfo.getString(""));
							} catch (JSONException e) {
								throw new AppSDKException(ResultType.FAILURE, "Failed to cache user authenticators data", e);
							}
							if (sameDevice) {
								userData.uafKeyIds.add(regInfo.getString("handle"));
							}
						}
					} catch (JSONException e) {
						throw new AppSDKException(ResultType.FAILURE, "Failed to cache user authenticators data");
					}
				}

				this.setUserData(username, userData);
				break;
			}
			// With no handle, the key id comes from quickData; if there is no quickData either,
			// every credential and key id is cleared. With a handle, matching credentials and the
			// UAF id are removed, and the key id is decoded from that handle.
			case DELETE_REG: {
				String username = data.username;
				UserData userData = this.getUserData(username);
				String deletedKeyId = null;

				if (data.handle == null || data.handle.isEmpty()) {

					if (data.quickData != null) {
						QuickData deletedQuickAuth = new Gson().fromJson(data.quickData, QuickData.class);
						deletedKeyId = deletedQuickAuth.keyID;
					} else {
						userData.fido2CredentialIds.clear();
						userData.uafKeyIds.clear();
					}

				} else {
					Iterator<Fido2Credential> credentialIterator = userData.fido2CredentialIds.iterator();
					while (credentialIterator.hasNext()) {
						if (credentialIterator.next().handle.equals(data.handle)) {
							credentialIterator.remove();
						}
					}
					userData.uafKeyIds.remove(data.handle);

					deletedKeyId = decodeKeyId(data.handle);
				}

				// A null deletedKeyId means no specific key was identified, so all quick-auth data
				// is dropped. Otherwise only the first entry whose keyID matches is removed. The
				// break stops iteration right after removing from the entry set, before the loop
				// advances again.
				if (userData.quickAuth != null) {
					if (deletedKeyId != null) {
						for (Map.Entry<String, JsonElement> dataKeyNameEntry : userData.quickAuth.entrySet()) {
							String quickData = dataKeyNameEntry.getValue().getAsString();
							QuickData quickAuth = new Gson().fromJson(quickData, QuickData.class);
							if (quickAuth.keyID.equals(deletedKeyId)) {
								userData.quickAuth.remove(dataKeyNameEntry.getKey());
								break;
							}
						}
					} else {
						userData.quickAuth = null;
					}
				}

				// Replaces the operation's quickData with what remains of quickAuth, or null,
				// before the block after the switch reads it.
				data.quickData = userData.quickAuth != null ? userData.quickAuth.toString() : null;
				this.setUserData(username, userData);

				break;
			}
		}

		// For any operation that carries quick data, the data is stored under the key name from
		// customData, defaulting to "data". If it has neither aaid nor keyID and
		// authenticatorsResult is non-empty, keyID is filled in from the first result's handle,
		// and the string is re-serialized before it is stored.
		String strQuickData = data.quickData;
		if (strQuickData != null) {
			String username = data.username;
			String dataKeyName = customData.get("quickAuthDataKeyName");
			JsonObject regInfo = data.additionalInfo;

			QuickData quickData = QuickData.fromJson(strQuickData);
			if (quickData != null && quickData.isNotEmpty()) {

				UserData userData = this.getUserData(username);
				if (userData.quickAuth == null) {
					userData.quickAuth = new JsonObject();
				}

				if (quickData.aaid == null && quickData.keyID == null) {
					if (regInfo != null && regInfo.has("authenticatorsResult") && regInfo.get("authenticatorsResult").getAsJsonArray().size() > 0) {
						JsonObject authInfo = regInfo.get("authenticatorsResult").getAsJsonArray().get(0).getAsJsonObject();
						quickData.keyID = decodeKeyId(authInfo.get("handle").getAsString());
						strQuickData = quickData.toJson();
					}
				}

				if (dataKeyName == null) {
					dataKeyName = "data";
				}
				userData.quickAuth.addProperty(dataKeyName, strQuickData);

				this.setUserData(username, userData);
			}
		}

	}

	/**
	 * Decodes the handle as URL-safe Base64 into UTF-8 JSON, which must be an array. Only an array
	 * of exactly three elements yields a key id: for example, an array of "a", "b", "k" returns
	 * "k". Any other size returns null.
	 */
	public static String decodeKeyId(String quickAuthHandle) {
		Charset utf8Charset = Charsets.utf8Charset;
		byte[] quickAuthRaw = Base64.decode(quickAuthHandle.getBytes(utf8Charset), Base64.URL_SAFE);
		String quickAuthStringArray = new String(quickAuthRaw, utf8Charset);

		Gson gson = new Gson();
		JsonArray handles = gson.fromJson(quickAuthStringArray, JsonArray.class);

		if (handles != null && handles.size() == 3) {
			return handles.get(2).getAsString();
		}

		return null;
	}

	/**
	 * Failures leave the cache untouched.
	 */
	@Override
	public void onFailure(OperationResultListener.ListenerOperationType operationType, RuntimeException error, HashMap<String, String> customData) {

	}

	/**
	 * The unchecked cast to T lets a checked Throwable escape without being declared. The
	 * RuntimeException return type lets callers write "throw sneakyThrow(e)", so the compiler
	 * knows the final fields are assigned on every path.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Pairs a credential handle with an attachment string in the form produced by
	 * AuthenticatorAttachment names.
	 */
	public static class Fido2Credential {
		public final String handle;
		public final String authenticatorAttachment;

		public Fido2Credential(String handle, String authenticatorAttachment) {
			this.handle = handle;
			this.authenticatorAttachment = authenticatorAttachment;
		}
	}

	/**
	 * Builds UserData field by field from a JSON object. Each FIDO2 entry is read as a handle
	 * string and given attachment "unknown". secondDevice, pushHandle and quickAuth are read only
	 * when present, and quickAuth must be a JSON object.
	 */
	public static UserData parseUserData(String strUserData) {
		JsonObject jsonUserData = JsonParser.parseString(strUserData).getAsJsonObject();
		UserData userData = new UserData();
		for (JsonElement fidoHandle : jsonUserData.getAsJsonArray("")) {
			userData.fido2CredentialIds.add(new Fido2Credential(fidoHandle.getAsString(), AuthenticatorAttachment.UNKNOWN.name));
		}
		for (JsonElement uafHandle : jsonUserData.getAsJsonArray("uafKeyIds")) {
			userData.uafKeyIds.add(uafHandle.getAsString());
		}
		if (jsonUserData.get("secondDevice") != null) {
			userData.secondDeviceId = jsonUserData.get("secondDevice").getAsString();
		}
		if (jsonUserData.get("pushHandle") != null) {
			userData.pushHandle = jsonUserData.get("pushHandle").getAsString();
		}
		if (jsonUserData.get("quickAuth") != null) {
			userData.quickAuth = jsonUserData.get("quickAuth").getAsJsonObject();
		}
		return userData;
	}

	/**
	 * The collections start out empty so that callers can add entries without null checks. Gson
	 * builds this class through its no-arg constructor, so fields missing from the JSON keep these
	 * defaults.
	 */
	public static class UserData {
		public ArrayList<Fido2Credential> fido2CredentialIds = new ArrayList<>();
		public HashSet<String> uafKeyIds = new HashSet<>();
		public String secondDeviceId;
		public String pushHandle;
		public JsonObject quickAuth;
	}

	public enum AuthenticatorAttachment {
		CROSS_PLATFORM,
		PLATFORM,
		UNKNOWN;

		/**
		 * Lowercases the constant and turns underscores into hyphens: CROSS_PLATFORM gives
		 * "cross-platform", PLATFORM gives "platform" and UNKNOWN gives "unknown".
		 */
		public final String name = name().toLowerCase().replace('_', '-');

		AuthenticatorAttachment() {
		}

		/**
		 * Only "cross-platform" and "platform" are matched. Any other value, null included, maps
		 * to "unknown".
		 */
		public static String fromValue(String value) {
			for (AuthenticatorAttachment authenticatorAttachment : Arrays.asList(CROSS_PLATFORM, PLATFORM)) {
				if (authenticatorAttachment.name.equals(value)) {
					return authenticatorAttachment.name;
				}
			}
			return UNKNOWN.name;
		}
	}
}
