package app.rxlifecycle;

import app.rxlifecycle.internal.Preconditions;

import e.a.e_2;
import e.a.f_2;
import e.a.g_2;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class LifecycleTransformer implements g_2 {

    public final e_2<?> observable;

    public LifecycleTransformer(e_2<?> observable) {
        Preconditions.requireNonNull(observable, "observable == null");
        this.observable = observable;
    }

    @Nonnull
    @Override
    public f_2 a(@Nonnull e_2 upstream) {
        return upstream.m(observable);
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
