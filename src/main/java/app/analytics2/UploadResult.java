/*
 * Four upload outcomes, each tied to a fixed integer code from 0 to 3.
 */
package app.analytics2;

public enum UploadResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE (2),
    BACKOFF (3);

    public final int code;

    UploadResult( int code ) {
        this.code = code;
    }
}
