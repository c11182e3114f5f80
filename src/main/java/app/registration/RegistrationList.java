package app.registration;

import org.json.JSONArray;

/**
 * Wrapper used by {@link RegistrationViewModel} for observing of the list of registrations from within {@link TokenDeregistrationFragment}
 */
public final class RegistrationList
{
    /** User registrations in a JSON array. */
    public final JSONArray registrations;
    /**
     * Keeps the given array itself, so later edits to it show through.
     */
    public RegistrationList(JSONArray array) {this.registrations = array;}
}
