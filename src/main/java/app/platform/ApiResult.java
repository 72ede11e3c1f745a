/*
 * Holds one HTTP outcome: an optional status code, an optional JSON body and a reason string, with
 * value equality and hashing over all three fields.
 */
package app.platform;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** Kết quả HTTP: mã trạng thái, JSON và lý do. */
public final class ApiResult {
    public final @Nullable Integer status;
    public final @Nullable JSONObject json;
    public final String reason;

    public ApiResult(@Nullable Integer status, @Nullable JSONObject json, String reason) {
        this.status = status;
        this.json = json;
        this.reason = reason;
    }

    /**
     * Success needs a non-null status from 200 to 299; for example 204 succeeds, while 302 or a
     * null status does not.
     */
    public final boolean isSuccess() {
        Integer s = this.status;
        return s != null && s >= 200 && s < 300;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiResult) {
                ApiResult other = (ApiResult) o;
                // Status and json are compared null-safely, but reason is dereferenced directly
                // and must not be null.
                if (Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(json, other.json) && reason.equals(other.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer s = this.status;
        // The hash combines the fields as (h(status)*31 + h(json))*31 + h(reason), using 0 for a
        // null status or json.
        int result = (s == null ? 0 : s.hashCode()) * 31;
        JSONObject j = this.json;
        result = (result + (j != null ? j.hashCode() : 0)) * 31;
        return reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Result(status=" + status + ", json=" + json + ", reason=" + reason + ")";
    }
}
