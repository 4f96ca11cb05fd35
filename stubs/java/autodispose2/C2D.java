// Stand-in for AutoDispose's autodispose2.AutoDispose.autoDisposable(scope) under the garbled name the app
// uses: the converter it gives hands on to the real one.
package autodispose2;

public final class C2D {
    private C2D() {
    }

    public static <T> K6L<T> xQz1aBf8ZkLm(ScopeProvider provider) {
        return new C2D$A1B<>(AutoDispose.autoDisposable(provider));
    }
}
