package app.util;

import static com.elnelia.domesticplatform.core.store.StoreTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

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
        assertTrue(helper.locationClient.isStarted());
        waitFor(() -> location.getText().length() > 0);
        assertEquals("南京东路", location.getText().toString());
        assertEquals("289", SPUtils.getInstance().getString("userCityCode"));
        assertEquals("31.2355", UserSession.getLatitude());
        assertEquals("121.48", UserSession.getLongitude());
        assertFalse("stopped after the first fix", helper.locationClient.isStarted());
    }

    @Test
    public void stopLocationStopsTheClient() {
        LocationHelper helper = LocationHelper.create();
        helper.setupLocationClient();
        helper.startLocation(new TextView(RuntimeEnvironment.getApplication()));
        helper.stopLocation();
        assertFalse(helper.locationClient.isStarted());
    }
}
