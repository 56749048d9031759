/*
 * Builds LifecycleTransformers. bind ends a stream on any lifecycle emission, while bindUntilEvent
 * first narrows the lifecycle down to one chosen event.
 */
package app.rxlifecycle;

import app.rxlifecycle.internal.Preconditions;

import io.reactivex.Observable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public class RxLifecycle {

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer bindUntilEvent(@Nonnull Observable<R> lifecycle,
                                                    @Nonnull final R event) {
        Preconditions.requireNonNull(lifecycle, "lifecycle == null");
        Preconditions.requireNonNull(event, "event == null");

        // For example, with event DESTROY, a stream keeps running through CREATE, START and STOP
        // and ends at the first DESTROY.
        return bind(takeUntilEvent(lifecycle, event));
    }

    public static <R> Observable<R> takeUntilEvent(final Observable<R> lifecycle,
                                            final R event) {
        return lifecycle.filter(new io.reactivex.functions.Predicate<R>() {
            @Override
            public boolean test(@Nonnull R lifecycleEvent) {
                // Matching uses equals, so enum constants compare by identity.
                return lifecycleEvent.equals(event);
            }
        });
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer bind(@Nonnull Observable<R> lifecycle) {
        return new LifecycleTransformer(lifecycle);
    }
}
