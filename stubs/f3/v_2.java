/*
 * Stand-in for Kotlin's mapOf (kotlin.collections.MapsKt) under the app's shrunk name; it hands the
 * pairs on to the real one in kotlin-stdlib, which keeps their order.
 */
package f3;

import e3.f_2;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class v_2 {
    public static Map e(f_2[] pairs) {
        return MapsKt.mapOf(Arrays.stream(pairs).map(pair -> new Pair<>(pair.a, pair.b)).toArray(Pair[]::new));
    }
}
