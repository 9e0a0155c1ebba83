// Stand-in for the store's licensing library and its licence server, which cannot be had here.
// It always refuses: checkAccess answers dontAllow(Policy.NOT_LICENSED), whatever the app, key or
// device. There is no way to make it allow.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    private final Context context;
    private final Policy policy;
    private final String publicKey;

    public LicenseChecker(Context context, Policy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }

    public void onDestroy() {
    }
}
