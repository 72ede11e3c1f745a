// Stand-in for a trace context value.
package com.google.android.gms.internal.measurement;

public final class gi {
}
