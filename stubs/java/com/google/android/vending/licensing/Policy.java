// Stand-in for the store's licensing library, which no package registry here serves: only the
// members that the app calls.
package com.google.android.vending.licensing;

/**
 * The reasons that a licence answer carries to LicenseCheckerCallback.
 */
public interface Policy {
    int NOT_LICENSED = 1;
    int RETRY = 2;
}
