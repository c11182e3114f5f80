/*
 * Abstract base keeping a SessionManager and a ServiceProvider in public mutable fields.
 */
package state.holders;

import app.config.ServiceProvider;

import app.session2.SessionManager;

public abstract class ComponentHolder {

    public SessionManager delegate;
    public ServiceProvider callback;

}
