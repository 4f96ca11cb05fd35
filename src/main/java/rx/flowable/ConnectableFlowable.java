/*
 * Base for a Flowable that emits only once connected: subclasses implement connectWith and reset.
 * connect and autoConnect call connectWith directly, while refCount leaves connecting to
 * FlowableRefCount. The refCount overloads funnel into the four-argument form, which validates its
 * inputs before wrapping this source; the autoConnect overloads funnel into the two-argument form,
 * which either connects at once or wraps this source in FlowableAutoConnect.
 */
package rx.flowable;

import f4.BackpressureSupport;
import f4.E3F;
import f4.I5J;
import f4.SchedulerSupport;

import g4.WD8;

import i4.M7N;

import io.reactivex.rxjava3.annotations.BackpressureKind;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableAutoConnect;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRefCount;
import io.reactivex.rxjava3.internal.util.ConnectConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class ConnectableFlowable<T> extends Flowable<T> {
    public ConnectableFlowable() {
        super();
    }

    /**
     * The int argument is ignored, and both constructors call super().
     */
    public ConnectableFlowable(int i) {
        super();
    }

    /**
     * Subclasses start the upstream connection here and hand the resulting Disposable to the given
     * consumer; connect reads it back from that consumer.
     */
    @SchedulerSupport("none")
    public abstract void connectWith(@I5J M7N<? super Disposable> connection);

    /**
     * Declared for subclasses to implement; no method of this class calls it.
     */
    @SchedulerSupport("none")
    public abstract void reset();

    @SchedulerSupport("none")
    public final @I5J Disposable connect() {
        // The disposable field is read right after connectWith returns, so it holds whatever the
        // consumer received during that call.
        ConnectConsumer cc2 = new ConnectConsumer(0);
        connectWith(cc2);
        return cc2.disposable;
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("none")
    @I5J
    public Flowable<T> refCount() {
        // Builds FlowableRefCount from the source alone and, unlike the other overloads, runs no
        // argument checks; it is also not final, so subclasses may override it.
        return n4.A1B.rXz5mJk1yPj8(new FlowableRefCount<>(this));
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("none")
    @I5J
    public final Flowable<T> refCount(int subscriberCount) {
        // A zero timeout leaves no grace period before disconnecting, and the trampoline scheduler
        // fills the required scheduler argument; e.g. refCount(2) connects when the second
        // subscriber arrives.
        return refCount(subscriberCount, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("io.reactivex:computation")
    @I5J
    public final Flowable<T> refCount(int subscriberCount, long timeout, @I5J TimeUnit unit) {
        // The grace timer runs on the computation scheduler; e.g. refCount(2, 5, SECONDS) waits
        // five seconds after the last subscriber cancels before disconnecting.
        return refCount(subscriberCount, timeout, unit, Schedulers.computation());
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("custom")
    @I5J
    public final Flowable<T> refCount(int subscriberCount, long timeout, @I5J TimeUnit unit, @I5J WD8 scheduler) {
        // A subscriberCount of 0 or less, a null unit or a null scheduler fails here with an
        // exception before any operator is built; timeout itself is not checked.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return n4.A1B.rXz5mJk1yPj8(new FlowableRefCount<>(this, subscriberCount, timeout, unit, scheduler));
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("io.reactivex:computation")
    @I5J
    public final Flowable<T> refCount(long timeout, @I5J TimeUnit unit) {
        // Fixes the subscriber count at 1, so connection happens on the first subscriber.
        return refCount(1, timeout, unit, Schedulers.computation());
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("custom")
    @I5J
    public final Flowable<T> refCount(long timeout, @I5J TimeUnit unit, @I5J WD8 scheduler) {
        return refCount(1, timeout, unit, scheduler);
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("none")
    @I5J
    public Flowable<T> autoConnect() {
        // Connects once the first subscriber arrives.
        return autoConnect(1);
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("none")
    @I5J
    public Flowable<T> autoConnect(int numberOfSubscribers) {
        // Functions.EMPTY_CONSUMER discards the connection Disposable, so callers of this overload
        // get no handle to disconnect.
        return autoConnect(numberOfSubscribers, Functions.EMPTY_CONSUMER);
    }

    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @E3F
    @SchedulerSupport("none")
    @I5J
    public Flowable<T> autoConnect(int numberOfSubscribers, @I5J M7N<? super Disposable> connection) {
        Objects.requireNonNull(connection, "connection is null");
        // A count of zero or less connects during this call, before any subscriber exists; e.g.
        // autoConnect(0) connects at once, while autoConnect(2) waits for the second subscriber
        // via FlowableAutoConnect.
        if (numberOfSubscribers <= 0) {
            connectWith(connection);
            // Returns this source itself through n4.A1B.dXq8mNw1oPr0 instead of an auto-connecting
            // wrapper, since the connection already exists.
            return n4.A1B.dXq8mNw1oPr0(this);
        }
        // FlowableAutoConnect counts subscribers and calls connectWith with the given consumer
        // once the count is reached.
        return n4.A1B.rXz5mJk1yPj8(new FlowableAutoConnect<>(this, numberOfSubscribers, connection));
    }
}
