// Stand-in for AutoDispose's autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(...) under the
// garbled names the app uses: uLf3yNt8gWk7(lifecycle, event), cMz0lDp5qVr2(lifecycle).
package autodispose2.androidx.lifecycle;

import androidx.lifecycle.Lifecycle;

public final class C2D {
    private C2D() {
    }

    public static AndroidLifecycleScopeProvider uLf3yNt8gWk7(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
        return AndroidLifecycleScopeProvider.from(lifecycle, untilEvent);
    }

    public static AndroidLifecycleScopeProvider cMz0lDp5qVr2(Lifecycle lifecycle) {
        return AndroidLifecycleScopeProvider.from(lifecycle);
    }
}
