// Stand-in for RxJava's io.reactivex.rxjava3.observers.DisposableObserver under the garbled name the app
// uses; xQz1aBf8ZkLm() is its onStart() hook.
package io.reactivex.rxjava3.observers;

public abstract class I5J<T> extends DisposableObserver<T> {
    @Override
    protected void onStart() {
        xQz1aBf8ZkLm();
    }

    public void xQz1aBf8ZkLm() {
    }
}
