/*
 * One row of the list: the SDK method, the identifiers already registered for it and its
 * instruction text.
 */
package app.media;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;

import java.util.ArrayList;

public final class MethodItem {
    /**
     * Starts empty in buildMethodMap; an empty list makes the row show as not registered.
     */
    public ArrayList identifiers;
    public AdaptiveMethod method;
    public String instructions;
}
