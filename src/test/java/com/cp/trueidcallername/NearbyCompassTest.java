/*
 * Robolectric tests for the nearby places screen, the compass hub and the compass screen. Each
 * test launches the app, opens one screen and clicks its views. It then checks the intent a click
 * starts or what the screen shows. The compass test adds a fake orientation sensor to the shadow
 * SensorManager, sends one reading to the listeners, and checks the heading text and the dial's
 * animation.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.compass_activity;
import com.cp.trueidcallername.activitya1.near_by_activity;
import com.cp.trueidcallername.activitya1.sdm_copass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Jobs 18 to 20: the nearby places, the compass hub and the compass. */
public class NearbyCompassTest extends AppTestBase {

    @Test
    public void eachOf31PlacesOpensItsMapSearch() {
        launch();
        near_by_activity places = open(near_by_activity.class);
        // These are all 31 place buttons, and each must start a VIEW intent whose URI opens a
        // Google Maps search.
        int[] buttons = {R.id.btn_rest, R.id.btn_bars, R.id.btn_coffee, R.id.btn_del, R.id.btn_hotels, R.id.btn_atm,
                R.id.btn_Beauty, R.id.btn_bank, R.id.btn_dc, R.id.btn_hospitals, R.id.btn_gas, R.id.btn_phormacies,
                R.id.btn_parking, R.id.btn_parks, R.id.btn_gyms, R.id.btn_art, R.id.btn_stadium, R.id.btn_nightlife,
                R.id.btn_ap, R.id.btn_movies, R.id.btn_museums, R.id.btn_lidraries, R.id.btn_groceries, R.id.btn_bs,
                R.id.btn_cd, R.id.btn_hg, R.id.btn_clothes, R.id.btn_sc, R.id.btn_electronics, R.id.btn_js, R.id.btn_con_s};
        for (int button : buttons) {
            Intent map = tap(places, button);
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            assertTrue(map.getDataString(), map.getDataString().startsWith("https://www.google.co.in/maps/search/"));
        }
        // The loop checks only the URL prefix, so the first and last buttons are tapped again to
        // pin down their actual search terms.
        assertTrue(tap(places, R.id.btn_rest).getDataString().contains("/search/restaurants+in+india/"));
        assertTrue(tap(places, R.id.btn_con_s).getDataString().contains("/search/convenience+stores/"));
    }

    @Test
    public void compassHubOpensTheFourDials() {
        launch();
        compass_activity hub = open(compass_activity.class);
        int[] buttons = {R.id.com_standarde, R.id.camera_compass, R.id.com_tele, R.id.com_night};
        // The order of the array is the contract: the button at index i must send position i, so
        // standard is 0, camera 1, tele 2 and night 3.
        for (int i = 0; i < buttons.length; i++) {
            Intent dial = tap(hub, buttons[i]);
            assertEquals(sdm_copass.class.getName(), screen(dial));
            // The -1 default makes a missing extra fail instead of passing as 0.
            assertEquals(i, dial.getIntExtra("position", -1));
        }
        // Row 2 of the hub's list leads to the bank list.
        assertEquals(bank_activity.class.getName(), screen(tapRow(hub.findViewById(R.id.compass_recy), 2)));
    }

    @Test
    public void compassShowsTheChosenDialAndTurnsItWithTheHeading() {
        launch();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The sensor is added to the shadow SensorManager before the activity is built, so it is
        // already present while setup() creates and resumes the screen.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        // Position 2 chooses the third dial, which the next assertion ties to img_compass_2.
        sdm_copass compass = Robolectric.buildActivity(sdm_copass.class,
                new Intent(app, sdm_copass.class).putExtra("position", 2)).setup().get();
        ImageView dial = compass.findViewById(R.id.imageViewCompass);
        assertEquals(R.drawable.img_compass_2, shadowOf(dial.getDrawable()).getCreatedFromResId());

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{87.4f, 0, 0}).setTimestamp(1).build());
        // The reading of 87.4 must show as 87.0, so the heading is brought to a whole degree but
        // still printed with a decimal.
        assertEquals("Heading: 87.0 degrees", ((TextView) compass.findViewById(R.id.tvHeading)).getText().toString());
        assertTrue(dial.getAnimation() instanceof RotateAnimation);
    }
}
