// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 A = new j4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new k4_2());
}
