/*
 * Both tests build a MyToggleBtn on a set-up plain Activity and count listener calls in two
 * one-element arrays that the anonymous listener increments. The first test opens with a callback
 * and closes without one, advancing the main looper clock two seconds after each change. It checks
 * the counters and that offset ends at 0. The second test lays the view out at its own width and
 * height and checks that refreshLayout leaves switchHeight unchanged.
 */
package com.elnelia.domesticplatform.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The switch's animated state changes and its size after layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MyToggleBtnTest {

    /**
     * JUnit 4 makes a new test instance per method, so both counters start at 0 in each test.
     */
    private final int[] opened = new int[1];
    private final int[] closed = new int[1];

    private MyToggleBtn toggle() {
        MyToggleBtn btn = new MyToggleBtn(Robolectric.buildActivity(Activity.class).setup().get(), null);
        btn.setOnSwitchListener(new MyToggleBtn.OnSwitchListener() {
            @Override
            public void onClosed() {
                closed[0]++;
            }

            @Override
            public void onOpened() {
                opened[0]++;
            }
        });
        return btn;
    }

    @Test
    public void theEndOfAnAnimationIsToldOnceAndASilentChangeNotAtAll() {
        MyToggleBtn btn = toggle();
        // a travel that both steps (20 px opening, 15 px closing) divide exactly
        btn.maxOffset = 120;
        // With maxOffset 120 the opening takes 120 / 20 = 6 steps and the closing 120 / 15 = 8, so
        // each animation ends exactly on its limit.
        btn.setStateWithCallback(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly one onOpened after the run, not one per step.
        assertEquals(1, opened[0]);
        btn.setStateWithCallback(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A change made with false still moves the switch, as the offset of 0 shows, but calls
        // neither listener method.
        assertEquals(0, closed[0]);
        assertEquals(0, btn.offset);
    }

    @Test
    public void refreshLayoutAfterLayoutKeepsTheHeight() {
        MyToggleBtn btn = toggle();
        // The height is read before layout, so the check compares against the value the
        // constructor set.
        float height = btn.switchHeight;
        // The bounds start at 400 with the switch's own size, so refreshLayout sees a laid-out
        // view of unchanged height.
        btn.layout(0, 400, (int) btn.switchWidth, 400 + (int) height);
        btn.refreshLayout();
        // The 0.01 tolerance absorbs float rounding in the recomputed height.
        assertEquals(height, btn.switchHeight, 0.01f);
    }
}
