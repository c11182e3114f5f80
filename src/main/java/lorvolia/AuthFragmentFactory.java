package lorvolia;

/**
 * The one factory of authentication fragments of the app; AdaptiveUI asks for it before it makes
 * an AuthFragment. It is made on first use.
 */
public final class AuthFragmentFactory {
    private static AuthFragmentFactory instance;

    private AuthFragmentFactory() {
    }

    public static synchronized AuthFragmentFactory getInstance() {
        if (instance == null) {
            instance = new AuthFragmentFactory();
        }
        return instance;
    }
}
