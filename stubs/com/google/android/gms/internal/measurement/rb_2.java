// Stand-in for the Phenotype client (a GoogleApi); Play services hands it in.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.Task;

public abstract class rb_2 {
    public static int k;

    public abstract Task e(Object call);
}
