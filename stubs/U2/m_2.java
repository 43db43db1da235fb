/*
 * Stand-in for the Flutter embedding's MethodCall under the app's shrunk name: the method name in a,
 * and the call's argument map, read one argument at a time.
 */
package U2;

import java.util.Map;

public final class m_2 {
    public final String a;
    private final Map<String, Object> arguments;

    public m_2(String method, Map<String, Object> arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    // The named argument, or null when the call has no such argument or no arguments at all
    public Object a(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
