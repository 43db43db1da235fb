/*
 * Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler under the app's shrunk name.
 */
package U2;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
