// Stand-in for a trace span: open until closed, attached to the future it covers.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.ListenableFuture;

public final class xh implements AutoCloseable {
    public final String name;
    public ListenableFuture future;
    public boolean closed;

    public xh(String name) {
        this.name = name;
    }

    public void a(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public void close() {
        closed = true;
    }
}
