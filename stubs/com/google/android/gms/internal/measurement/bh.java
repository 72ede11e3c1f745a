// Stand-in for the input an initializer hands its init functions.
package com.google.android.gms.internal.measurement;

public final class bh {
    public final sg a;

    public bh(sg initializer) {
        this.a = initializer;
    }
}
