// Stand-in for the initializer's combining step: done once every init function is.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class a_2 implements futures.AsyncCallable {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ListenableFuture call() {
        return Futures.immediateVoidFuture();
    }
}
