// Stand-in for RxJava's io.reactivex.rxjava3.disposables.CompositeDisposable under the garbled names the app
// uses: yHr9sPt4NgXc = add, xQz1aBf8ZkLm = delete, pTk9rQy4nHb6 = clear, pFv5yDz8rNj1 = size.
// It hands on to a real CompositeDisposable (which is final).
package io.reactivex.rxjava3.disposables;

public class A1B implements Disposable {
    private final CompositeDisposable composite = new CompositeDisposable();

    public A1B() {
    }

    public A1B(int unused) {
    }

    public boolean yHr9sPt4NgXc(Disposable disposable) {
        return composite.add(disposable);
    }

    public boolean xQz1aBf8ZkLm(Disposable disposable) {
        return composite.delete(disposable);
    }

    public void pTk9rQy4nHb6() {
        composite.clear();
    }

    public int pFv5yDz8rNj1() {
        return composite.size();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
