// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class z3_2 {
    public static final z3_2 A = new z3_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new a4_2());
}
