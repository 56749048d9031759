/*
 * Wraps a lifecycle Observable and, applied through compose, cuts any upstream short once that
 * Observable emits; equality and hashing follow the wrapped Observable.
 */
package app.rxlifecycle;

import app.rxlifecycle.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class LifecycleTransformer implements ObservableTransformer {

    public final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        // A null observable fails here with NullPointerException, not later when an upstream is
        // composed.
        Preconditions.requireNonNull(observable, "observable == null");
        this.observable = observable;
    }

    @Nonnull
    @Override
    public ObservableSource apply(@Nonnull Observable upstream) {
        // Upstream items pass through until the first lifecycle emission; at that point the
        // upstream is disposed and downstream receives onComplete, not an error.
        return upstream.takeUntil(observable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LifecycleTransformer that = (LifecycleTransformer) o;

        return observable.equals(that.observable);
    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
