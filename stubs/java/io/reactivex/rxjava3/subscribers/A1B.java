// Stand-in for RxJava's io.reactivex.rxjava3.subscribers.DisposableSubscriber under the garbled name the app
// uses (its int constructor argument carries nothing).
package io.reactivex.rxjava3.subscribers;

public abstract class A1B<T> extends DisposableSubscriber<T> {
    public A1B(int unused) {
    }
}
