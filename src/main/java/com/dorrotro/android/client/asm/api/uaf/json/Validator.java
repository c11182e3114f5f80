package com.dorrotro.android.client.asm.api.uaf.json;

import android.util.Base64;

import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;

public class Validator {

    /**
     * Check the server challenge for correctness
     * @param challenge input challenge
     * @return true if the challenge is valid
     */
    public static boolean isValidServerChallenge(String challenge) {
        if (challenge == null || challenge.equals("")) {
            Logger.e("Validator", "Server Challenge is missing.");
            return false;
        }
        if (!isValidBase64Format(challenge, 8, 64)) {
            Logger.e("Validator", "Server Challenge format is incorrect.");
            return false;
        }
        return true;
    }

    /**
     * Check of the input string is a correct base64 string
     * @param input input string
     * @param io_low boundary for input data length
     * @param io_high boundary for input data length
     * @return true if the data is valid Base64 string
     */
    public static boolean isValidBase64Format(String input, int io_low, int io_high) {
        try {
            for (char ch : input.toCharArray()) {
                if (!Character.isLetterOrDigit(ch) && ch != '-' && ch != '_') {
                    Logger.e("Validator", "The data is not a valid UAF-base64url-encoded string");
                    return false;
                }
            }
            byte[] data = Base64.decode(input.getBytes(Charsets.utf8Charset), Base64.URL_SAFE);
            if (data.length < io_low  ||  data.length > io_high) {
                Logger.e("Validator", "The data length is not in the range [" + Integer.toString(io_low) + "..." + Integer.toString(io_high) + "].");
                return false;
            }
        } catch (IllegalArgumentException e) {
            Logger.e("Validator", "The data is not a valid base64-encoded string.");
            return false;
        }
        return true;
    }

    /**
     * Check of the input string is a correct AAID string
     * @param aaid input string
     * @return true if the AAID is valid
     */
    public static boolean isValidAAID(String aaid) {
        if (aaid == null) {
            return false;
        }
        return aaid.matches("");
    }
}
