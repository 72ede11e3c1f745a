// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class l4_2 {
    public static final l4_2 A = new l4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new m4_2());
}
