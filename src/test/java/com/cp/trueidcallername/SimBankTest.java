/*
 * Robolectric tests for the SIM operator list and the bank list. Each checks a list's row count
 * and one row's text, then taps that row and checks the screen it opens and what that screen
 * shows.
 */
package com.cp.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.activitya1.allbank_details;
import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.sim_info_activity;
import com.cp.trueidcallername.sim_activity.jioo_activity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Jobs 15 to 17: the SIM operators, the banks and a bank's numbers. */
public class SimBankTest extends AppTestBase {

    @Test
    public void simListShowsEightOperatorsAndJioOpensItsScreen() {
        launch();
        RecyclerView operators = open(sim_info_activity.class).findViewById(R.id.sim_info_recy);
        assertEquals(8, operators.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Jio"), row(operators, 1));
        Intent jio = tapRow(operators, 1);
        assertEquals(jioo_activity.class.getName(), screen(jio));
        // The screen is opened from the captured intent, and its banner holder must hold exactly
        // one child view.
        assertEquals(1, ((RelativeLayout) StartApp.open(jio).findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void bankListShows44BanksAndBarodaOpensItsNumbers() {
        launch();
        RecyclerView banks = open(bank_activity.class).findViewById(R.id.bank_recy);
        assertEquals(44, banks.getAdapter().getItemCount());
        assertShowsRows(banks);
        Intent details = tapRow(banks, 1);
        assertEquals(allbank_details.class.getName(), screen(details));
        // The tapped row index travels as the pos extra, and the -1 default makes a missing extra
        // fail.
        assertEquals(1, details.getIntExtra("pos", -1));
        List<String> texts = StartApp.texts(StartApp.open(details).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bank Of Baroda", "09223011311", "18001024455")));
    }
}
