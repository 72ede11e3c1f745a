// Stand-in for measurement's MeasurementBatch proto message, held in its encoded form; d() serializes it.
package com.google.android.gms.internal.measurement;

public final class da_2 {
    private final byte[] encoded;

    public da_2(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] d() {
        return encoded.clone();
    }
}
