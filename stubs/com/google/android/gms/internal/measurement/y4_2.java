// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class y4_2 {
    public static final y4_2 A = new y4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new z4_2());
}
