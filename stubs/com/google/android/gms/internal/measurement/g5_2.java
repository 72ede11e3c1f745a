// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class g5_2 {
    public static final g5_2 A = new g5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new h5_2());
}
