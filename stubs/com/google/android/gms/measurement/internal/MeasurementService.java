// Stand-in for the Play services measurement service: the binder behind IMeasurementService. It keeps what clients send, per app, and answers queries from it.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.analytics2.AppInstanceStatus;
import app.analytics2.AppMetadata;
import app.analytics2.ClientConfig;
import app.analytics2.ConditionalUserProperty;
import app.analytics2.EventData;
import app.analytics2.EventParams;
import app.analytics2.UserAttribute;

import com.google.android.gms.internal.measurement.g6_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";
    /** Argument types per transaction code: E event, U user property, C conditional property, M app metadata,
     *  S string, J long, Z boolean, B bundle, K client config, P event params, I callback binder. */
    private static final String[] SIGNATURES = new String[32];

    static {
        for (int code : new int[]{4, 6, 11, 18, 20, 21, 22, 23, 25, 26, 27}) SIGNATURES[code] = "M";
        SIGNATURES[1] = "EM";
        SIGNATURES[2] = "UM";
        SIGNATURES[9] = "ES";
        SIGNATURES[10] = "JSSS";
        SIGNATURES[12] = "CM";
        SIGNATURES[14] = "SSZM";
        SIGNATURES[15] = "SSSZ";
        SIGNATURES[16] = "SSM";
        SIGNATURES[17] = "SSS";
        SIGNATURES[19] = "BM";
        SIGNATURES[29] = "MKI";
        SIGNATURES[30] = "MP";
        SIGNATURES[31] = "MBI";
    }

    /** Every call received: its code, then its arguments as read. */
    public final List<Object[]> calls = new ArrayList<>();
    /** What each app stored: events, user properties and conditional user properties. */
    public final Map<String, List<Parcelable>> stored = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 0 || code >= SIGNATURES.length || SIGNATURES[code] == null) return false;
        data.enforceInterface(DESCRIPTOR);
        String signature = SIGNATURES[code];
        Object[] call = new Object[signature.length() + 1];
        call[0] = code;
        AppMetadata app = null;
        for (int i = 0; i < signature.length(); i++) {
            Object value;
            switch (signature.charAt(i)) {
                case 'E': value = g6_2.a(data, EventData.CREATOR); break;
                case 'U': value = g6_2.a(data, UserAttribute.CREATOR); break;
                case 'C': value = g6_2.a(data, ConditionalUserProperty.CREATOR); break;
                case 'M': value = app = (AppMetadata) g6_2.a(data, AppMetadata.CREATOR); break;
                case 'B': value = g6_2.a(data, Bundle.CREATOR); break;
                case 'K': value = g6_2.a(data, ClientConfig.CREATOR); break;
                case 'P': value = g6_2.a(data, EventParams.CREATOR); break;
                case 'S': value = data.readString(); break;
                case 'J': value = data.readLong(); break;
                case 'Z': value = data.readInt() != 0; break;
                default: value = data.readStrongBinder();
            }
            call[i + 1] = value;
        }
        calls.add(call);
        List<Parcelable> own = app == null ? null : stored.computeIfAbsent(app.packageName, k -> new ArrayList<>());
        reply.writeNoException();
        switch (code) {
            case 1: case 2: case 12:
                own.add((Parcelable) call[1]);
                break;
            case 4:
                stored.remove(app.packageName);
                break;
            case 9:
                Parcel event = Parcel.obtain();
                ((EventData) call[1]).writeToParcel(event, 0);
                reply.writeByteArray(event.marshall());
                event.recycle();
                break;
            case 11:
                reply.writeString(app.appInstanceId);
                break;
            case 14: case 15:
                reply.writeTypedList(select(own, UserAttribute.class));
                break;
            case 16: case 17:
                reply.writeTypedList(select(own, ConditionalUserProperty.class));
                break;
            case 21:
                g6_2.b(reply, new AppInstanceStatus(app.appInstanceId, select(own, EventData.class).size()));
                break;
            case 29: case 31:
                // A client type's config (29) and a query for events (31) are answered through the callback with the app's events.
                Parcel answer = Parcel.obtain();
                answer.writeValue(new ArrayList<>(select(own, EventData.class)));
                ((IBinder) call[3]).transact(1, answer, null, FLAG_ONEWAY);
                answer.recycle();
                break;
        }
        return true;
    }

    /** The items of one kind that an app stored, or that every app stored when app is null. */
    private <T extends Parcelable> List<T> select(List<Parcelable> own, Class<T> kind) {
        List<T> items = new ArrayList<>();
        for (List<Parcelable> list : own != null ? List.of(own) : stored.values()) {
            for (Parcelable item : list) if (kind.isInstance(item)) items.add(kind.cast(item));
        }
        return items;
    }
}
