// Stand-in for the measurement SDK's upload: POSTs the batch, then tells the listener the response on the measurement worker.
package app.analytics2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import measurement.NetworkResponseListener;

public final class UploadTask implements Runnable {
    public final NetworkUploader uploader;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map headers;
    public final NetworkResponseListener listener;

    public UploadTask(NetworkUploader uploader, String appId, URL url, byte[] body, Map headers, NetworkResponseListener listener) {
        this.uploader = uploader;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public void run() {
        int status = 0;
        IOException error = null;
        byte[] response = null;
        Map responseHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            status = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            try (InputStream in = connection.getInputStream()) {
                response = in.readAllBytes();
            }
        } catch (IOException e) {
            error = e;
        } finally {
            if (connection != null) connection.disconnect();
        }
        int code = status;
        IOException failure = error;
        byte[] answer = response;
        Map answerHeaders = responseHeaders;
        ((AppContext) uploader.wrapped).executor.execute(() -> listener.notifyResponse(appId, code, failure, answer, answerHeaders));
    }
}
