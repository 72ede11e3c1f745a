// Stand-in for the supplier of a measurement flags class.
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final w3_2 A = new w3_2();

    public final supplier.SupplierOfInstance z = new supplier.SupplierOfInstance(new y3_2());
}
