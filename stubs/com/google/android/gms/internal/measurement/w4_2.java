// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class w4_2 {
    public static final w4_2 A = new w4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new x4_2());
}
