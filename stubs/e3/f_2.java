/*
 * Stand-in for Kotlin's kotlin.Pair under the app's shrunk name: two values, read by f3.v_2.
 */
package e3;

public final class f_2 {
    public final Object a;
    public final Object b;

    public f_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
