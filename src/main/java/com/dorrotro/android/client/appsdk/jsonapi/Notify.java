package com.dorrotro.android.client.appsdk.jsonapi;

/**
 * Notification part of a message; it carries nothing the client reads.
 */
public class Notify {
}
