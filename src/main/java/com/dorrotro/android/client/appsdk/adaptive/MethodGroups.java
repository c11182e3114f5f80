/*
 * Carries a raw, untyped list of method groups in one public field.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import java.util.List;

public class MethodGroups {

    public List groups;
}
