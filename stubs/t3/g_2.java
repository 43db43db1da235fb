/*
 * Stand-in for Kotlin's runtime class kotlin.jvm.internal.Intrinsics under the app's shrunk name;
 * each check hands on to the real one in kotlin-stdlib.
 */
package t3;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    // Throws when a non-null parameter is null
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    // Throws when a platform call gave null where a value is required
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
