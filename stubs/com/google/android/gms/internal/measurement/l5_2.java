// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class l5_2 {
    public static final l5_2 A = new l5_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new m5_2());
}
