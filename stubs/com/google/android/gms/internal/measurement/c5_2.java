// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class c5_2 {
    public static final c5_2 A = new c5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new d5_2());
}
