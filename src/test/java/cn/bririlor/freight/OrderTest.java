/*
 * Drives the order screens against the server's order records. It covers the tabbed list, the
 * mileage and area detail screens with their confirm steps, and the merge screen that lists area
 * orders. open clicks each row in turn, matches the started intent to the wanted number through
 * numOf, and starts that screen with the same intent, so a detail screen is reached as the list
 * would reach it. confirmStep presses the step button and accepts the dialog. state reads the
 * server's stored state, so each step's effect is checked there. Tests change server records
 * before or after opening a screen to set up each case.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririlor.freight.activity.OrderActivity;
import cn.bririlor.freight.activity.OrderAreaActivity;
import cn.bririlor.freight.activity.OrderMergeActivity;
import cn.bririlor.freight.activity.OrderMilActivity;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;

/** The orders in hand and their steps. */
public class OrderTest extends FreightTestBase {

    private OrderActivity openOrders(int tab) throws Throwable {
        return openList(OrderActivity.class, tab);
    }

    /**
     * Counts the adapter's rows rather than child views, so rows not laid out still count.
     */
    private static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** Opens the row of the order with that number on the current tab, as the list starts it. */
    private static <T extends Activity> T open(Activity list, Class<T> cls, String num) {
        ListView view = list.findViewById(R.id.list_view);
        // Each click's started-for-result intent is consumed, so earlier rows leave nothing
        // pending. If no row has the number, an AssertionError naming it is thrown.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            view.performItemClick(null, i, i);
            Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
            if (num.equals(numOf(intent))) {
                assertEquals(cls.getName(), intent.getComponent().getClassName());
                // The detail screen gets the very intent the list built, with the same extras.
                return start(cls, intent);
            }
        }
        throw new AssertionError(num);
    }

    private static String numOf(Intent intent) {
        // A merge row carries mergeNum. Other rows carry an OrderMilVo or OrderAreaVo under its
        // own key, chosen by which extra is present.
        if (intent.hasExtra("mergeNum")) {
            return intent.getStringExtra("mergeNum");
        }
        Object vo = intent.getExtras().get(intent.hasExtra("orderMilVo") ? "orderMilVo" : "orderAreaVo");
        // the merge screen's header row carries no order
        return vo instanceof OrderMilVo ? ((OrderMilVo) vo).getNum() : vo == null ? null : ((OrderAreaVo) vo).getNum();
    }

    /** Clicks the step, and returns the confirm dialog's message after pressing OK. */
    private static String confirmStep(Activity activity) {
        // The message is read before OK is clicked. A dialog with no message gives an empty
        // string.
        activity.findViewById(R.id.order_op).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = shadowOf(dialog).getMessage();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message == null ? "" : message.toString();
    }

    private static int state(String num) {
        return serverOrder(num).get("state").getAsInt();
    }

    @Test
    public void tabsListTheOrdersInHandAndReloadOnResult() throws Throwable {
        OrderActivity orders = openOrders(0);
        // Tab 0 lists 2 orders, the area tab 3 and the merge tab 1. Each switch reloads, and the
        // list is visible again once the reply is in.
        assertEquals(2, rows(orders));
        orders.findViewById(R.id.btn_order_area).performClick();
        waitUntil(() -> orders.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        assertEquals(3, rows(orders));
        orders.findViewById(R.id.btn_order_merge).performClick();
        waitUntil(() -> orders.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(orders));
        ((ListView) orders.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult merge = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(OrderMergeActivity.class.getName(), merge.intent.getComponent().getClassName());
        assertEquals("H3002", merge.intent.getStringExtra("mergeNum"));
        // A merge row is started for result with request code 1 and its mergeNum.
        assertEquals(1, merge.requestCode);

        orders.findViewById(R.id.btn_order_mil).performClick();
        waitUntil(() -> orders.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        ListView list = orders.findViewById(R.id.list_view);
        // Setting M2004 to state 60 makes a reload drop a row. A canceled result keeps the 2 rows
        // as they were. An OK result shows the loading view, reloads and leaves 1 row.
        serverOrder("M2004").addProperty("state", 60);
        list.performItemClick(null, 0, 0);
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, rows(orders));
        list.performItemClick(null, 0, 0);
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.loading_info_view).getVisibility());
        waitUntil(() -> orders.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(orders));
    }

    @Test
    public void noOrdersInHandShowTheEmptyText() throws Throwable {
        loggedIn("13900000002", "654321");
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("tabNum", 2));
        waitUntil(() -> orders.findViewById(R.id.net_error_view).getVisibility() == View.VISIBLE);
        assertEquals(orders.getString(R.string.ORDER_MESSAGE_MERGES_NULL), text(orders, R.id.error_message));
    }

    @Test
    public void mileageOrderIsLoadedThenDeliveredWithItsFee() throws Throwable {
        OrderActivity orders = openOrders(0);
        // Opening M2004 gives the loading step. Confirming it shows the success toast, sets
        // RESULT_OK for the list and moves the server state to 50.
        OrderMilActivity loading = open(orders, OrderMilActivity.class, "M2004");
        assertEquals("里程订单装车", text(loading, R.id.title_name));
        confirmStep(loading);
        waitForToast("恭喜您，装车成功了");
        assertEquals(Activity.RESULT_OK, shadowOf(loading).getResultCode());
        assertEquals(50, state("M2004"));

        OrderMilActivity delivery = open(orders, OrderMilActivity.class, "M2005");
        assertEquals("里程订单送达", text(delivery, R.id.title_name));
        EditText fee = delivery.findViewById(R.id.order_realFee_edit);
        // The fee starts at 260.0. Empty, non-numeric, zero and negative fees each give the fee
        // toast and no dialog. ShadowAlertDialog.reset first clears the previous dialog so a
        // leftover is not counted.
        assertEquals("260.0", fee.getText().toString());
        for (String bad : new String[] {"", "abc", "0", "-5"}) {
            ShadowAlertDialog.reset();
            fee.setText(bad);
            delivery.findViewById(R.id.order_op).performClick();
            assertEquals(delivery.getString(R.string.order_input_fee_message), ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        }
        // A fee of 300 is sent with delivery and stored as realFee, with state 60.
        fee.setText("300");
        confirmStep(delivery);
        waitForToast("恭喜您，送达成功了");
        assertEquals(60, state("M2005"));
        assertEquals(300.0, serverOrder("M2005").get("realFee").getAsDouble(), 0);
    }

    @Test
    public void aStepTheServerRefusesLeavesTheOrderOpen() throws Throwable {
        OrderMilActivity loading = open(openOrders(0), OrderMilActivity.class, "M2004");
        // The record moves to 50 after the screen opened, so the screen still offers loading and
        // the server refuses it. The refusal is toasted, the screen stays open, and the button
        // keeps its listener for another try.
        serverOrder("M2004").addProperty("state", 50);
        serverOrder("M2004").addProperty("stateName", "装车");
        confirmStep(loading);
        waitForToast("订单当前状态为装车，不能确认装车");
        assertFalse(loading.isFinishing());
        assertTrue(loading.findViewById(R.id.order_op).hasOnClickListeners());
    }

    @Test
    public void otherStatesAreViewOnly() throws Throwable {
        loggedIn("13800000001", "123456");
        // Orders past their steps, built through FreightApi calls, open view-only: the title
        // changes, title_text is hidden and the step button has no listener.
        OrderMilVo delivered = FreightApi.confirmMilDelivery("T1001", "M2005", 260);
        OrderMilActivity mil = start(OrderMilActivity.class, new Intent().putExtra("orderMilVo", delivered));
        assertEquals("里程订单查看", text(mil, R.id.title_name));
        assertEquals(View.GONE, mil.findViewById(R.id.title_text).getVisibility());
        assertFalse(mil.findViewById(R.id.order_op).hasOnClickListeners());

        OrderAreaVo returned = FreightApi.confirmAreaReturn("T1001", "A4005");
        OrderAreaActivity area = start(OrderAreaActivity.class, new Intent().putExtra("orderAreaVo", returned));
        assertEquals("区域订单查看", text(area, R.id.title_name));
        assertFalse(area.findViewById(R.id.order_op).hasOnClickListeners());
    }

    @Test
    public void areaOrderStepsConfirmWithTheCashToCollect() throws Throwable {
        OrderActivity orders = openOrders(1);
        OrderAreaActivity loading = open(orders, OrderAreaActivity.class, "A4003");
        assertEquals("区域订单装车", text(loading, R.id.title_name));
        // A4003's loading dialog names the 25.0 fee to collect, and the step moves the server
        // state to 50.
        assertEquals("当前订单为送货费现付且无需回单，请务必确定已经收取￥25.0元送货费！", confirmStep(loading));
        waitForToast("恭喜您，装车成功了");
        assertEquals(50, state("A4003"));

        OrderAreaActivity delivery = open(orders, OrderAreaActivity.class, "A4004");
        assertEquals("区域订单送达", text(delivery, R.id.title_name));
        // A4004's delivery message ends with a cash total of 330.0, and the state becomes 60.
        assertTrue(confirmStep(delivery).endsWith("您确认送达时总共应收取该客户现金￥330.0元。"));
        waitForToast("恭喜您，送达成功了");
        assertEquals(60, state("A4004"));

        OrderAreaActivity receipt = open(orders, OrderAreaActivity.class, "A4005");
        assertEquals("区域订单回单", text(receipt, R.id.title_name));
        // A4005's receipt message lists the 40.0 fee and the 10.0 freight, and its 30.0 total is
        // 40.0 less 10.0. The state becomes 61.
        assertEquals("当前订单为送货费回付，请务必确定已经收取￥40.0元送货费！\n当前订单有代收运费，请务必确定已支付￥10.0元代收运费！"
                + "\n\n您确认回单时总共应收取该客户现金￥30.0元。", confirmStep(receipt));
        waitForToast("恭喜您，回单成功了");
        assertEquals(61, state("A4005"));
    }

    @Test
    public void receiptOfAPrepaidOrderCollectsNoFeeAgain() throws Throwable {
        // A4003 already at 60 and reached through its merge gives a receipt step whose dialog has
        // no message.
        serverOrder("A4003").addProperty("state", 60);
        OrderMergeActivity merge = open(openOrders(2), OrderMergeActivity.class, "H3002");
        waitUntil(() -> merge.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        // The merge screen is itself a list, so open works on it. Its header row yields a null
        // number and is passed over.
        OrderAreaActivity receipt = open(merge, OrderAreaActivity.class, "A4003");
        assertEquals("￥25.0元 现付", text(receipt, R.id.order_deliverFee));
        assertEquals("", confirmStep(receipt));
        waitForToast("恭喜您，回单成功了");
    }

    @Test
    public void contactLinesDialTheirPhones() throws Throwable {
        OrderAreaActivity area = open(openOrders(1), OrderAreaActivity.class, "A4003");
        // Both contact lines start ACTION_DIAL with a tel URI, which opens the dialer without
        // placing the call.
        area.findViewById(R.id.order_op_fromLink).performClick();
        Intent dial = shadowOf(area).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188000002", dial.getDataString());
        area.findViewById(R.id.order_op_toLink).performClick();
        assertEquals("tel:13600000023", shadowOf(area).getNextStartedActivity().getDataString());
    }

    @Test
    public void mergeShowsItsSumsAndSequenceOfPresentOrders() throws Throwable {
        OrderMergeActivity merge = open(openOrders(2), OrderMergeActivity.class, "H3002");
        waitUntil(() -> merge.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        // H3002's header sums its orders: the count, the delivery fees, the freight and goods
        // collections, and the load's weight and volume.
        assertEquals("共3单", text(merge, R.id.order_count));
        assertEquals("￥83.0", text(merge, R.id.order_deliverFee));
        assertEquals("运费￥22.0 货款￥300.0", text(merge, R.id.order_collectionFee));
        assertEquals("配载 310.0公斤 2.9方", text(merge, R.id.order_M3Kg));
        ListView list = merge.findViewById(R.id.list_view);
        // One header row plus five step rows, so position 1 is the first step, labelled as step 1
        // with its 25.0 fee.
        assertEquals(1 + 5, list.getAdapter().getCount());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("第1步", ((TextView) first.findViewById(R.id.order_referKm)).getText().toString());
        assertEquals("￥25.0", ((TextView) first.findViewById(R.id.receive_order)).getText().toString());

        assertEquals(null, tapFirstRow(list));
        list.performItemClick(null, 1, 1);
        Intent row = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals("A4003", numOf(row));
        // A4003 moves to 50 before the OK result. After the reload, the first step still shows
        // 25.0.
        serverOrder("A4003").addProperty("state", 50);
        shadowOf(merge).receiveResult(row, Activity.RESULT_OK, null);
        waitUntil(() -> merge.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
        View reloaded = ((ListView) merge.findViewById(R.id.list_view)).getAdapter().getView(1, null, list);
        assertEquals("￥25.0", ((TextView) reloaded.findViewById(R.id.receive_order)).getText().toString());
    }

    @Test
    public void mergeSumsShowWhereTheDecimalSeparatorIsAComma() throws Throwable {
        Locale locale = Locale.getDefault();
        // Under the German locale the weight and volume must still print with points, as 310.0 and
        // 2.9. The old default is restored in finally so later tests keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            OrderMergeActivity merge = open(openOrders(2), OrderMergeActivity.class, "H3002");
            waitUntil(() -> merge.findViewById(R.id.list_view).getVisibility() == View.VISIBLE);
            assertEquals("配载 310.0公斤 2.9方", text(merge, R.id.order_M3Kg));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void unknownMergeShowsTheServerMessage() throws Throwable {
        loggedIn("13800000001", "123456");
        // An unknown merge number ends on the error view showing the server's message.
        OrderMergeActivity merge = start(OrderMergeActivity.class, new Intent().putExtra("mergeNum", "H9999"));
        waitUntil(() -> merge.findViewById(R.id.net_error_view).getVisibility() == View.VISIBLE);
        assertEquals("区域整合订单不存在", text(merge, R.id.error_message));
    }
}
