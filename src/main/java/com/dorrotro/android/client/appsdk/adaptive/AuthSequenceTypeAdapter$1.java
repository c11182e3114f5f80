package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

// class used only as a helper for generics
public class AuthSequenceTypeAdapter$1 extends TypeToken<LinkedHashMap<String, AdaptiveResponse.AuthMethods>> {
}
