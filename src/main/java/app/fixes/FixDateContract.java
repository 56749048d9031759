package app.fixes;

/**
 * Empty contract; it declares no methods for this screen.
 */
public interface FixDateContract {
}
