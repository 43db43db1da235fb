/*
 * Stand-in for the Flutter embedding's MethodChannel.Result under the app's shrunk name: the answer
 * to one method call.
 */
package U2;

public interface o_2 {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
