/*
 * Wraps an event's parameters in a Bundle and lets them cross a Parcel in the SafeParcelable
 * layout, with the bundle as field 2. Callers read single keys with get, the numeric value and the
 * currency through typed getters, or walk the keys through iterator. The static block installs an
 * EventParamsCreator, which rebuilds instances from a parcel.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {

    public static final Parcelable.Creator<EventParams> CREATOR;

    /**
     * The constructor keeps the caller's bundle without copying it, so later changes made through
     * that reference show up in get, getValue and toString.
     */
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object get(String name) {
        return this.bundle.get(name);
    }

    public final Double getValue() {
        // getDouble yields 0.0 when "value" is missing or not a double, so zero and absent look
        // the same.
        return Double.valueOf(bundle.getDouble("value"));
    }

    public final String getCurrency() {
        // Null when there is no currency key, since Bundle.getString returns null for a missing
        // key.
        return bundle.getString("currency");
    }

    /**
     * Shallow copy: adding or removing keys on it leaves this bundle unchanged.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The block opened here must be closed with the returned start position once field 2 is
        // written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A copy is written rather than the field, so the parcel holds the keys as they are at
        // this moment.
        SafeParcelWriter.writeBundle(dest, 2, this.copyBundle());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    static {
        CREATOR = new EventParamsCreator();
    }
}
