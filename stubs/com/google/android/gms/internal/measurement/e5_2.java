// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class e5_2 {
    public static final e5_2 A = new e5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new f5_2());
}
