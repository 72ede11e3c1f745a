// Stand-in for the Phenotype binder callback that completes a task source.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class qb_2 extends Binder implements IInterface {
    public final com.google.android.gms.tasks.TaskCompletionSource source;

    public qb_2(com.google.android.gms.tasks.TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
