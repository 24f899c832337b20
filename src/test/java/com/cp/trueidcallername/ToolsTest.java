/*
 * Robolectric tests for the tools hub, the system info hub, the battery screen and the storage
 * screen. The hub tests click each button and compare the started screen or action. The battery
 * test sends one battery broadcast and looks for its values in the view texts. The storage test
 * fixes the StatFs numbers for external storage and the available RAM before opening the screen.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;

import com.cp.trueidcallername.activitya1.m_t_activity;
import com.cp.trueidcallername.activitya1.number_loc_activity;
import com.cp.trueidcallername.m_tools.audio_manager;
import com.cp.trueidcallername.m_tools.device_info;
import com.cp.trueidcallername.m_tools.system_info;
import com.cp.trueidcallername.m_tools.system_info_1;
import com.cp.trueidcallername.m_tools.system_info_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;
import java.util.List;

/** Jobs 10 to 14: the tools hub, the system info hub, the battery and the storage. */
public class ToolsTest extends AppTestBase {

    @Test
    public void toolsHubOpensDeviceAudioSystemAndOperatorSettings() {
        launch();
        m_t_activity hub = open(m_t_activity.class);
        assertEquals(device_info.class.getName(), screen(tap(hub, R.id.btn_device)));
        assertEquals(audio_manager.class.getName(), screen(tap(hub, R.id.btn_audio)));
        assertEquals(system_info.class.getName(), screen(tap(hub, R.id.btn_system)));
        // The data button goes straight to the system's network operator settings, not to a screen
        // of the app.
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, tap(hub, R.id.btn_data).getAction());
        // Row 0 of the hub's list leads back to the number hub.
        assertEquals(number_loc_activity.class.getName(), screen(tapRow(hub.findViewById(R.id.mt_recy), 0)));
    }

    @Test
    public void systemInfoOpensBatteryAndStorage() {
        launch();
        system_info hub = open(system_info.class);
        assertEquals(system_info_1.class.getName(), screen(tap(hub, R.id.img_sy_1)));
        assertEquals(system_info_2.class.getName(), screen(tap(hub, R.id.img_sy_2)));
    }

    @Test
    public void batteryShowsTheBatteryBroadcast() {
        launch();
        system_info_1 battery = open(system_info_1.class);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        started();
        List<String> texts = StartApp.texts(battery.getWindow().getDecorView());
        // Values are expected raw: temperature 312 is not divided by ten. "2" equals both
        // BATTERY_STATUS_CHARGING and BATTERY_HEALTH_GOOD, so either field can meet it.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("85", "2", "312", "Li-ion", "4200")));
    }

    @Test
    public void storageShowsFreeSpacePartitionSizeWithItsDecimalAndAvailableRam() {
        launch();
        // Robolectric's StatFs uses 4096-byte blocks, so 2,621,440 free and available blocks make
        // 10 GiB, shown as 10GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 5_000_000, 2_621_440, 2_621_440);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3,221,225,472 bytes is 3 GiB, that is 3072 MiB, shown as 3072MB.
        memory.availMem = 3_221_225_472L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        system_info_2 storage = open(system_info_2.class);
        // The expected partition size is the total bytes of the files directory in GiB, floored to
        // one decimal. For example, 53,687,091,200 bytes gives 500 tenths, so 50.0 and the text
        // 50.0GB.
        double partition = Math.floor(storage.getFilesDir().getTotalSpace() * 10.0 / (1L << 30)) / 10;
        List<String> texts = StartApp.texts(storage.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10GB", partition + "GB", "3072MB")));
    }
}
