/*
 * Stand-in for the Flutter embedding's reply to a channel call under the app's shrunk name: each
 * answer goes on to the Dart side's caller.
 */
package T2;

import U2.o_2;

public final class s_2 implements o_2 {
    private final o_2 caller;

    public s_2(o_2 caller) {
        this.caller = caller;
    }

    @Override
    public void success(Object value) {
        caller.success(value);
    }

    @Override
    public void error(String code, String message, Object details) {
        caller.error(code, message, details);
    }

    @Override
    public void notImplemented() {
        caller.notImplemented();
    }
}
