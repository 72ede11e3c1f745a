// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class f4_2 {
    public static final f4_2 A = new f4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new g4_2());
}
