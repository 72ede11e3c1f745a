// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public static final n4_2 A = new n4_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new o4());
}
