// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class a5_2 {
    public static final a5_2 A = new a5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new b5_2());
}
