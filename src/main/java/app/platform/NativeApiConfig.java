/*
 * Pairs the base URLs for the API and for authentication as a value object, with equality, hashing
 * and text built from both fields.
 */
package app.platform;

import kotlin.jvm.internal.Intrinsics;

/** Cấu hình URL gốc cho API và xác thực. */
public final class NativeApiConfig {
    public final String apiBaseUrl;
    public final String authBaseUrl;

    public NativeApiConfig(String apiBaseUrl, String authBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
        this.authBaseUrl = authBaseUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NativeApiConfig) {
                NativeApiConfig other = (NativeApiConfig) o;
                if (Intrinsics.areEqual(apiBaseUrl, other.apiBaseUrl) && authBaseUrl.equals(other.authBaseUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced here, so neither may be null; the hash is h(apiBaseUrl)*31
        // + h(authBaseUrl).
        int result = apiBaseUrl.hashCode() * 31;
        return authBaseUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "NativeApiConfig(apiBaseUrl=" + apiBaseUrl + ", authBaseUrl=" + authBaseUrl + ")";
    }
}
