// Stand-in for Play services' Status (D: internal error).
package com.google.android.gms.common.api;

public final class Status {
    public static final Status D = new Status(8, "Internal error");
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
