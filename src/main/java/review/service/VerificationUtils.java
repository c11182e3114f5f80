/*
 * Holds a single static logger for verification-related code.
 */
package review.service;

public abstract class VerificationUtils {

    public static final com.google.common.base.j_2 log =
        new com.google.common.base.j_2("PhoneskyVerificationUtils");
}
