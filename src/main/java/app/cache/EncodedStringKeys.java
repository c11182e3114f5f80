/*
 * Fills eight string constants once, when the class loads, from fixed inputs passed to
 * unprotectValue on the shared ClientConnection held in CryptoConfig.httpHelper. Callers only read
 * the fields, so the static block must finish before any of them is used. If unprotectValue throws
 * here, class initialisation fails, and every later access to this class fails with it.
 */
package app.cache;

import http.ClientConnection;

public abstract class EncodedStringKeys {
    /**
     * Final fields assigned only in the static block below, so Java class initialisation makes
     * them visible to every thread that uses the class.
     */
    public static final String encodedValueA;
    public static final String encodedValueB;
    public static final String encodedValueC;
    public static final String encodedValueD;
    public static final String encodedValueE;
    public static final String encodedValueF;
    public static final String encodedValueG;
    public static final String encodedValueH;

    static {
        // One connection instance serves all nine calls in the order written, so
        // CryptoConfig.httpHelper must already be set when this class loads.
        ClientConnection clientConnection = CryptoConfig.httpHelper;
        // Decoded once; the result is not kept.
        clientConnection.unprotectValue("l7cfhwRx0Se347RaNxfRhjrRODWVo+TPO9lDPVZKTEysoHCDKhlZt2bCEcir1a5lk2Stogx4+z7osGETcMVUF51CC2HKzbUJ9Scn+MDHuDMoJffUOq7tJIqjm3rvIyPQjw4zztnp8Z7tfCydue8gJYUbPUcD283vOOoDTxN1ZPPPvQWFmqG5ZJXWqzllSN6NW3uRbluQASi+YKiVP/SthK90nY9aBXRhsJB5eiJ3TtUTD6Z9YAqP/MgWdnN4gduLdMaoehtACYw26wFIhPu5/66MbZFsL7YPUO5aANqF05Ida4mU/AzslEuDu3rOFVqeUVbZ9R2gqb3KdaJl2Mvq5KjjxwgdVDVsxK53b/zjCCZ93iApLidodhsnQCfyK/jS+CrkWnV2/9D8uCFd87BbMby0vfBmUY7UWpw9ckHqD7hQzw+5Dyn7sc2yQsMEcJNBFuDTuRSZLduHz7R9jsIWBT5CGNhrlc0y9s6vLCV+lPUgCEa6eiPZdQevJGKImFs77Hb2lMZcmAk78r9rErXn5uzUZApY52U81Svk+xezRoTpletQR4HsYKolxECe9VW9avNRD5XmJ8JYVA==c4SI544ID70H6dACNgGm6A==");
        encodedValueA = clientConnection.unprotectValue("l7cfhwRx0Se347RaNxfRhjrRODWVo+TPO9lDPVZKTEysoHCDKhlZt2bCEcir1a5lk2Stogx4+z7osGETcMVUF51CC2HKzfAGwXspz8js2XE7HPH/FPPIDNXguWjNIzvi6AoS05/I5oG8fGPuu7oLNLoWGl0K3sXSNtAmQQZ7QMDomCbUxfyWfb3clzZgFfCVWnH3LAmEWCOLXIT7TMGClJlspY5TEFs664AlfE9PbelWPZIvMS/Z7cgqbXpWjebzedypRR5lN6cT/EV5ocqlzprFafFlHaFGRt1RI9HQydRTM/eU8x+Yi2a56wLlRFm0Zka6oD2vteSvTN9BmMvzuqvFvXxrSDVMwZxhXeKHcldWgG00GwJyeRkpFAXyNojRul/sa1dYreCAhl1X76pUcvyjmMN0Y93XfapCJ2GiK4J1xgXieQ3vvfacCt0WXI4hNcipkQ+zMMTXvbJolL01JChpDqZ/uusD6tavJTcelfMJH2S5JDyEaz/DDmmtw0I22nTEmJs7nDMXi7tBNIbI7MDfIx1Y5yUckEDn+xezRoTpletQR4HsYKolxECe9VW9avNRD5XmJ8JYVA==ZuvxUHx5Cmnnafc7rbqVUw==");
        // The inputs for B through H are the same strings EncodedStringKeys2 uses for its D, F, G,
        // E, A, B and C, in that order.
        encodedValueB = clientConnection.unprotectValue("2+5B9RgB57KUcCZfR3r/1nmxjvJXxA==");
        encodedValueC = clientConnection.unprotectValue("gvhRnRlRoVXPnaY9W2elrhuUQ0j46/rVIJY/RSxpYRU=BbeJpo0YvUDKeNMwG+Th0A==");
        encodedValueD = clientConnection.unprotectValue("2+5B9RgG9uppXVmEVprewdFapKX7hQ==");
        encodedValueE = clientConnection.unprotectValue("36hRm0gBpAOcn6VrUWT4qRyTEkb/u6jQJ8BrQik+Y0Q=HZNdsdpKehkkIAJTzD7Cmw==");
        encodedValueF = clientConnection.unprotectValue("ye5V4CHep2FuUzCAIkbRqzFC/A==");
        encodedValueG = clientConnection.unprotectValue("3vNGwmKNmeG73gjhE9JR6egVbg==");
        encodedValueH = clientConnection.unprotectValue("yuhdzg==cO+yHfYcLEzExTEMgQwqeg==");
    }
}
