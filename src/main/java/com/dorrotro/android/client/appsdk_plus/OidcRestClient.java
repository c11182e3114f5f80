/*
 * Builds and interprets the HTTP exchanges of an OpenID Connect login on top of DefaultRestClient.
 * For INIT_AUTH, createRequest turns the caller's extras into a GET authorization URL and records
 * the requested response types in responseTypes. getSessionData later reads the redirect in the
 * Location header and checks it against those same types, so for INIT_AUTH and FINISH_AUTH it
 * relies on an earlier INIT_AUTH createRequest on the same instance. setSessionData copies session
 * values into headerSessionData, which INIT_AUTH requests send as headers, while the other
 * operations use the inherited mSessionData.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.google.api.client.auth.oauth2.AuthorizationRequestUrl;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.HttpClient;
import com.dorrotro.android.client.utils.Logger;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OidcRestClient extends DefaultRestClient {
	
	/**
	 * Used when extras carry no "response_types": the id_token and token response types, so the
	 * redirect is parsed from its fragment.
	 */
	public static final String[] DEFAULT_RESPONSE_TYPES = { "id_token","token" };
	/**
	 * Replaced on every INIT_AUTH createRequest and read by getSessionData; stays null until the
	 * first INIT_AUTH request is built.
	 */
	public List responseTypes = null;
	/**
	 * Filled by setSessionData and added as headers only to INIT_AUTH requests whose session type
	 * is HEADER.
	 */
	public HashMap<String, String> headerSessionData;
	
	/**
	 * Stores only the context and the map that getSessionType consults; no request state exists
	 * until createRequest or setSessionData runs.
	 */
	public OidcRestClient(Context context, HashMap<String, Pair<SessionType, SessionType>> sessionMap) {
		this.mContext = context;
		this.mSessionMap = sessionMap;
	}
	
	@Override
	public HttpClient createRequest(String url, String jsonString, HashMap<String, String> extras, OperationType operationType) {
		HttpClient request;
		
		// INIT_AUTH builds an authorization URL. Nonce, client_id and redirect_uri are mandatory,
		// and the first missing one fails with FAILURE before any URL is built.
		if (operationType == OperationType.INIT_AUTH) {
			if (extras == null)
			{
				throw new AppSDKException(ResultType.FAILURE, "extras parameter not provided, OIDC requires some mandatory values in extras");
			}
			
			String nonceValue=extras.get("nonce");
			if (nonceValue == null)
			{
				throw new AppSDKException(ResultType.FAILURE, "nonce must be set for OIDC authentication");
			}
			
			String client_id=extras.get("client_id");
			if (client_id == null)
			{
				throw new AppSDKException(ResultType.FAILURE, "OAUTH/OIDC client ID not provided");
			}
			String redirect_uri=extras.get("redirect_uri");
			if (redirect_uri == null)
			{
				throw new AppSDKException(ResultType.FAILURE, "OIDC redirect uri not provided");
			}
			
			// The value is split on single spaces, so "code id_token" becomes [code, id_token];
			// this list also decides how getSessionData reads the redirect.
			String response_types = extras.get("response_types");
			if(response_types == null){			
				responseTypes = Arrays.asList(DEFAULT_RESPONSE_TYPES);
			}
			else{
				String[] responseTypesArray = response_types.split(" ");
				responseTypes = Arrays.asList(responseTypesArray);
			}
			
			AuthorizationRequestUrl authorizationRequestUrl = new AuthorizationRequestUrl(url, client_id, responseTypes);
			authorizationRequestUrl.set("nonce", nonceValue);
		
			authorizationRequestUrl.setRedirectUri(redirect_uri);
			String scope = extras.get("scope");
			if (scope == null)
			{
				// The scope must include openid
				scope = "openid";
			}
			else if (!scope.contains("openid"))
			{
				// The scope must include openid
				scope = "openid "+scope;
			}
				
			// Splitting on single spaces turns "profile email" into openid, profile, email;
			// contains is a substring test, so a scope that already contains openid anywhere is
			// kept as given.
			String[] scopeArray = scope.split(" ");
			authorizationRequestUrl.setScopes(Arrays.asList(scopeArray));
			String state = extras.get("state");
			if (state != null)
			{
				authorizationRequestUrl.setState(state);
			}
			
			// The JSON message travels as the nnlMessage query parameter of the GET URL, since
			// this request has no body.
			authorizationRequestUrl.set("nnlMessage", jsonString);
			String requestUrl = authorizationRequestUrl.build();
			
			try {
				request = HttpClient.createInstance(mContext).setMethod(HttpClient.HttpMethod.GET).setUrl(requestUrl);
			} catch (MalformedURLException e) {
				throw new AppSDKException(ResultType.FAILURE, "Malformed URL " + requestUrl, e);
			}
			
			// Header values are sent only when the first element of the session type pair for this
			// operation is HEADER.
			SessionType sessionType = getSessionType(operationType).first;
			if (headerSessionData != null && sessionType.equals(SessionType.HEADER)) {
				for (String key : headerSessionData.keySet()) {					
					request.addHeader(key, (String) headerSessionData.get(key));
				}
			}

		}
		else if(operationType == OperationType.FINISH_AUTH){
			// FINISH_AUTH uses the base request plus session headers, with redirects disabled so
			// that the Location header stays readable by getSessionData.
			request = super.createRequest(url, jsonString, extras, operationType);
			SessionType sessionType = getSessionType(operationType).first;
			if (mSessionData != null && mSessionData.size() > 0 && sessionType.equals(SessionType.HEADER)) {
				for (String key : mSessionData.getMap().keySet()) {
					request.addHeader(key, mSessionData.get(key));
				}
			}
			request.setFollowRedirects(false);
		}
		else{
			// All other operations use the base request with session headers taken from
			// mSessionData.
			request = super.createRequest(url, jsonString, extras, operationType);
			SessionType sessionType = getSessionType(operationType).first;
			if (mSessionData != null && mSessionData.size() > 0 && sessionType.equals(SessionType.HEADER)) {
				for (String key : mSessionData.getMap().keySet()) {
					request.addHeader(key, mSessionData.get(key));
				}
			}
		}
		
		return request;
	}	
	
	@Override
	public SessionData getSessionData(HttpClient request, List<String> sessionKeys, OperationType operationType){
		
		SessionData sessionData = new SessionData();
		
		// For both auth operations the result is carried in the redirect target in the Location
		// header, not in the response body.
		if(operationType == OperationType.INIT_AUTH || operationType == OperationType.FINISH_AUTH){
    		List<String> location = request.getHeader("Location");
    		Uri uri;    		
    		if(location == null || location.isEmpty()){
    			throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. \"Location\" is missing.");
    		}
    		else if(location.get(0) == null || location.get(0).isEmpty()){
    			throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. redirect uri is null.");
    		}else{
    			uri = Uri.parse(location.get(0));
    		}
    		
    		// Without "code", the values arrive in the fragment, which is rewrapped as a query so
    		// the parameter API can read it. For example, "#id_token=a&state=s" yields the names
    		// id_token and state.
    		if(!responseTypes.contains("code")){
	    		if(uri.getEncodedFragment() == null){
	    			throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. Fragment is missing.");
	    		}else
	    			uri = new Uri.Builder().encodedQuery(uri.getEncodedFragment()).build();
    		}
    		
    		Set<String> queryParameterNames = uri.getQueryParameterNames();
    		
    		// A redirect carrying error logs every parameter and then fails with SERVER_ERROR and
    		// no message.
    		if(queryParameterNames.contains("error")){
    			for(String key:queryParameterNames){
    				Logger.e("OidcRestClient", key + ": " + uri.getQueryParameter(key));
    			}
    			Logger.e("OidcRestClient", "error code " + uri.getQueryParameter("error"));
    			throw new AppSDKException(ResultType.SERVER_ERROR);
    		}
    		else{
    			// Each requested type needs its own parameter: id_token needs id_token, token
    			// needs access_token and code needs code.
    			if(responseTypes.contains("id_token") && !queryParameterNames.contains("id_token")){
        			throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. id_token is missing.");
        		}
    			if(responseTypes.contains("token") && !queryParameterNames.contains("access_token")){
	    			throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. access_token is missing.");
        		}
    			if(responseTypes.contains("code") && !queryParameterNames.contains("code")){
    				throw new AppSDKException(ResultType.SERVER_ERROR, "Malformed server response. code is missing.");
        		}
    			for(String key:queryParameterNames){
    				// A null or empty sessionKeys keeps every parameter; otherwise only the listed
    				// names are stored.
    				if (sessionKeys != null && !sessionKeys.isEmpty() && !sessionKeys.contains(key)){
    					continue;
    				}
    				sessionData.put(key, uri.getQueryParameter(key));
    			}
    		}
    	}
		else{
			sessionData = super.getSessionData(request, sessionKeys, operationType);
		}
		
		return sessionData;
	}
	
	@Override
	public JsonObject sendRequest(JsonObject jsonObject, RestParams restParams)
	{
		JsonObject responseObject = super.sendRequest(jsonObject, restParams);
		// An error response that also has a message is replaced by its message object, which must
		// be a JSON object.
		if(responseObject.has("error") && responseObject.has("message"))
		{
			responseObject = responseObject.get("message").getAsJsonObject();
		}
		return responseObject;
	}
	
	@Override
	public void setSessionData(SessionData sessionData) {
		// Only a non-empty sessionData replaces headerSessionData. With null or empty input the
		// previous map is kept, yet the input is still passed to the base class.
		if(sessionData!=null && sessionData.size()>0){
			headerSessionData = new HashMap<> ();
			for (String key : sessionData.getMap().keySet()) {
				headerSessionData.put(key, (String)sessionData.getMap().get(key));
		    }
		}
		super.setSessionData(sessionData);
	}
	
}
