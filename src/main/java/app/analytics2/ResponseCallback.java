/*
 * Callback receiving a result code, any error, and the response body bytes.
 */
package app.analytics2;

public interface ResponseCallback {
    void onResult(int code, Throwable error, byte[] body);
}
