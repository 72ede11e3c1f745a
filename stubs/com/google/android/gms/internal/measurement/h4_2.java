// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final h4_2 A = new h4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new i4());
}
