// Stand-in for the Phenotype binder callback that completes a task source.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class qb_2 extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public qb_2(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
