/*
 * A request body for the adaptive API, serialized to a Gson JsonObject by toJSON; only fields
 * marked @Expose are written, and SessionData goes through SessionDataSerializer. Callers fill the
 * public fields and can clone a request to vary some of them without touching the original.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.appsdk_plus.SessionDataSerializer;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class AdaptiveRequest implements Cloneable {

        @Expose
        public String id;

        @Expose
        public SessionData sessionData;

        @Expose
        public JsonObject contextData;

        @Expose
        public List<AdaptiveMethod> methods;

        @Expose
        public List<AdaptiveMethod> completedMethods;

        /**
         * Set once per instance from the default locale's language code (for example "en"), so a
         * later change of the device locale does not affect requests already built.
         */
        @Expose
        public String locale = Locale.getDefault().getLanguage();

        @Expose
        public AdaptiveOperation operation;

        @Expose
        public String ruleSetName;

        @Expose
        public Transaction transaction;

        @Expose
        public JsonObject optionsData;

        @Expose
        public String message;

        @Expose
        public String option;

        @Expose
        public AdaptiveMethod method;

        @Expose
        public String userName;

        /**
         * super.clone() gives a shallow copy: lists, JsonObjects, sessionData and transaction are
         * shared with the original, so changing their contents shows in both. Only field
         * reassignment is independent.
         */
        @Override
        public AdaptiveRequest clone() {
            try {
                return (AdaptiveRequest) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AppSDKException(ResultType.FAILURE, e);
            }
        }

        /**
         * A new Gson is built on each call. Fields left null are omitted, which is Gson's default
         * when serializeNulls is not set.
         */
        public JsonObject toJSON() {
            try {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(SessionData.class, new SessionDataSerializer())
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();
                return gson.toJsonTree(this, AdaptiveRequest.class).getAsJsonObject();
            } catch (JsonParseException e) {
                throw new AppSDKException(ResultType.FAILURE, e);
            }
        }

        /**
         * Serialized as a nested object holding only its exposed id, for example {"id":"abc"}.
         */
        public static class Transaction {
                @Expose
                public String id;
        }
}
