// Stand-in for a disposable type of RxJava under the garbled name the app uses (only held and disposed).
package io.reactivex.rxjava3.disposables;

public interface E3F extends Disposable {
}
