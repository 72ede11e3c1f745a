// Stand-in for the fallback call a Phenotype request is replaced with; Play services hands it in.
package com.google.android.gms.internal.measurement;

public abstract class wc_2 {
    public abstract Object w();
}
