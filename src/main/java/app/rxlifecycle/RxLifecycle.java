package app.rxlifecycle;

import app.rxlifecycle.internal.Preconditions;

import e.a.e_2;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public class RxLifecycle {

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer bindUntilEvent(@Nonnull e_2<R> lifecycle,
                                                    @Nonnull final R event) {
        Preconditions.requireNonNull(lifecycle, "lifecycle == null");
        Preconditions.requireNonNull(event, "event == null");

        return bind(takeUntilEvent(lifecycle, event));
    }

    public static <R> e_2<R> takeUntilEvent(final e_2<R> lifecycle,
                                            final R event) {
        return lifecycle.c(new e.a.n.e_2<R>() {
            @Override
            public boolean test(@Nonnull R lifecycleEvent) {
                return lifecycleEvent.equals(event);
            }
        });
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer bind(@Nonnull e_2<R> lifecycle) {
        return new LifecycleTransformer(lifecycle);
    }
}
