// Stand-in for RxJava's io.reactivex.rxjava3.subscribers.DisposableSubscriber under the garbled name the app uses.
package io.reactivex.rxjava3.subscribers;

public abstract class C2D<T> extends DisposableSubscriber<T> {
}
