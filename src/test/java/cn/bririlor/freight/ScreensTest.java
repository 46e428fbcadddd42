/*
 * Checks the register web page as it switches between its loading view, its page view and its
 * network-error view while WebViewClient callbacks fire. It also checks the title bars of the
 * message and income screens. The callbacks are invoked directly on the client the activity
 * installed, so each switch comes from the activity's own handlers without any page actually
 * loading.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bririlor.freight.activity.IncomeActivity;
import cn.bririlor.freight.activity.MessageActivity;
import cn.bririlor.freight.activity.RegisterActivity;

/** The register page, and the message and income screens. */
public class ScreensTest extends FreightTestBase {

    /**
     * Encodes which of the three views are visible as digits in list order: loading 1, web 2,
     * error 3. For example, only the web view gives 2, loading plus error gives 13, and nothing
     * visible gives 0. A single-digit result therefore proves exactly one view is shown.
     */
    private static int shown(Activity activity) {
        int[] views = {R.id.loading_info_view, R.id.web_view, R.id.net_error_view};
        int shown = 0;
        for (int i = 0; i < views.length; i++) {
            if (activity.findViewById(views[i]).getVisibility() == View.VISIBLE) {
                // Appends the visible view's digit; with i = 0 and i = 2 visible, shown goes 0 → 1
                // → 13.
                shown = shown * 10 + i + 1;
            }
        }
        return shown;
    }

    @Test
    public void registerPageSwitchesBetweenLoadingPageAndNetworkError() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        WebView web = register.findViewById(R.id.web_view);
        assertEquals(register.getString(R.string.REGISTER_URL), shadowOf(web).getLastLoadedUrl());
        assertEquals(1, shown(register));
        // The test drives this client by hand in place of a real page load.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(2, shown(register));
        assertEquals(View.VISIBLE, register.findViewById(R.id.title_right_button).getVisibility());

        // A load error shows only the error view. Refresh then reloads the same URL, returns to
        // the loading view and hides the refresh button again.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", shadowOf(web).getLastLoadedUrl());
        assertEquals(3, shown(register));
        register.findViewById(R.id.title_right_button).performClick();
        assertEquals(register.getString(R.string.REGISTER_URL), shadowOf(web).getLastLoadedUrl());
        assertEquals(1, shown(register));
        assertEquals(View.GONE, register.findViewById(R.id.title_right_button).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, page start already switches to the error view, and a later page
        // finish does not bring the web view back.
        shadowOf(cm).setActiveNetworkInfo(null);
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertEquals(3, shown(register));
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(3, shown(register));

        // The left title button closes the page.
        register.findViewById(R.id.title_left_button).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void messageAndIncomeShowTheirTitleBars() {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        assertEquals(message.getString(R.string.MESSAGE_TITLE), ((TextView) message.findViewById(R.id.title_name)).getText());
        assertEquals(income.getString(R.string.INCOME_TITLE), ((TextView) income.findViewById(R.id.title_name)).getText());
        // On both screens the right title button leaves the screen open, and each left button
        // finishes only its own screen.
        message.findViewById(R.id.title_right_button).performClick();
        income.findViewById(R.id.title_right_button).performClick();
        assertFalse(message.isFinishing() || income.isFinishing());
        message.findViewById(R.id.title_left_button).performClick();
        assertTrue(message.isFinishing());
        assertFalse(income.isFinishing());
        income.findViewById(R.id.title_left_button).performClick();
        assertTrue(income.isFinishing());
    }
}
