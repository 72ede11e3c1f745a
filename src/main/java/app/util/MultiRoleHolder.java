/*
 * One class whose public fields first, second and number hold different state depending on the
 * role picked by each constructor, and every method's casts assume the matching constructor filled
 * them. The roles cover a bounded object pool guarded by a lock object, parsing and printing HTTP
 * or ICY status lines, peeking for frame headers to bracket a target sample, building and sending
 * request headers with a rising CSeq counter, tinting an ImageView, reading or setting a view's
 * content sensitivity on API 35 and up, and posting tasks to a dedicated HandlerThread. Methods
 * for one role share state only through these three fields, so call order matters: start() before
 * f() or e(), and sendRequest() before retryLastRequest().
 */
package app.util;

import a2.d_2;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.media3.common.util.Assertions;
import c1.n0_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.collect.UnmodifiableListIterator;

import f0.l0;

import f1.v_2;

import h1.g_2;

import h2.j;
import h2.k_2;
import h2.t_2;
import h2.w_2;
import h2.y;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jb.f_2;
import jb.h_2;

import je.f0_2;

import m.f3_2;
import m.h3_2;
import m.m1_2;
import m.s_2;

import v1.c0_2;
import v1.d0_2;
import v1.n_2;
import v1.o_2;
import v1.p_2;

public final class MultiRoleHolder implements ObjectPool, m6.b_2, h_2, k_2 {
    // Selects which of the holder's roles this instance plays.
    public final int role;
    /**
     * Role-dependent payload, for example the pool array, an ImageView, frame metadata, the parsed
     * protocol, the worker HandlerThread or the last sent request.
     */
    public Object first;
    /**
     * Role-dependent companion, for example the pool's lock object, the sample number holder, the
     * Handler, the status message or the client.
     */
    public Object second;
    /**
     * Role-dependent counter or id: pooled item count, status code, view id, frame start marker,
     * next CSeq or the HandlerThread priority used by start().
     */
    public int number;

    /**
     * Role 4 only keeps value, later passed to start() as the thread priority; any other role
     * builds a pool of capacity value with its own lock, so zero or negative sizes are rejected.
     */
    public MultiRoleHolder(int value, int role) {
        this.role = role;
        switch (role) {
            case 4:
                number = value;
                return;
            default:
                if (value <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                first = new Object[value];
                second = new Object();
                return;
        }
    }

    /**
     * Example "HTTP/1.1 200 OK": the digit at index 7 gives HTTP_1_1, the code comes from indices
     * 9 to 11, and the message "OK" starts at index 13; "ICY 200 OK" reads the code from indices 4
     * to 6 and keeps HTTP_1_0.
     */
    public static MultiRoleHolder parseStatusLine(String statusLine) throws ProtocolException {
        boolean isHttp = statusLine.startsWith("HTTP/1.");
        f0_2 protocol = f0_2.HTTP_1_0;
        int codeStart;
        if (isHttp) {
            codeStart = 9;
            // At least "HTTP/1.x " must precede the code, with a space at index 8.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // Subtracting 48 turns the digit character into its value; only minor versions 0 and 1
            // are accepted.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                protocol = f0_2.HTTP_1_1;
            }
        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            codeStart = 4;
        }
        int codeEnd = codeStart + 3;
        // The status code must be exactly three characters long.
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        String message;
        // Text after the code must be separated by one space; a bare code yields an empty message.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new MultiRoleHolder(protocol, code, message, 9);
    }

    @Override
    public void b(List list) {
        p6.b_2 listener = (p6.b_2) first;
        m6.c_2 provider = ((g6.h_2) second).B;
        int id = number;
        m6.a_2 calculator = provider.c;
        Application application = provider.b;
        // getClass() acts as a null check, throwing NullPointerException before the calculator
        // runs.
        application.getClass();
        listener.b(calculator.a(application, id).z);
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        synchronized (second) {
            Object[] pool = (Object[]) first;
            int size = number;
            released = false;
            for (int index = 0; index < size; index++) {
                if (pool[index] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            int poolSize = number;
            if (poolSize < pool.length) {
                pool[poolSize] = instance;
                released = true;
                number = poolSize + 1;
            }
        }
        return released;
    }

    @Override
    public Object acquire() {
        Object instance;
        synchronized (second) {
            Object[] pool = (Object[]) first;
            int size = number;
            instance = null;
            if (size > 0) {
                size--;
                instance = pool[size];
                instance.getClass();
                pool[size] = null;
                number--;
            }
        }
        return instance;
    }

    @Override
    public void e() {
        HandlerThread thread = (HandlerThread) first;
        if (thread != null) {
            thread.quit();
            first = null;
            second = null;
        }
    }

    @Override
    public void f(f_2 task) {
        ((Handler) second).post(task.b);
    }

    /**
     * With no tint stored in second, only m1_2.a is applied to the drawable; with a tint, it is
     * applied using the view's current drawable state.
     */
    public void applyImageTint() {
        ImageView view = (ImageView) first;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            m1_2.a(drawable);
        }
        if (drawable != null) {
            f3_2 tint = (f3_2) second;
            if (tint != null) {
                s_2.d(drawable, tint, view.getDrawableState());
            }
        }
    }

    // Scans forward for the next frame header and returns its sample number.
    public long findFrameSampleNumber(t_2 input) throws IOException {
        w_2 sampleNumberHolder = (w_2) second;
        y metadata = (y) first;
        // Stops 6 bytes before the end, where no full header is tried.
        while (input.o() < input.getLength() - 6L) {
            int frameStartMarker = number;
            long peekPosition = input.o();
            // Seventeen bytes hold the two marker bytes plus up to 15 more header bytes.
            v_2 buffer = new v_2(17);
            byte[] markerBytes = buffer.a;
            input.i(0, markerBytes, 2);
            boolean frameFound = false;
            if (buffer.g(0, ByteOrder.BIG_ENDIAN) == frameStartMarker) {
                byte[] data = buffer.a;
                int peeked = 0;
                int read;
                // Each call may return fewer bytes than requested, so it loops until 15 arrive or
                // -1 ends it early.
                for (; peeked < 15; peeked += read) {
                    read = input.r(2 + peeked, data, 15 - peeked);
                    if (read == -1) {
                        break;
                    }
                }
                // The count passed to the buffer includes the two marker bytes.
                peeked += 2;
                buffer.L(peeked);
                // Both branches call w() and then q() with the distance back to the saved
                // peekPosition, so each attempt starts from the same point before the single-byte
                // step below.
                input.w();
                input.q((int) (peekPosition - input.getPosition()));
                frameFound = h2.b_2.e(buffer, metadata, frameStartMarker, sampleNumberHolder);
            } else {
                input.w();
                input.q((int) (peekPosition - input.getPosition()));
            }
            if (frameFound) {
                break;
            }
            input.q(1);
        }
        // Near the end of the input the metadata's j value is returned instead of a parsed sample
        // number.
        if (input.o() >= input.getLength() - 6L) {
            input.q((int) (input.getLength() - input.o()));
            return metadata.j;
        }
        return sampleNumberHolder.a;
    }

    @Override
    public j j(t_2 input, long targetSampleNumber) throws IOException {
        long position = input.getPosition();
        long leftSampleNumber = findFrameSampleNumber(input);
        long leftPeekPosition = input.o();
        // Steps at least 6 even when metadata.c is smaller, so the second search starts past the
        // first header.
        input.q(Math.max(6, ((y) first).c));
        long rightSampleNumber = findFrameSampleNumber(input);
        long rightPeekPosition = input.o();
        if (leftSampleNumber <= targetSampleNumber && rightSampleNumber > targetSampleNumber) {
            return new j(-9223372036854775807L, 0, leftPeekPosition);
        }
        if (rightSampleNumber <= targetSampleNumber) {
            return new j(rightSampleNumber, -2, rightPeekPosition);
        }
        return new j(leftSampleNumber, -1, position);
    }

    @Override
    public void k(List list, List list1, List list2) {
        m6.c_2 provider = ((g6.h_2) second).B;
        int id = number;
        m6.a_2 calculator = provider.c;
        Application application = provider.b;
        application.getClass();
        i6.c_2 result = calculator.a(application, id);
        ((p6.b_2) first).b(result.z);
    }

    public int getContentSensitivity() {
        int viewId = number;
        // Below API 35 this reports 2 without looking up the view; a missing view throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 35) {
            // number holds the view id looked up on the host in first.
            View view = ((w0.y) first).findViewById(viewId);
            if (view != null) {
                return view.getContentSensitivity();
            }
            throw new IllegalArgumentException("FlutterView with ID " + viewId + "not found");
        }
        return 2;
    }

    /**
     * CSeq comes from number and is post-incremented, so calls get 0, 1, 2 and so on.
     */
    public d0_2 buildRequest(int method, String sessionId, Map extraHeaders, Uri uri) {
        n_2 client = (n_2) second;
        String userAgent = client.B;
        int cSeq = number++;
        o_2 headers = new o_2(cSeq, userAgent, sessionId);
        if (client.M != null) {
            client.I.getClass();
            // If computing Authorization fails, the error goes to n_2.a and the request is still
            // built without that header.
            try {
                headers.a("Authorization", client.M.a(client.I, uri, method));
            } catch (n0_2 e) {
                n_2.a(client, new androidx.datastore.preferences.protobuf.n_2(e));
            }
        }
        // Keys and values are cast to String, so other types throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) extraHeaders.entrySet()) {
            headers.a((String) entry.getKey(), (String) entry.getValue());
        }
        p_2 builtHeaders = new p_2(headers);
        return new d0_2(uri, method, builtHeaders, "");
    }

    /**
     * A missing drawable is loaded from attribute index 1, tint list and mode come from indices 2
     * and 3, and the finally block calls c0() on the wrapper even if a lookup throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView view = (ImageView) first;
        Context context = view.getContext();
        int[] styleable = h.a_2.f;
        h3_2 tintArray = h3_2.Z(context, attrs, styleable, defStyleAttr);
        TypedArray array = (TypedArray) tintArray.B;
        l0.h(view, view.getContext(), styleable, attrs, (TypedArray) tintArray.B, defStyleAttr);
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                int resourceId = array.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                m1_2.a(drawable);
            }
            if (array.hasValue(2)) {
                view.setImageTintList(tintArray.L(2));
            }
            if (array.hasValue(3)) {
                view.setImageTintMode(m1_2.b(array.getInt(3, -1), null));
            }
        } finally {
            tintArray.c0();
        }
    }

    // Resends the last request with fresh common headers.
    public void retryLastRequest() {
        ((d0_2) first).getClass();
        ImmutableListMultimap lastHeaders = ((d0_2) first).c.a;
        HashMap map = new HashMap<>();
        UnmodifiableIterator iterator = lastHeaders.keySet().iterator();
        while (true) {
            UnmodifiableListIterator names = (UnmodifiableListIterator) iterator;
            if (!names.hasNext()) {
                break;
            }
            String name = (String) names.next();
            // Headers that buildRequest sets itself are skipped so they are not duplicated; for
            // repeated names only the last value is kept.
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                map.put(name, (String) Iterables.getLast(lastHeaders.get(name)));
            }
        }
        d0_2 lastRequest = (d0_2) first;
        // Reuses the original method and URI but the client's current session id and a new CSeq.
        sendRequest(buildRequest(lastRequest.b, ((n_2) second).J, map, lastRequest.a));
    }

    /**
     * Registers the request under its CSeq before handing it to client.H, and keeps it in first
     * for retryLastRequest().
     */
    public void sendRequest(d0_2 request) {
        String cSeqHeader = request.c.b("CSeq");
        cSeqHeader.getClass();
        int cSeq = Integer.parseInt(cSeqHeader);
        n_2 client = (n_2) second;
        SparseArray pendingRequests = client.E;
        // A CSeq already pending makes checkState throw IllegalStateException.
        Assertions.checkState(pendingRequests.get(cSeq) == null);
        pendingRequests.append(cSeq, request);
        ImmutableList message = c0_2.f(request);
        client.H.g(message);
        first = request;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= 35;
    }

    /**
     * Setting the current value returns early; otherwise the view is updated and invalidated to
     * redraw; below API 35 this throws, so callers check isSupported() first.
     */
    public void setContentSensitivity(int sensitivity) {
        int viewId = number;
        if (Build.VERSION.SDK_INT >= 35) {
            View view = ((w0.y) first).findViewById(viewId);
            if (view != null) {
                if (view.getContentSensitivity() == sensitivity) {
                    return;
                }
                view.setContentSensitivity(sensitivity);
                view.invalidate();
                return;
            }
            throw new IllegalArgumentException("FlutterView with ID " + viewId + "not found");
        }
        throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
    }

    @Override
    public void start() {
        // number becomes the HandlerThread priority.
        Thread thread = new HandlerThread("Sqflite", number);
        first = thread;
        // The thread must be started before getLooper(), which returns null for a thread that has
        // not started.
        thread.start();
        second = new Handler(((HandlerThread) first).getLooper());
    }

    @Override
    public String toString() {
        switch (role) {
            case 9:
                {
                    String message = (String) second;
                    return new StringBuilder().append((f0_2) first == f0_2.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1").append(' ')
                            .append(number).append(' ').append(message).toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Registers this holder with the plugin through plugin.A.
     */
    public MultiRoleHolder(int viewId, w0.y host, s9.a_2 plugin) {
        role = 1;
        first = host;
        number = viewId;
        second = plugin;
        plugin.A = this;
    }

    public MultiRoleHolder(int id, p_2 headers, String body) {
        role = 11;
        number = id;
        first = headers;
        second = body;
    }

    public MultiRoleHolder(ImageView view) {
        role = 6;
        number = 0;
        first = view;
    }

    /**
     * parseStatusLine uses this with role 9: protocol, code and message.
     */
    public MultiRoleHolder(Object value, int code, String text, int role) {
        this.role = role;
        first = value;
        number = code;
        second = text;
    }

    /**
     * second is a fresh holder that findFrameSampleNumber passes to the header check.
     */
    public MultiRoleHolder(y metadata, int frameStartMarker) {
        role = 8;
        first = metadata;
        number = frameStartMarker;
        second = new w_2();
    }

    public MultiRoleHolder(g_2 source) {
        role = 7;
        d_2 holder = new d_2();
        second = holder;
        first = source;
        number = 1;
    }

    public MultiRoleHolder(p6.b_2 listener, g6.h_2 owner, int id, boolean flag) {
        this.role = 2;
        first = listener;
        second = owner;
        number = id;
    }

    /**
     * number starts at 0, so the first request built gets CSeq 0.
     */
    public MultiRoleHolder(n_2 client) {
        role = 10;
        second = client;
    }

    public MultiRoleHolder(j7.h_2 source) {
        role = 3;
        second = d6.c_2.a(150, new ae.b_2(this, 11));
        first = source;
    }
}
