package com.cybemex.dione;

public abstract class BaseScreenRoute extends BaseViewModel {
    /**
     * Subclasses always get BaseViewModel built with all three arguments null, and they cannot
     * supply their own.
     */
    protected BaseScreenRoute() {
        super(null, null, null);
    }
}
