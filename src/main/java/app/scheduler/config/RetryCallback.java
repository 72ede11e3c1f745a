package app.scheduler.config;

import app.scheduler.config.p_2;

import c1.s0_2;
import c1.t0_2;

import u6.t_2;

/**
 * Callback with two uses, chosen by the constructor:
 *
 * - Worker path: reschedules the event with the next attempt number.
 * - Listener path: passes the int and the two stored values to the listener's u method.
 */
public final class RetryCallback implements c7.b_2, f1.k_2 {
    public final Object context;
    public final int attempt;
    public final Object event;

    /**
     * Listener path: attempt becomes the int passed to u, followed by previous and current.
     */
    public RetryCallback(int attempt, t0_2 previous, t0_2 current) {
        this.attempt = attempt;
        this.context = previous;
        this.event = current;
    }

    /**
     * Worker path: the casts hold only for fields set by the worker constructor.
     */
    @Override
    public Object d() {
        p_2 worker = (p_2) context;
        t_2 event = (t_2) this.event;
        worker.d.l(event, attempt + 1, false);
        return null;
    }

    @Override
    public void invoke(Object value) {
        t0_2 previous = (t0_2) context;
        t0_2 current = (t0_2) event;

        s0_2 p = (s0_2) value;
        // Throws NullPointerException here when value is null.
        p.getClass();
        p.u(attempt, previous, current);
    }

    public RetryCallback(p_2 context, t_2 event, int attempt) {
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }
}
