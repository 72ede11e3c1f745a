// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class b4_2 {
    public static final b4_2 A = new b4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new c4_2());
}
