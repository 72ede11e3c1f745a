// Stand-in for the Phenotype service proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class vb_2 extends binder.BaseProxy {
    public vb_2(IBinder remote) {
        super(remote, "com.google.android.gms.phenotype.internal.IPhenotypeService", 0);
    }
}
