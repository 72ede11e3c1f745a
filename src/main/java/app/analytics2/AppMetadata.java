/*
 * Holds one app's analytics metadata as immutable public fields and writes it into a Parcel in the
 * safe-parcel format, where each value goes under a numeric field id with a size header. The first
 * constructor checks its input: it rejects an empty package name and turns an empty gmpAppId into
 * null. The second constructor stores every argument unchanged. writeToParcel is the only
 * serializer here, and its field ids form the parcel layout, so an id must not be renumbered or
 * reused for a value of a different type. collectionDefault and appScopes are written only when
 * they are non-null.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends AbstractSafeParcelable {

    /**
     * Android's parceling looks up this public static CREATOR to rebuild instances from a Parcel,
     * so its name and its public static modifiers have to stay as they are.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();

    public final String packageName;
    public final String gmpAppId;
    public final String appInstanceId;
    /**
     * Declared fourth but written under field id 11, after the two collection flags, so
     * declaration order has no bearing on the parcel layout.
     */
    public final long firstOpenTimestamp;
    public final String appId;
    public final long registrationTimestamp;
    public final long installTimestamp;
    public final String firebaseInstanceId;
    public final boolean adIdCollectionEnabled;
    public final boolean analyticsCollectionEnabled;
    public final String appVersionName;
    public final long sessionTimeout;
    public final int eventLimit;
    public final boolean consentAdsEnabled;
    public final boolean consentAnalyticsEnabled;
    /**
     * Boxed so it can be null; writeToParcel encodes null by leaving field id 21 out entirely, not
     * by writing false.
     */
    public final Boolean collectionDefault;
    public final long uploadStartTime;
    /**
     * A raw List, but writeToParcel passes it to writeStringList, so every element has to be a
     * String or the write fails with a ClassCastException.
     */
    public final List appScopes;
    public final String appVersion;
    public final String osVersion;
    public final String deviceLocale;
    public final boolean dataCollectionAllowed;
    public final long lastUpdateTime;
    public final int minimumSdkVersion;
    public final String firebaseAppUrl;
    public final int targetSdkVersion;
    public final long configFetchTime;
    public final String appSignature;
    public final String appDistributionId;
    public final long trialStartTime;
    public final int eventSequenceIndex;
    public final long eventTimestamp;

    /**
     * Validating constructor. packageName must be non-empty or Preconditions.checkNotEmpty rejects it.
     * firstOpenTimestamp is the fourth argument here but the tenth in the other constructor. Both
     * overloads take runs of Strings and longs, so passing arguments in the other order still
     * compiles and silently swaps values.
     */
    public AppMetadata(
            String packageName,
            String gmpAppId,
            String appInstanceId,
            long firstOpenTimestamp,
            String appId,
            long registrationTimestamp,
            long installTimestamp,
            String firebaseInstanceId,
            boolean adIdCollectionEnabled,
            boolean analyticsCollectionEnabled,
            String appVersionName,
            long sessionTimeout,
            int eventLimit,
            boolean consentAdsEnabled,
            boolean consentAnalyticsEnabled,
            Boolean collectionDefault,
            long uploadStartTime,
            List appScopes,
            String appVersion,
            String osVersion,
            String deviceLocale,
            boolean dataCollectionAllowed,
            long lastUpdateTime,
            int minimumSdkVersion,
            String firebaseAppUrl,
            int targetSdkVersion,
            long configFetchTime,
            String appSignature,
            String appDistributionId,
            long trialStartTime,
            int eventSequenceIndex,
            long eventTimestamp) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and a zero-length string, so either is stored as
        // null and this constructor never leaves an empty gmpAppId behind.
        this.gmpAppId = true == TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appId = appId;
        this.registrationTimestamp = registrationTimestamp;
        this.installTimestamp = installTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.adIdCollectionEnabled = adIdCollectionEnabled;
        this.analyticsCollectionEnabled = analyticsCollectionEnabled;
        this.appVersionName = appVersionName;
        this.sessionTimeout = sessionTimeout;
        this.eventLimit = eventLimit;
        this.consentAdsEnabled = consentAdsEnabled;
        this.consentAnalyticsEnabled = consentAnalyticsEnabled;
        this.collectionDefault = collectionDefault;
        this.uploadStartTime = uploadStartTime;
        this.appScopes = appScopes;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceLocale = deviceLocale;
        this.dataCollectionAllowed = dataCollectionAllowed;
        this.lastUpdateTime = lastUpdateTime;
        this.minimumSdkVersion = minimumSdkVersion;
        this.firebaseAppUrl = firebaseAppUrl;
        this.targetSdkVersion = targetSdkVersion;
        this.configFetchTime = configFetchTime;
        this.appSignature = appSignature;
        this.appDistributionId = appDistributionId;
        this.trialStartTime = trialStartTime;
        this.eventSequenceIndex = eventSequenceIndex;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the enclosing object header, which finishObjectHeader closes at the end. Every field
        // write has to stay between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.packageName);
        SafeParcelWriter.writeString(parcel, 3, this.gmpAppId);
        SafeParcelWriter.writeString(parcel, 4, this.appInstanceId);
        SafeParcelWriter.writeString(parcel, 5, this.appId);
        // writeHeader declares field id 6 with an 8-byte payload, and the raw writeLong that
        // follows must supply exactly that many bytes; a size that disagrees with the payload
        // would misalign every field read after it.
        SafeParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.registrationTimestamp);
        SafeParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.installTimestamp);
        SafeParcelWriter.writeString(parcel, 8, this.firebaseInstanceId);
        SafeParcelWriter.writeHeader(parcel, 9, 4);
        // A boolean has no slot of its own here, so it goes under a 4-byte header as an int, 1 for
        // true and 0 for false; the other flag fields below use the same pattern.
        parcel.writeInt(this.adIdCollectionEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.analyticsCollectionEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        SafeParcelWriter.writeString(parcel, 12, this.appVersionName);
        // No field is written under ids 13, 17, 19, 20, 24 or 33. Ids identify fields rather than
        // positions, so gaps are allowed, but each id must keep meaning the same field.
        SafeParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.sessionTimeout);
        SafeParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.eventLimit);
        SafeParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.consentAdsEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.consentAnalyticsEnabled ? 1 : 0);
        Boolean bool = this.collectionDefault;
        // A null collectionDefault writes neither a header nor a value, so null stays distinct
        // from both true and false in the output.
        if (bool != null) {
            SafeParcelWriter.writeHeader(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        SafeParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.uploadStartTime);
        List list = this.appScopes;
        if (list != null) {
            // beginVariableData writes the id 23 header with a placeholder size and returns its
            // position. finishVariableData then fills in the real byte length after
            // writeStringList, so nothing else may be written between the two calls.
            int listHeader = SafeParcelWriter.beginVariableData(parcel, 23);
            parcel.writeStringList(list);
            SafeParcelWriter.finishVariableData(parcel, listHeader);
        }
        SafeParcelWriter.writeString(parcel, 25, this.appVersion);
        SafeParcelWriter.writeString(parcel, 26, this.osVersion);
        SafeParcelWriter.writeString(parcel, 27, this.deviceLocale);
        SafeParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.dataCollectionAllowed ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.lastUpdateTime);
        SafeParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.minimumSdkVersion);
        SafeParcelWriter.writeString(parcel, 31, this.firebaseAppUrl);
        SafeParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.targetSdkVersion);
        SafeParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.configFetchTime);
        SafeParcelWriter.writeString(parcel, 35, this.appSignature);
        SafeParcelWriter.writeString(parcel, 36, this.appDistributionId);
        SafeParcelWriter.writeHeader(parcel, 37, 8);
        parcel.writeLong(this.trialStartTime);
        SafeParcelWriter.writeHeader(parcel, 38, 4);
        parcel.writeInt(this.eventSequenceIndex);
        // eventTimestamp under id 39 is the last field; a new field belongs after it and before
        // finishObjectHeader.
        SafeParcelWriter.writeHeader(parcel, 39, 8);
        parcel.writeLong(this.eventTimestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Does no validation: packageName may be empty, and gmpAppId is kept as given, so an empty
     * string stays empty instead of becoming null. The parameters follow ascending parcel field-id
     * order, with firstOpenTimestamp after the two collection flags, and appScopes is typed as
     * ArrayList.
     */
    public AppMetadata(
            String packageName,
            String gmpAppId,
            String appInstanceId,
            String appId,
            long registrationTimestamp,
            long installTimestamp,
            String firebaseInstanceId,
            boolean adIdCollectionEnabled,
            boolean analyticsCollectionEnabled,
            long firstOpenTimestamp,
            String appVersionName,
            long sessionTimeout,
            int eventLimit,
            boolean consentAdsEnabled,
            boolean consentAnalyticsEnabled,
            Boolean collectionDefault,
            long uploadStartTime,
            ArrayList appScopes,
            String appVersion,
            String osVersion,
            String deviceLocale,
            boolean dataCollectionAllowed,
            long lastUpdateTime,
            int minimumSdkVersion,
            String firebaseAppUrl,
            int targetSdkVersion,
            long configFetchTime,
            String appSignature,
            String appDistributionId,
            long trialStartTime,
            int eventSequenceIndex,
            long eventTimestamp) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appId = appId;
        this.registrationTimestamp = registrationTimestamp;
        this.installTimestamp = installTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.adIdCollectionEnabled = adIdCollectionEnabled;
        this.analyticsCollectionEnabled = analyticsCollectionEnabled;
        this.appVersionName = appVersionName;
        this.sessionTimeout = sessionTimeout;
        this.eventLimit = eventLimit;
        this.consentAdsEnabled = consentAdsEnabled;
        this.consentAnalyticsEnabled = consentAnalyticsEnabled;
        this.collectionDefault = collectionDefault;
        this.uploadStartTime = uploadStartTime;
        this.appScopes = appScopes;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceLocale = deviceLocale;
        this.dataCollectionAllowed = dataCollectionAllowed;
        this.lastUpdateTime = lastUpdateTime;
        this.minimumSdkVersion = minimumSdkVersion;
        this.firebaseAppUrl = firebaseAppUrl;
        this.targetSdkVersion = targetSdkVersion;
        this.configFetchTime = configFetchTime;
        this.appSignature = appSignature;
        this.appDistributionId = appDistributionId;
        this.trialStartTime = trialStartTime;
        this.eventSequenceIndex = eventSequenceIndex;
        this.eventTimestamp = eventTimestamp;
    }
}
