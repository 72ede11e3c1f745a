// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class j5_2 {
    public static final j5_2 A = new j5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new k5_2());
}
