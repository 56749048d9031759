/*
 * Activity lifecycle stages in callback order, used as events for RxLifecycle.bindUntilEvent.
 */
package app.rxlifecycle.event;

public enum ActivityLifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,
}
