package melbelia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.recharge.history.RechargeHistoryFragment;
import melbelia.presentation.features.recharge.RechargeFragment;

/**
 * The history tab of the recharge screen shows this month's total of the prepaid line's
 * recharges that the stand-in keeps (10 EUR 40 days ago and 5 EUR 10 days ago), and a card per
 * month that had recharges.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeHistoryTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void historyShowsThisMonthsTotal() throws Exception {
        ModernRun run = RechargeTest.atRecharge();
        RechargeFragment screen = (RechargeFragment) run.currentScreen();
        ((TabLayout) screen.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        ModernRun.waitFor("history", () -> screen.getHistoricFragment().isResumed()
                && screen.getHistoricFragment().getViewModel().getBreakdownsState().getValue() != null);
        LocalDate today = LocalDate.now(), ten = today.minusDays(10), forty = today.minusDays(40);
        int total = (ten.getMonth() == today.getMonth() ? 5 : 0) + (forty.getMonth() == today.getMonth() ? 10 : 0);
        TextView shown = screen.getHistoricFragment().requireView().findViewById(R.id.textview_history_current_total_amount);
        assertEquals(total + "€", shown.getText().toString());
        int months = ten.getMonth() == forty.getMonth() ? 1 : 2;
        androidx.recyclerview.widget.RecyclerView cards = screen.getHistoricFragment().requireView().findViewById(R.id.first_list);
        assertEquals(months, cards.getAdapter().getItemCount());
        assertEquals(ten.getYear(), screen.getHistoricFragment().getViewModel().getBreakdownsState().getValue().get(0).getYear());
    }
}
