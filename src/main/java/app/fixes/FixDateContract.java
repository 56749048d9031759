package app.fixes;

/**
 * Told when a list finds the user signed out.
 */
public interface FixDateContract {
    void onLoginRequired();
}
