/*
 * Robolectric tests for the number hub, the tracker, the ISD and STD code lists and the location
 * screen. A shadow Geocoder, registered for the whole class through @Config, answers one fixed
 * pair of coordinates with a Surat address. locationAt grants the permissions and puts the GPS fix
 * at that point, so the tracker and location screens can be checked for those place names. The
 * location test then switches GPS and network off to reach the settings dialog. The tracker test
 * withdraws phone state to check that the carrier is dropped.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;

import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.activitya1.isd_codes;
import com.cp.trueidcallername.activitya1.location_activity;
import com.cp.trueidcallername.activitya1.m_t_activity;
import com.cp.trueidcallername.activitya1.num_tracker;
import com.cp.trueidcallername.activitya1.number_loc_activity;
import com.cp.trueidcallername.activitya1.std_codes;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Jobs 5 to 9: the number hub, the tracker, the ISD and STD codes and the location. */
@Config(shadows = NumberTest.AddressBook.class)
public class NumberTest extends AppTestBase {

    /** A geocoder that knows one place, Surat. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        /**
         * This replaces Geocoder.getFromLocation. Only the exact pair 21.17, 72.83 yields an
         * address, any other point yields an empty list, and maxResults is ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The exact double comparison holds only when the app passes on the very values the
            // tests set.
            if (latitude != 21.17 || longitude != 72.83) {
                return Collections.emptyList();
            }
            Address surat = new Address(Locale.getDefault());
            surat.setSubAdminArea("Surat");
            surat.setAdminArea("Gujarat");
            surat.setCountryName("India");
            return Collections.singletonList(surat);
        }
    }

    /**
     * Grants location, phone and SMS permissions, turns the GPS provider on and sets its last
     * known fix to the given point. The manager is returned so that a test can switch providers
     * off afterwards.
     */
    private LocationManager locationAt(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_SMS);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return locations;
    }

    @Test
    public void hubOpensTrackerIsdStdAndLocationAndLinksToCategories() {
        launch();
        number_loc_activity hub = open(number_loc_activity.class);
        assertEquals(num_tracker.class.getName(), screen(tap(hub, R.id.img_nl)));
        assertEquals(isd_codes.class.getName(), screen(tap(hub, R.id.img_isd)));
        assertEquals(std_codes.class.getName(), screen(tap(hub, R.id.img_std)));
        assertEquals(location_activity.class.getName(), screen(tap(hub, R.id.img_loc)));
        assertEquals(m_t_activity.class.getName(), screen(tapRow(hub.findViewById(R.id.loc_recy), 0)));
    }

    @Test
    public void trackerShowsTheAddressOfTheLastLocationAndTheSimCarrier() {
        launch();
        locationAt(21.17, 72.83);
        // This sets one active SIM with the carrier Jio, whose name the tracker is expected to
        // show.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Jio").buildSubscriptionInfo());
        List<String> texts = StartApp.texts(open(num_tracker.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Surat", "Gujarat", "India", "Jio")));

        // With SMS granted but not phone state, the carrier is left out and the screen still opens.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        // The shadow SubscriptionManager keeps its own permission flag, apart from the granted
        // permissions. With the flag false, its subscription queries throw SecurityException.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(false);
        texts = StartApp.texts(open(num_tracker.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Surat", "Gujarat", "India")) && !texts.contains("Jio"));
    }

    @Test
    public void isdCodesListCountriesWithTheirDiallingCodes() {
        launch();
        // The ISD screen reuses the std_recy id for its list.
        RecyclerView list = open(isd_codes.class).findViewById(R.id.std_recy);
        boolean india = false;
        // Every row is checked and the results are OR-ed together, so the test passes if any row
        // reads exactly India, 91, wherever it sits.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            india |= row(list, i).equals(Arrays.asList("India", "91"));
        }
        assertTrue(india);
    }

    @Test
    public void stdCodesList149CitiesWithTheirCodes() {
        launch();
        RecyclerView list = open(std_codes.class).findViewById(R.id.std_recy);
        // Count and positions are fixed: the list starts at Agartala, ends at Vishakhapatnam
        // (index 148) and has Bhavnagar at index 19. Adding, dropping or reordering a city breaks
        // this test.
        assertEquals(149, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Agartala", "0381"), row(list, 0));
        assertEquals(Arrays.asList("Vishakhapatnam", "0891"), row(list, 148));
        assertEquals(Arrays.asList("Bhavnagar", "0278"), row(list, 19));
    }

    @Test
    public void locationShowsCoordinatesAndAddressOrAsksToTurnLocationOn() {
        launch();
        LocationManager locations = locationAt(21.17, 72.83);
        List<String> texts = StartApp.texts(open(location_activity.class).getWindow().getDecorView());
        // The coordinates are expected as their plain decimal text, alongside the geocoded names.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("21.17", "72.83", "Surat", "Gujarat", "India")));

        // With both GPS and network off, opening the screen again is expected to show the GPS
        // settings dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        open(location_activity.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS settings", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Earlier starts may still be queued, so intents are skipped until the location settings
        // one. If none comes, getNextStartedActivity gives null and the loop condition throws,
        // failing the test.
        Intent settings = started();
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(app).getNextStartedActivity();
        }
    }
}
