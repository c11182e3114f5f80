/*
 * A Gson TypeToken subclass that keeps the generic type HashMap<String, String> available at
 * runtime despite erasure.
 */
package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SessionDataDeserializer$1 extends TypeToken<HashMap<String, String>> {

	public SessionDataDeserializer$1() {
	}

}
