/*
 * One Robolectric test starts LocationHelper against a TextView. It checks that the first fix is
 * written to the view, to SPUtils under "userCityCode" and to UserSession. It also checks that no
 * further fix arrives afterwards.
 */
package app.util;

import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void theFixIsStoredAndShownAndLocatingStops() {
        TextView location = new TextView(RuntimeEnvironment.getApplication());
        LocationHelper helper = LocationHelper.create();
        helper.setupLocationClient();
        helper.startLocation(location);
        // waitFor runs the main looper and sleeps in turns for about 10 s at most, until the fix
        // has filled the view.
        waitFor(() -> location.getText().length() > 0);
        assertEquals("南京东路", location.getText().toString());
        assertEquals("289", SPUtils.getInstance().getString("userCityCode"));
        assertEquals("31.2355", UserSession.getLatitude());
        assertEquals("121.48", UserSession.getLongitude());
        location.setText("");
        // Two minutes of looper time would deliver more updates if locating were still running;
        // the cleared text must stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("stopped after the first fix", "", location.getText().toString());
    }
}
