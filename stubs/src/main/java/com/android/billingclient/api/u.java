// Stands in for an R8-outlined compare helper that landed in Play Billing's package under the name u
// (not served): i(x, y) orders two nullable ints, null first.
package com.android.billingclient.api;

public final class u {
    private u() {}

    public static int i(Integer x, Integer y) {
        if (x == null) return y == null ? 0 : -1;
        if (y == null) return 1;
        return Integer.compare(x, y);
    }
}
