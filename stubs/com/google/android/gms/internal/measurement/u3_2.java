// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class u3_2 {
    public static final u3_2 A = new u3_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new v3_2());
}
