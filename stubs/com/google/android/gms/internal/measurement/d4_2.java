// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static final d4_2 A = new d4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new e4_2());
}
