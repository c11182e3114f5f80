package com.cybemex.dione;

public abstract class BaseScreenRoute extends BaseViewModel {
    /**
     * Subclasses pass on the navigation handler, session and content config BaseViewModel needs.
     */
    protected BaseScreenRoute(NavigationTitleHandler navigationManager, com.cybemex.dione.common.Session session,
                              com.cybemex.dione.common.data.ContentConfig contentConfig) {
        super(navigationManager, session, contentConfig);
    }
}
