// Stand-in for the store's licensing library, which no package registry here serves: only the
// members that the app calls.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * The policy that follows the licence server's answer. The stand-in server always refuses.
 */
public class ServerManagedPolicy implements Policy {
    private final Context context;
    private final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }
}
