/*
 * Parses a JSON ASM request, checks its type and version, runs it on the registered authenticator
 * its index selects (or on all of them for GetInfo) and writes the result into an ASMResponse as
 * JSON. An AsmException, IOException or RuntimeException raised along the way does not escape: it
 * becomes a response with a status code and exception extensions. Authenticators are added through
 * addAuthenticator and read as copies under the object's lock, so a request works on a fixed list
 * even while another thread adds one.
 */
package com.dorrotro.android.uaf.asm;

import android.content.Context;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.uaf.json.ASMRequest;
import com.dorrotro.android.client.asm.api.uaf.json.ASMResponse;
import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.asm.api.uaf.json.GetInfoOut;
import com.dorrotro.android.client.asm.api.uaf.json.Version;
import com.dorrotro.android.client.asm.core.uaf.AuthenticatorCore;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ExceptionEncoder;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.client.utils.StrictTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The ASM: takes a UAF ASM request (JSON), runs it on the authenticator its index names (GetInfo:
 * on all of them) and gives back the ASM response (JSON).
 */
public class ASM {
    public static final String TAG = "ASM";
    /**
     * Only version 1.0 is accepted, but a request that leaves asmVersion out is accepted too.
     */
    public static final Version ASM_VERSION = new Version((short) 1, (short) 0);

    public final Context mContext;
    public final List<AuthenticatorCore> mAuthenticators = new ArrayList<>();
    public final Gson mGson = StrictTypeAdapter.GsonBuilder().create();

    public ASM(Context context) {
        this.mContext = context;
    }

    public synchronized void addAuthenticator(AuthenticatorCore authenticator) {
        mAuthenticators.add(authenticator);
    }

    public synchronized List<AuthenticatorCore> getAuthenticators() {
        // Returns a copy, so callers can walk the list without holding the lock and do not see
        // authenticators added later.
        return new ArrayList<>(mAuthenticators);
    }

    /** Runs one ASM request; failures become a response with their status code. */
    public String process(String message, ActivityProxy activityProxy, String callerPackage) {
        ASMResponse response = new ASMResponse();
        try {
            ASMRequest request;
            try {
                request = mGson.fromJson(message, ASMRequest.class);
            } catch (JsonParseException e) {
                throw new AsmException(Outcome.PROTOCOL_ERROR, "Malformed ASM request", e);
            }
            // Gson returns null for an empty message, so an empty body and a body without
            // requestType both end here as PROTOCOL_ERROR.
            if (request == null || request.requestType == null) {
                throw new AsmException(Outcome.PROTOCOL_ERROR, "No request type");
            }
            if (request.asmVersion != null && !ASM_VERSION.equals(request.asmVersion)) {
                throw new AsmException(Outcome.PROTOCOL_ERROR, "Unsupported ASM version " + request.asmVersion);
            }
            // The result becomes a JSON tree, so responseData can hold whatever type run returned:
            // GetInfoOut, an empty JsonObject, or the authenticator's own result.
            response.responseData = mGson.toJsonTree(run(request, activityProxy, callerPackage));
            response.setOutcome(Outcome.SUCCESS);
        } catch (AsmException e) {
            Logger.w(TAG, "ASM request failed", e);
            response.setOutcome(e.error());
            response.responseData = null;
            // The exception's own extensions go first, then one extension describing the exception
            // itself.
            response.exts = new ArrayList<>();
            if (e.getExtensions() != null) {
                response.exts.addAll(e.getExtensions());
            }
            response.exts.add(ExceptionEncoder.createExceptionExtension(e));
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "ASM request failed", e);
            response.setOutcome(Outcome.FAILURE);
            response.responseData = null;
            response.exts = new ArrayList<>();
            response.exts.add(ExceptionEncoder.createExceptionExtension(e));
        }
        return mGson.toJson(response);
    }

    private Object run(ASMRequest request, ActivityProxy activityProxy, String callerPackage) throws IOException {
        if (request.requestType == ASMRequest.RequestType.GetInfo) {
            GetInfoOut out = new GetInfoOut();
            out.Authenticators = new ArrayList<>();
            List<AuthenticatorCore> authenticators = getAuthenticators();
            // Each authenticator reports its position as its index, so the indices GetInfo lists
            // are the ones later requests pass in authenticatorIndex; for example, the third
            // authenticator reports 2.
            for (short i = 0; i < authenticators.size(); i++) {
                AuthenticatorInfo info = authenticators.get(i).getAuthenticatorInfo(i);
                out.Authenticators.add(info);
            }
            return out;
        }
        // A missing index becomes -1, which fails the range check below. With two authenticators,
        // index 2 is also rejected with PARAMS_INVALID.
        short index = request.authenticatorIndex == null ? -1 : request.authenticatorIndex;
        List<AuthenticatorCore> authenticators = getAuthenticators();
        if (index < 0 || index >= authenticators.size()) {
            throw new AsmException(Outcome.PARAMS_INVALID, "Unknown authenticator index " + index);
        }
        AuthenticatorCore authenticator = authenticators.get(index);
        // A missing args is replaced by an empty object, so authenticators never receive null
        // args.
        JsonObject args = request.args == null ? new JsonObject() : request.args;
        switch (request.requestType) {
            case Register:
                return authenticator.register(index, args, activityProxy, callerPackage);
            case Authenticate:
                return authenticator.authenticate(index, args, activityProxy, callerPackage);
            case Deregister:
                authenticator.deregister(index, args, callerPackage);
                // Deregister has no result of its own, so the response carries an empty object as
                // its data.
                return new JsonObject();
            case GetRegistrations:
                return authenticator.getRegistrations();
            default:
                // GetInfo returned earlier, so only request types without a case here reach this
                // branch.
                throw new AsmException(Outcome.CMD_NOT_SUPPORTED, "Unsupported request " + request.requestType);
        }
    }
}
