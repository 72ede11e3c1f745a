// Stand-in for measurement's IMeasurementService: what the client asks of the bound measurement service.
package app.analytics2;

import android.os.Bundle;

import java.util.List;

public interface RemoteServiceInterface {
    void storeEvent(EventData eventData, AppMetadata appMetadata);
    void storeUserProperty(UserAttribute userAttribute, AppMetadata appMetadata);
    void removeAppData(AppMetadata appMetadata);
    void storeAppMetadata(AppMetadata appMetadata);
    byte[] getEventBytes(EventData eventData, String appId);
    void logDiagnosticEvent(long timestamp, String name, String scope, String appId);
    String getAppInstanceIdValue(AppMetadata appMetadata);
    void createConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata);
    List queryUserProperties(String scope, String name, boolean flag, AppMetadata appMetadata);
    List queryUserPropertiesAcrossApps(String appId, String scope, String name, boolean flag);
    List getConditionalUserProperties(String scope, String name, AppMetadata appMetadata);
    List getConditionalUserPropertiesByApp(String appId, String scope, String name);
    void endAppSession(AppMetadata appMetadata);
    void logEvent(Bundle bundle, AppMetadata appMetadata);
    void resetSession(AppMetadata appMetadata);
    AppInstanceStatus getAppInstanceStatus(AppMetadata appMetadata);
    void sendDmaConsent(AppMetadata appMetadata);
    void sendStorageConsent(AppMetadata appMetadata);
    void uploadBatch(AppMetadata appMetadata);
    void clearUserProperties(AppMetadata appMetadata);
    void resetAnalyticsData(AppMetadata appMetadata);
    void setConsentWithCallback(AppMetadata appMetadata, ClientConfig clientConfig, ConsentCallback consentCallback);
    void setEventParams(AppMetadata appMetadata, EventParams eventParams);
    void queryEventsWithCallback(AppMetadata appMetadata, Bundle bundle, EventCallback eventCallback);
}
