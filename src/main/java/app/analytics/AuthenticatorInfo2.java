/*
 * Plain holder for one authenticator entry filled by RefreshRegistrationsTask.parseAuthenticators.
 */
package app.analytics;

public final class AuthenticatorInfo2
{
    public String aaid;
    public boolean allowed;
    public String description;
    public String icon;
    public String attachment;
    public String handle;
}
