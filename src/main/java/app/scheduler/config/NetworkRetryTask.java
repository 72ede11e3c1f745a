/*
 * Makes one delivery attempt for an event on the worker. First a guard job runs through the
 * worker's executor, then current connectivity decides between sending now and rescheduling.
 * Rescheduling, whether caused by no network or by a c7.a_2 failure, passes attempt + 1 to
 * worker.d.l, so attempt 2 is retried as 3. onComplete runs in every outcome, including thrown
 * exceptions.
 */
package app.scheduler.config;

import app.scheduler.config.e_2;
import app.scheduler.config.j;
import app.scheduler.config.p_2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import u6.t_2;

public final class NetworkRetryTask implements Runnable {

    public NetworkRetryTask(p_2 worker, t_2 event, int attempt, Runnable onComplete) {
        this.worker = worker;
        this.event = event;
      this.attempt = attempt;
      this.onComplete = onComplete;
    }

    public final p_2 worker;
    public final t_2 event;
    public final int attempt;

    public final Runnable onComplete;

    /** Sends now when the network is connected, otherwise reschedules with the next attempt number. */
    public void run() {
        t_2 event = this.event;
        int attempt = this.attempt;
        Runnable fiberCompletion = this.onComplete;
        p_2 worker = this.worker;

        c7.c_2 targetExecutor = worker.f;
        try {
            b7.d_2 guard = worker.c;
            Objects.requireNonNull(guard);
            j writeGuard = new j(guard, 1);
            ((b7.q_2) targetExecutor).r(writeGuard);

            ConnectivityManager connectivityManager = (ConnectivityManager) worker.a.getSystemService("connectivity");

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // A null NetworkInfo counts as offline.
            if (networkInfo != null && networkInfo.isConnected()) {
                worker.a(event, attempt);
            } else {
                // The reschedule goes through the executor inside a RetryCallback, whose d calls
                // worker.d.l with attempt + 1.
                RetryCallback retryCallbackfinal = new RetryCallback(worker, event, attempt);
                ((b7.q_2) targetExecutor).r(retryCallbackfinal);
            }
        } catch (c7.a_2 e) {
            // A c7.a_2 from any step reschedules directly with attempt + 1, bypassing the
            // executor. Other exceptions propagate once onComplete has run.
            e_2 dispatcher = worker.d;
            dispatcher.l(event, attempt + 1, false);
        } finally {
            fiberCompletion.run();
        }
    }
}
