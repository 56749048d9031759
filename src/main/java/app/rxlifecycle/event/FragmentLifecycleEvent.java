/*
 * Fragment lifecycle stages from attach to detach in callback order, usable as lifecycle events.
 */
package app.rxlifecycle.event;

public enum FragmentLifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH,
}
