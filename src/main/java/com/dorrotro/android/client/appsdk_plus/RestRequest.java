/*
 * Builds, serializes and parses the JSON body of a client request to the server. Callers start
 * from an empty instance and chain the setters, each of which returns the same object. The setters
 * for app name, device id and transaction id wrap their value in a small nested object, so it
 * serializes as an object with an "id" or "name" member, not as a bare string. toJSON and fromJSON
 * each build a Gson instance with a SessionData adapter registered, and turn Gson parse errors
 * into AppSDKException. clone gives a shallow copy that shares the nested objects and JSON trees
 * with the source.
 */
package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ResultType;

import java.util.Map;

public class RestRequest implements Cloneable {
	@Expose
	public OperationType operation;
	public String id;
	@Expose
	public String oobRefId;
	@Expose
	public JsonObject optionsData;
	@Expose
	public String protocolFamily;

	@Expose
	public Transaction transaction;
	@Expose
	public String oobStatusHandle;
	@Expose
	public String message;
	@Expose
	public OobMode oobMode;
	@Expose
	public App app;
	@Expose
	public String nnlData;
	@Expose
	public Integer needDetails;
	@Expose
	public Device device;
	@Expose
	public JsonArray regData;
	@Expose
	public String userName;
	@Expose
	public String displayName;
	@Expose
	public String additionalData;

	@Expose
	public Map<String, String> sessionData;
	@Expose
	public String authenticatorName;
	@Expose
	public String handle;

	/**
	 * Parses a JSON tree into a new request. A JsonParseException from Gson is rethrown as an
	 * AppSDKException with result FAILURE, with the Gson error kept as its cause.
	 */
	public static RestRequest fromJSON(JsonObject json) {
		try {
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(SessionData.class, new SessionDataDeserializer())
					.create();
			return gson.fromJson(json, RestRequest.class);
		} catch (JsonParseException e) {
			throw new AppSDKException(ResultType.FAILURE, e);
		}
	}

	public RestRequest setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
		return this;
	}

	/**
	 * A null name leaves any existing app untouched. A non-null name always replaces it with a
	 * fresh App holding only that name.
	 */
	public RestRequest setAppName(String appName) {
		if (appName != null) {
			this.app = new App();
			this.app.name = appName;
		}
		return this;
	}

	public RestRequest setAuthenticatorName(String authenticatorName) {
		this.authenticatorName = authenticatorName;
		return this;
	}

	public RestRequest setCorrelationId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Same rule as setAppName. For example, setDeviceId("d1") gives a device object whose id is
	 * "d1", and setDeviceId(null) keeps the previous device.
	 */
	public RestRequest setDeviceId(String deviceId) {
		if (deviceId != null) {
			this.device = new Device();
			this.device.id = deviceId;
		}
		return this;
	}

	public RestRequest setDisplayName(String displayName) {
		this.displayName = displayName;
		return this;
	}

	public RestRequest setHandle(String handle) {
		this.handle = handle;
		return this;
	}

	public RestRequest setNeedDetails(Integer needDetails) {
		this.needDetails = needDetails;
		return this;
	}

	public RestRequest setNnlData(String nnlData) {
		this.nnlData = nnlData;
		return this;
	}

	/**
	 * Always builds a new OobMode from the four arguments, discarding any earlier one, even when
	 * every flag is false.
	 */
	public RestRequest setOobMode(boolean qr, AppSDKPlus.QRType qrType, String webUrl, boolean rawData) {
		this.oobMode = new OobMode();
		this.oobMode.qr = qr;
		this.oobMode.qrType = qrType;
		this.oobMode.webUrl = webUrl;
		this.oobMode.rawData = rawData;
		return this;
	}

	public RestRequest setOobRefId(String oobRefId) {
		this.oobRefId = oobRefId;
		return this;
	}

	public RestRequest setOobStatusHandle(String oobStatusHandle) {
		this.oobStatusHandle = oobStatusHandle;
		return this;
	}

	public RestRequest setOperation(OperationType operation) {
		this.operation = operation;
		return this;
	}

	public RestRequest setOptionsData(JsonObject optionsData) {
		this.optionsData = optionsData;
		return this;
	}

	public RestRequest setProtocolFamily(String protocolFamily) {
		this.protocolFamily = protocolFamily;
		return this;
	}

	public RestRequest setRegData(JsonArray regData) {
		this.regData = regData;
		return this;
	}

	/**
	 * This is the only setter that rejects null. A null request throws an AppSDKException with
	 * FAILURE, and the old message is kept.
	 */
	public RestRequest setRequest(String request) {
		if (request != null)
			this.message = request;
		else
			throw new AppSDKException(ResultType.FAILURE);
		return this;
	}

	/**
	 * Same rule as setAppName: a null id keeps the current transaction.
	 */
	public RestRequest setTransactionId(String transactionId) {
		if (transactionId != null) {
			this.transaction = new Transaction();
			this.transaction.id = transactionId;
		}
		return this;
	}

	/**
	 * Converts this object to a JsonObject tree. It uses the same adapter setup and the same
	 * exception wrapping as fromJSON.
	 */
	public JsonObject toJSON() {
		try {
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(SessionData.class, new SessionDataSerializer())
					.create();
			return gson.toJsonTree(this, RestRequest.class).getAsJsonObject();
		} catch (JsonParseException e) {
			throw new AppSDKException(ResultType.FAILURE, e);
		}
	}

	/**
	 * Object.clone copies field references only. The copy and the original share the same App,
	 * Device, OobMode, Transaction, JsonObject, JsonArray and Map instances, so a change made
	 * inside one shows in the other.
	 */
	@Override
	public RestRequest clone() {
		try {
			return (RestRequest) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AppSDKException(ResultType.FAILURE, e);
		}
	}

	public static class Transaction {
		@Expose
		public String id;
	}

	public static class App {
		@Expose
		public String name;
	}

	public static class OobMode {
		@Expose
		public boolean qr;
		@Expose
		public AppSDKPlus.QRType qrType;
		@Expose
		public String webUrl;
		@Expose
		public boolean rawData;
	}

	public static class Device {
		@Expose
		public String id;
	}
}
