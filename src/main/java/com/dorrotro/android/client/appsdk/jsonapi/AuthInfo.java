package com.dorrotro.android.client.appsdk.jsonapi;

/**
 * One authenticator entry of a message; it carries nothing the client reads.
 */
public class AuthInfo {
}
