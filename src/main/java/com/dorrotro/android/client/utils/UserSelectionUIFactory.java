/*
 * Holds a replaceable global factory for the user-selection UI. A default that builds
 * DefaultUserSelectionUI is installed on the first getInstance call if none was set.
 */
package com.dorrotro.android.client.utils;

public abstract class UserSelectionUIFactory{

    public static UserSelectionUIFactory instance = null;

    public abstract UserSelectionUI createUserSelectionUIInstance();

    public static UserSelectionUIFactory getInstance(){
        // This check is not synchronized, so concurrent first calls may each install a default;
        // either is equivalent.
        if(instance == null){
            setInstance(new UserSelectionUIFactory() {
                @Override
                public UserSelectionUI createUserSelectionUIInstance() {
                    // A new UI object is created on each call.
                    return new userselection.DefaultUserSelectionUI();
                }
            });
        }

        return instance;
    }

    public static void setInstance(UserSelectionUIFactory instance){
        // The lock covers the write only; getInstance reads without it.
        synchronized (UserSelectionUIFactory.class){
            UserSelectionUIFactory.instance = instance;
        }
    }
}
