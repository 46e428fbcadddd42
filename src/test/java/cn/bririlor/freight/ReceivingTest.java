/*
 * Exercises the order pool against the stub server: listing open orders per tab, the empty and
 * offline states with refresh, and taking mileage and merge orders through their detail screens.
 * The openRow helper clicks a pool row, checks that the pool started the expected detail screen
 * for a result, and creates that screen from the very same intent, so the screen sees the extras
 * the pool chose. Taking an order is a click on order_op followed by the positive button of the
 * confirmation dialog that click raises. Results are checked in the stub server's order records
 * (tranNum, state, realFee). Tab 0 opens mileage details and tab 1 opens merge details.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.bririlor.freight.activity.OrderActivity;
import cn.bririlor.freight.activity.ReceivingActivity;
import cn.bririlor.freight.activity.ReceivingAreaActivity;
import cn.bririlor.freight.activity.ReceivingMergeActivity;
import cn.bririlor.freight.activity.ReceivingMilActivity;
import cn.bririlor.freight.api.FreightApi;

/** The order pool, and taking a mileage or a merge order from it. */
public class ReceivingTest extends FreightTestBase {

    /**
     * The tab index picks which list the pool opens on: 0 for mileage orders, 1 for merge orders.
     */
    private ReceivingActivity openPool(int tab) throws Throwable {
        return openList(ReceivingActivity.class, tab);
    }

    /** Opens a row of the pool and returns the screen it starts, created from that intent. */
    private static <T extends Activity> T openRow(ReceivingActivity pool, Class<T> cls, int position) {
        ListView list = pool.findViewById(R.id.list_view);
        // Passes the position as both position and id; no row view is needed for the pool's click
        // handler here.
        list.performItemClick(null, position, position);
        // The detail screen must be started for a result, because the pool reacts to RESULT_OK
        // from it (see the first test).
        Intent intent = shadowOf(pool).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Expects the click on op to raise a dialog; the latest alert dialog is taken as that dialog,
     * so a click that shows none would press a stale dialog's button.
     */
    private static void confirm(View op) {
        op.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void poolListsOpenOrdersOfEachTabAndOpensOrderScreenOnResult() throws Throwable {
        ReceivingActivity pool = openPool(0);
        ListView list = pool.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Tab 0 of the stub pool holds two open mileage orders. The first row shows its fee with
        // the currency sign and the name of its published state.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("￥180.0", ((TextView) row.findViewById(R.id.receive_order)).getText().toString());
        assertEquals("发布", ((TextView) row.findViewById(R.id.order_state)).getText().toString());

        // Switching to the merge tab reloads in the background, so the test waits for the list to
        // be visible again. The selected tab's button is then disabled so that it cannot reload
        // itself.
        pool.findViewById(R.id.btn_order_merge).performClick();
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(pool.findViewById(R.id.btn_order_merge).isEnabled());

        openRow(pool, ReceivingMergeActivity.class, 0);
        // Feeding RESULT_OK back, as a detail screen does after taking an order, makes the pool
        // open OrderActivity with tabNum 3 and finish itself.
        shadowOf(pool).receiveResult(new Intent(pool, ReceivingMergeActivity.class), Activity.RESULT_OK, null);
        Intent orders = shadowOf(pool).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("tabNum", -1));
        assertTrue(pool.isFinishing());
    }

    @Test
    public void emptyPoolAndNoNetworkShowTheErrorTextAndRefreshReloads() throws Throwable {
        // Once driver T1002 has taken both mileage orders, tab 0 is empty. The pool then shows the
        // error view with the empty-list message instead of the list.
        FreightApi.receiveMilOrder("T1002", "M2001");
        FreightApi.receiveMilOrder("T1002", "M2002");
        ReceivingActivity pool = openPool(0);
        assertEquals(View.VISIBLE, pool.findViewById(R.id.net_error_view).getVisibility());
        assertEquals(pool.getString(R.string.RECEIVING_MESSAGE_MILS_NULL), text(pool, R.id.error_message));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, refresh replaces that text with the network-failure message. The
        // saved NetworkInfo is put back before the next refresh.
        shadowOf(cm).setActiveNetworkInfo(null);
        pool.findViewById(R.id.title_right_button).performClick();
        waitUntil(() -> pool.getString(R.string.ERROR_NET_FAIL).equals(text(pool, R.id.error_message)));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Clearing M2001's driver and setting its state to 31 puts it back in the pool, so the
        // next refresh lists exactly one row.
        serverOrder("M2001").remove("tranNum");
        serverOrder("M2001").addProperty("state", 31);
        pool.findViewById(R.id.title_right_button).performClick();
        waitUntil(() -> pool.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        assertEquals(1, ((ListView) pool.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void takingAMileageOrderReturnsOkAndTheServerHoldsIt() throws Throwable {
        ReceivingActivity pool = openPool(0);
        ReceivingMilActivity mil = openRow(pool, ReceivingMilActivity.class, 0);
        assertEquals("M2001", text(mil, R.id.order_num));
        assertEquals("35.5公里", text(mil, R.id.order_referKm));
        assertEquals("2026-12-16", text(mil, R.id.order_useVehTime));

        // The first attempt is cancelled with the negative button, which takes nothing; only the
        // second, confirmed attempt reaches the server.
        mil.findViewById(R.id.order_op).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        confirm(mil.findViewById(R.id.order_op));
        waitForToast("恭喜您，接单成功了");
        // Success sets RESULT_OK and finishes the screen, and the server now holds M2001 under
        // T1001 with state 40.
        assertEquals(Activity.RESULT_OK, shadowOf(mil).getResultCode());
        assertTrue(mil.isFinishing());
        assertEquals("T1001", serverOrder("M2001").get("tranNum").getAsString());
        assertEquals(40, serverOrder("M2001").get("state").getAsInt());
    }

    @Test
    public void anOrderTakenByAnotherDriverIsRefused() throws Throwable {
        ReceivingActivity pool = openPool(0);
        ReceivingMilActivity mil = openRow(pool, ReceivingMilActivity.class, 1);
        // Another driver takes M2002 after its detail screen was built, so the screen's data is
        // stale. The server refuses, the message is shown as a toast, the screen stays open and
        // the order keeps T1002.
        FreightApi.receiveMilOrder("T1002", "M2002");
        confirm(mil.findViewById(R.id.order_op));
        waitForToast("该订单已被接走或不在您的城市");
        assertFalse(mil.isFinishing());
        assertEquals("T1002", serverOrder("M2002").get("tranNum").getAsString());
    }

    @Test
    public void takingAMergeOrderSendsItsSummedFee() throws Throwable {
        ReceivingActivity pool = openPool(1);
        ReceivingMergeActivity merge = openRow(pool, ReceivingMergeActivity.class, 0);
        // The header values are sums over the merge's two area orders: the fee total, the freight
        // and goods totals, the weight and volume, and the route with the area it passes through.
        assertEquals("共2单", text(merge, R.id.order_count));
        assertEquals("￥50.0", text(merge, R.id.order_deliverFee));
        assertEquals("运费￥15.0 货款￥100.0", text(merge, R.id.order_collectionFee));
        assertEquals("配载 200.75公斤 2.0方", text(merge, R.id.order_M3Kg));
        assertEquals("西湖区<-->萧山区 途径 滨江区", text(merge, R.id.order_area));

        ListView list = merge.findViewById(R.id.list_view);
        // Tapping row 0 yields nothing, while position 1 starts the area detail for A4001.
        assertEquals(null, tapFirstRow(list));
        list.performItemClick(null, 1, 1);
        ReceivingAreaActivity area = start(ReceivingAreaActivity.class, shadowOf(merge).getNextStartedActivity());
        assertEquals("A4001", text(area, R.id.order_num));
        assertEquals("￥20.0元 现付", text(area, R.id.order_deliverFee));
        assertEquals("无回单", text(area, R.id.order_receipt));

        merge.findViewById(R.id.title_right_button).performClick();
        assertEquals(3, list.getAdapter().getCount());

        // The confirmed take sends the summed fee: the server's realFee is 50.0, and every area
        // order inside the merge is assigned to T1001.
        confirm(merge.findViewById(R.id.order_op));
        waitForToast("恭喜您，接单成功了");
        assertEquals(Activity.RESULT_OK, shadowOf(merge).getResultCode());
        assertEquals(50.0, serverOrder("H3001").get("realFee").getAsDouble(), 0);
        for (JsonElement e : serverOrder("H3001").getAsJsonArray("orderAreaVos")) {
            assertEquals("T1001", e.getAsJsonObject().get("tranNum").getAsString());
        }
    }

    @Test
    public void mergeSumsShowWhereTheDecimalSeparatorIsAComma() throws Throwable {
        // Germany writes decimals with a comma. Both the pool row and the merge screen still show
        // dots, so the totals are not formatted with the default locale. The finally block
        // restores the default so later tests are unaffected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ReceivingActivity pool = openPool(1);
            ListView list = pool.findViewById(R.id.list_view);
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("配载 200.75公斤 2.0方", ((TextView) row.findViewById(R.id.order_address_to)).getText().toString());
            ReceivingMergeActivity merge = openRow(pool, ReceivingMergeActivity.class, 0);
            assertEquals("配载 200.75公斤 2.0方", text(merge, R.id.order_M3Kg));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aMergeWithoutFeeIsNotTaken() throws Throwable {
        // Zeroing every area order's fee makes the merge's summed fee 0. Taking it then only
        // toasts the RESULT_REALFEE message: no dialog is shown and the server order stays
        // unassigned.
        for (JsonElement e : serverOrder("H3001").getAsJsonArray("orderAreaVos")) {
            e.getAsJsonObject().addProperty("deliverFee", 0);
        }
        ReceivingMergeActivity merge = openRow(openPool(1), ReceivingMergeActivity.class, 0);
        merge.findViewById(R.id.order_op).performClick();
        assertEquals(merge.getString(R.string.RECEIVING_MESSAGE_REALFEE), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(serverOrder("H3001").has("tranNum"));
    }
}
