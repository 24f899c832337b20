/*
 * Checks the category screen of allcategory_activity: seven tiles, the title of the first one, the
 * screen each tile opens, and where Back leads.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.activitya1.allcategory_activity;
import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.compass_activity;
import com.cp.trueidcallername.activitya1.m_t_activity;
import com.cp.trueidcallername.activitya1.near_by_activity;
import com.cp.trueidcallername.activitya1.number_loc_activity;
import com.cp.trueidcallername.activitya1.one_activity;
import com.cp.trueidcallername.activitya1.sim_info_activity;

import org.junit.Test;

import java.util.Arrays;

/** Job 4: the category tiles. */
public class CategoriesTest extends AppTestBase {

    @Test
    public void eachTileOpensItsScreenAndBackReturnsToTheStart() {
        launch();
        allcategory_activity categories = open(allcategory_activity.class);
        RecyclerView tiles = categories.findViewById(R.id.cat_recy);
        // No test ad is set here, so nothing is spliced into the list and the count is the seven
        // tiles alone.
        assertEquals(7, tiles.getAdapter().getItemCount());
        assertShowsRows(tiles);
        assertEquals(Arrays.asList("Number & Location"), row(tiles, 0));
        Class<?>[] screens = {number_loc_activity.class, m_t_activity.class, sim_info_activity.class,
                bank_activity.class, near_by_activity.class, null, compass_activity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                assertNull("img_tf has no screen", tapRow(tiles, i));
            } else {
                // Tiles are checked in list order, which has to match the order of this array.
                assertEquals(screens[i].getName(), screen(tapRow(tiles, i)));
            }
        }
        categories.onBackPressed();
        // Back from the categories starts one_activity.
        assertEquals(one_activity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
    }
}
