// Stands in for Play Billing's AccountIdentifiers under its R8 name a (billing service, not served):
// field a holds the obfuscated account id.
package com.android.billingclient.api;

public final class a {
    public final String a;

    public a(String obfuscatedAccountId) { this.a = obfuscatedAccountId; }
}
