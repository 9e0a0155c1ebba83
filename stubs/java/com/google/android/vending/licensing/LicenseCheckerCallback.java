// Stand-in for the store's licensing library, which no package registry here serves: only the
// members that the app calls.
package com.google.android.vending.licensing;

/**
 * Receives the result of LicenseChecker.checkAccess.
 */
public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
