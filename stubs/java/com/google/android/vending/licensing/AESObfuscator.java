// Stand-in for the store's licensing library, which no package registry here serves: only the
// members that the app calls.
package com.google.android.vending.licensing;

/**
 * Holds what the obfuscation of stored licence answers is keyed on. The stand-in stores no answer.
 */
public class AESObfuscator {
    private final byte[] salt;
    private final String applicationId;
    private final String deviceId;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        this.salt = salt.clone();
        this.applicationId = applicationId;
        this.deviceId = deviceId;
    }
}
