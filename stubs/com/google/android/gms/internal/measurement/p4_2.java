// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    public static final p4_2 A = new p4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new r4_2());
}
