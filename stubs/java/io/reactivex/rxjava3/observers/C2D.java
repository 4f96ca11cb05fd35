// Stand-in for RxJava's io.reactivex.rxjava3.observers.DisposableObserver under the garbled name the app
// uses (its int constructor argument carries nothing).
package io.reactivex.rxjava3.observers;

public abstract class C2D<T> extends DisposableObserver<T> {
    public C2D(int unused) {
    }
}
