/*
 * Fans SDK results out to registered listeners. One static list holds every registered
 * IOperationResultListener, and getInstance lazily creates the shared dispatcher and registers the
 * UserDataCache for the given context. Each callback forwards its arguments to every listener in
 * registration order while holding the list's lock.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Makes it possible for the SDK to notify external listeners
 * about results of Register/Authenticate/ListRegistrations/DeleteRegistrations/RenameRegistrations operations
 */
public class OperationResultListener implements IOperationResultListener {
	// Keys for the result data maps
	public enum OperationMapKeys {
		AUTH_METHOD("authMethod"), USER_NAME("username"), ADDITIONAL_INFO("additionalInfo"),
		REGISTRATIONS("registrations"), AUTHENTICATION_DATA("authenticationData"), PROTOCOL_TYPE("protocolType");

		public final String value;
		OperationMapKeys(String s) {
			this.value = s;
		}
	}

	public enum ListenerOperationType {
		REG, AUTH, LIST_REG, DELETE_REG, RENAME_REG
	}
	
	/**
	 * Shared by all instances and locked on itself in every method here. Duplicates are allowed,
	 * and remove drops only the first match.
	 */
	public final static ArrayList<IOperationResultListener> listeners = new ArrayList<>();
	public volatile static OperationResultListener instance;

	public static void addInstance(IOperationResultListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}
	
	public static void removeInstance(IOperationResultListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	// Create and/or return an instance of the operation result listener for internal
	// use by the SDK.
	public static OperationResultListener getInstance(Context context) {
		// Double-checked locking over the volatile field publishes the instance once. The context
		// is used only by the first successful call, and later calls ignore it.
		if (instance == null) {
			synchronized (OperationResultListener.class) {
				if (instance == null) {
					OperationResultListener r = new OperationResultListener();
					addInstance(UserDataCache.getInstance(context));
					instance = r;
				}
			}
		}
		return instance;
	}

	/**
	 * Builds a one-entry map keyed by the enum's string, so (USER_NAME, x) gives {"username": x}.
	 */
	public static HashMap<String, Object> createHashMapWithResultData(OperationMapKeys key, Object value) {
		HashMap<String, Object> dataMap = new HashMap<>();
		dataMap.put(key.value, value);
		return dataMap;
	}


	@Override
	public void onComplete(ListenerOperationType operationType, OperationData results, HashMap<String, String> extras) {
		// Listeners run under the lock, so other threads that add or remove listeners wait until
		// every callback has returned.
		synchronized (listeners) {
			for (IOperationResultListener listener : listeners) {
				listener.onComplete(operationType, results, extras);
			}
		}
	}

	@Override
	public void onSessionDataUpdated(SessionData sessionData){
		synchronized (listeners) {
			for (IOperationResultListener listener : listeners) {
				listener.onSessionDataUpdated(sessionData);
			}
		}
	}

	@Override
	public void onFailure(ListenerOperationType operationType, RuntimeException error, HashMap<String, String> extras) {
		synchronized (listeners) {
			for (IOperationResultListener listener : listeners) {
				listener.onFailure(operationType, error, extras);
			}
		}
	}

}
