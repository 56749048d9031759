/*
 * Throws NullPointerException with the given message on null; otherwise returns the argument
 * unchanged.
 */
package app.rxlifecycle.internal;

public final class Preconditions {

    public static <T> T requireNonNull(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }

}
