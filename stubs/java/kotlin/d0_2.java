// Stand-in for a Kotlin stdlib class under the garbled name one app file imports (nothing of it is used).
package kotlin;

public final class d0_2 {
    private d0_2() {
    }
}
