/*
 * Client-side binder proxy that turns each call on the remote measurement interface into one
 * transaction. Each method takes a fresh data Parcel from obtainData, writes the arguments in a
 * fixed order and sends them under a fixed transaction code. Methods that return nothing use
 * transact. Methods that return data use transactForReply, read the result from the reply Parcel
 * and then recycle it. A Parcel carries no field names, so the write order and the codes have to
 * match what the service on the other end reads.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;

import com.google.android.gms.internal.measurement.g6_2;

import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy
        implements RemoteServiceInterface {

    /**
     * The descriptor string names the remote interface and goes to BaseProxy together with the
     * service binder.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void storeAppMetadata(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        // Code 6 carries only the metadata and reads no reply; many methods below have this same
        // single-argument shape, each with its own code.
        transact(data, 6);
    }

    @Override
    public final void createConditionalUserProperty(
            ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // The property is written first and the metadata second; swapping these two writes would
        // make the service read each one as the other.
        g6_2.b(data, conditionalUserProperty);
        g6_2.b(data, appMetadata);
        transact(data, 12);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 27);
    }

    @Override
    public final List queryUserProperties(
            String scope, String name, boolean flag, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(scope);
        data.writeString(name);
        ClassLoader classLoader = g6_2.a;
        // The boolean is sent as an int, 1 for true and 0 for false, after the two strings and
        // before the metadata.
        data.writeInt(flag ? 1 : 0);
        g6_2.b(data, appMetadata);
        Parcel reply = transactForReply(data, 14);
        // createTypedArrayList returns null, not an empty list, when the service wrote a negative
        // length, so callers must allow for a null result.
        List<UserAttribute> result =
                reply.createTypedArrayList(UserAttribute.CREATOR);
        // The reply is recycled only after the list has been built from it, because a recycled
        // Parcel goes back to a pool and may be reused.
        reply.recycle();
        return result;
    }

    @Override
    public final void endAppSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 18);
    }

    @Override
    public final AppInstanceStatus getAppInstanceStatus(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        Parcel reply = transactForReply(data, 21);
        final AppInstanceStatus result = (AppInstanceStatus) g6_2.a(reply, AppInstanceStatus.CREATOR);
        reply.recycle();
        return result;
    }

    // The first argument is not sent; null goes in its place.
    @Override
    public final List queryUserPropertiesAcrossApps(
            final String appId,
            String scope,
            final String name,
            final boolean flag) {
        final Parcel data = obtainData();
        data.writeString(null);
        data.writeString(scope);
        data.writeString(name);
        ClassLoader classLoader = g6_2.a;
        data.writeInt(flag ? 1 : 0);
        // Code 15 differs from the per-app query under code 14 in that no metadata is sent after
        // the flag.
        final Parcel reply = transactForReply(data, 15);
        final List<UserAttribute> result =
                reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void queryEventsWithCallback(
            final AppMetadata appMetadata, final Bundle bundle, final EventCallback eventCallback) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        g6_2.b(data, bundle);
        // The callback is written after the metadata and the bundle, and this method reads no
        // reply.
        g6_2.c(data, eventCallback);
        transact(data, 31);
    }

    @Override
    public final void logEvent(final Bundle bundle, final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, bundle);
        g6_2.b(data, appMetadata);
        transact(data, 19);
    }

    @Override
    public final List getConditionalUserProperties(
            final String scope, final String name, AppMetadata appMetadata) {
        final Parcel data = obtainData();
        data.writeString(scope);
        data.writeString(name);
        g6_2.b(data, appMetadata);
        final Parcel reply = transactForReply(data, 16);
        final List<ConditionalUserProperty> result =
                reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetSession(final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 20);
    }

    @Override
    public final void logDiagnosticEvent(
            final long timestamp, final String name, final String scope, final String appId) {
        final Parcel data = obtainData();
        // Sends a long followed by three strings in argument order, with no metadata.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(scope);
        data.writeString(appId);
        transact(data, 10);
    }

    @Override
    public final String getAppInstanceIdValue(final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        final Parcel reply = transactForReply(data, 11);
        // readString yields null if the service wrote a null string, so the returned id may be
        // null.
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void uploadBatch(final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 25);
    }

    // The first argument is not sent; null goes in its place.
    @Override
    public final List
    getConditionalUserPropertiesByApp(final String appId, final String scope, final String name) {
        final Parcel data = obtainData();
        data.writeString(null);
        data.writeString(scope);
        data.writeString(name);
        final Parcel reply = transactForReply(data, 17);
        final List<ConditionalUserProperty> result =
                reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setConsentWithCallback(
            final AppMetadata appMetadata,
            final ClientConfig clientConfig,
            final ConsentCallback consentCallback) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        g6_2.b(data, clientConfig);
        g6_2.c(data, consentCallback);
        transact(data, 29);
    }

    @Override
    public final void storeUserProperty(
            final UserAttribute userAttribute, final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, userAttribute);
        g6_2.b(data, appMetadata);
        transact(data, 2);
    }

    @Override
    public final byte[] getEventBytes(final EventData eventData, final String appId) {
        final Parcel data = obtainData();
        g6_2.b(data, eventData);
        // The app id string follows the event data in place of a metadata object.
        data.writeString(appId);
        final Parcel reply = transactForReply(data, 9);
        // createByteArray returns null when the service wrote a null array, so the result may be
        // null.
        final byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void storeEvent(final EventData eventData, final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, eventData);
        g6_2.b(data, appMetadata);
        transact(data, 1);
    }

    @Override
    public final void removeAppData(final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 4);
    }

    @Override
    public final void setEventParams(final AppMetadata appMetadata, final EventParams eventParams) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        g6_2.b(data, eventParams);
        transact(data, 30);
    }

    @Override
    public final void clearUserProperties(final AppMetadata appMetadata) {
        final Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 26);
    }

    @Override
    public final void sendDmaConsent(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        // DMA consent and storage consent carry identical payloads, so only the codes 22 and 23
        // tell the two calls apart.
        transact(data, 22);
    }

    @Override
    public final void sendStorageConsent(AppMetadata appMetadata) {
        Parcel data = obtainData();
        g6_2.b(data, appMetadata);
        transact(data, 23);
    }
}
