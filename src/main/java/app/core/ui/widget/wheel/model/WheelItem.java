package app.core.ui.widget.wheel.model;

/**
 * A row of a wheel: the text the wheel shows for it.
 */
public interface WheelItem {
    String getShowText();
}
