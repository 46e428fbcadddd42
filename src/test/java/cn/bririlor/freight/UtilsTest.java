/*
 * Direct checks of the helpers the screens rely on. They cover HttpUtils' digest-authenticated GET
 * and parameter encoding, how FreightApi failures become ServiceException messages, the
 * mobile-number and positive-number checks, the activity stack, JSON tree writing, FreightUtils
 * status names and parsing, PushUtils meta-data and tag splitting, FontCache reference counting,
 * and exception messages. The request tests go through the stub server, whose settings password
 * decides whether the digest challenge is met.
 */
package cn.bririlor.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Typeface;
import android.util.SparseArray;

import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bririlor.freight.activity.IncomeActivity;
import cn.bririlor.freight.activity.MessageActivity;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.freight.api.HttpUtils;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.freight.push.PushUtils;
import cn.bririlor.net.ApiClient;
import cn.bririlor.net.ApiException;
import font.cache.FontCache;

/** The calls the other parts rest on. */
public class UtilsTest extends FreightTestBase {

    @Test
    public void httpAnswersTheDigestChallengeAndEncodesItsParameters() throws Throwable {
        // A LinkedHashMap keeps the parameters in insertion order. The null-valued entry must not
        // break the request, which still returns merge H3001.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("mergeNum", "H3001");
        params.put("unused", null);
        assertTrue(HttpUtils.httpGetWithParams(ApiClient.getInstance().buildUrl("/android/order/merge"), params)
                .contains("\"num\":\"H3001\""));

        loggedIn("13800000001", "123456");
        // An address with spaces, & and = arrives intact on the server, so parameter values are
        // encoded and not split at those characters.
        FreightApi.uploadTransporterLocation("T1001", "120.1", "30.2", "文三路 100号&A座=2");
        assertEquals("文三路 100号&A座=2", serverDriver("T1001").getAsJsonObject("location").get("address").getAsString());
    }

    @Test
    public void refusedDigestAndServerRefusalsBecomeServiceExceptions() {
        // With the stub's password changed the digest fails. The ServiceException message is the
        // operation's failure prefix followed by the network-error reason.
        serverData().getAsJsonObject("settings").addProperty("password", "another");
        try {
            FreightApi.queryAreaOrders("T1001");
            fail();
        } catch (ServiceException e) {
            assertEquals("区域订单接单查询失败,原因是:网络通讯错误", e.getMessage());
        }
        // With the password restored the request gets through, and the server's own refusal for
        // the unknown order becomes the exception message unchanged.
        serverData().getAsJsonObject("settings").addProperty("password", "DIGEST_PASSWORD_PLACEHOLDER");
        try {
            FreightApi.receiveMilOrder("T1001", "M2999");
            fail();
        } catch (ServiceException e) {
            assertEquals("订单不存在", e.getMessage());
        }
    }

    @Test
    public void mobileNumbersAndPositiveNumbers() {
        // Accepted numbers are 11 digits starting with 13, 14, 15, 17 or 18.
        for (String ok : new String[] {"13800000001", "14700000000", "15000000000", "17100000000", "18912345678"}) {
            assertTrue(ok, HttpUtils.isMobileNumber(ok));
        }
        // Rejected are null, blanks, the prefixes 12 and 16, 10 or 12 digits, and any non-digit.
        for (String bad : new String[] {null, " ", "12800000001", "16800000001", "1380000000", "138000000012", "1380000000a", "1,800000000"}) {
            assertFalse(bad, HttpUtils.isMobileNumber(bad));
        }
        // A leading plus and a trailing dot after a nonzero integer are allowed, and so is a zero
        // integer part followed by a nonzero fraction.
        for (String ok : new String[] {"1", "+12", "0.5", "3.14", "10.", "0.05", "0.50"}) {
            assertTrue(ok, HttpUtils.isPositiveNumeric(ok));
        }
        // Zero in any form, leading zeros such as "012", minus signs, a bare "0." and exponents
        // are all rejected, as are null and the empty string.
        for (String bad : new String[] {null, "", "0", "012", "-1", "0.", "0.0", "abc", "1e3"}) {
            assertFalse(bad, HttpUtils.isPositiveNumeric(bad));
        }
    }

    @Test
    public void activityStackFinishesByClassOrAll() {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // Finishing by class closes only MessageActivity, while finishAllActivities closes
        // whatever is left.
        HttpUtils.getInstance().finishActivitiesOfClass(MessageActivity.class);
        assertTrue(message.isFinishing());
        assertFalse(income.isFinishing());
        HttpUtils.finishAllActivities();
        assertTrue(income.isFinishing());
    }

    @Test
    public void writeObjectWritesTheJsonTree() throws Exception {
        StringWriter out = new StringWriter();
        // The output matches the compact input exactly, including the null array element and
        // nested objects.
        HttpUtils.writeObject(JsonParser.parseString("{\"a\":[1,\"x\",null],\"b\":{\"c\":true}}"), new JsonWriter(out));
        assertEquals("{\"a\":[1,\"x\",null],\"b\":{\"c\":true}}", out.toString());
    }

    @Test
    public void freightUtilsRules() {
        // Status codes 11, 61 and 71 map to names, and an unlisted code such as 62 gets the
        // unknown name.
        assertEquals("下单", FreightUtils.getStatusName(11));
        assertEquals("回单", FreightUtils.getStatusName(61));
        assertEquals("完单", FreightUtils.getStatusName(71));
        assertEquals("未知", FreightUtils.getStatusName(62));
        assertTrue(FreightUtils.isBlank(null));
        assertTrue(FreightUtils.isBlank(" \t\r\n"));
        // Only ASCII whitespace counts as blank; a no-break space does not.
        assertFalse(FreightUtils.isBlank("\u00a0"));
        // Only "true" in any case parses as true; other words and null give false.
        assertTrue(FreightUtils.safeParseBoolean("TRUE"));
        assertFalse(FreightUtils.safeParseBoolean("yes"));
        assertFalse(FreightUtils.safeParseBoolean(null));
    }

    @Test
    public void pushUtilsReadMetaDataAndSplitTags() {
        // The api_key is read from the manifest meta-data. A missing key or a null context gives
        // null instead of an exception.
        assertEquals("bririlor-freight-push", PushUtils.getMetaData(app, "api_key"));
        assertNull(PushUtils.getMetaData(app, "missing"));
        assertNull(PushUtils.getMetaData(null, "api_key"));
        // Empty or null input gives null; otherwise the split keeps empty pieces, including a
        // trailing one.
        assertNull(PushUtils.splitTags(""));
        assertNull(PushUtils.splitTags(null));
        assertEquals(Arrays.asList("a", "", "b"), PushUtils.splitTags("a,,b"));
        assertEquals(Arrays.asList("a", ""), PushUtils.splitTags("a,"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fontCacheCountsRetainsAndReleases() throws Exception {
        // Reflection reads the private static cache so that its entry count can be checked.
        Field field = FontCache.class.getDeclaredField("cache");
        field.setAccessible(true);
        // Key 7 is retained twice, while key 0 and a null Typeface are never stored, so the cache
        // holds one entry.
        FontCache.retain(7, Typeface.DEFAULT);
        FontCache.retain(7, Typeface.DEFAULT);
        FontCache.retain(0, Typeface.DEFAULT);
        FontCache.retain(8, null);
        SparseArray<Object> cache = (SparseArray<Object>) field.get(null);
        assertEquals(1, cache.size());
        // The first release only lowers key 7's count, and the second removes the entry. Releasing
        // the absent key 9 does not throw.
        FontCache.release(7);
        assertEquals(1, cache.size());
        FontCache.release(7);
        assertEquals(0, cache.size());
        FontCache.release(9);
    }

    @Test
    public void exceptionMessages() {
        // ApiException code 2 selects a fixed user-facing message, while getMessage still returns
        // the cause's text.
        ApiException api = new ApiException(2, new RuntimeException("timeout"));
        assertEquals("网络连接超时", api.getErrorMessage());
        assertEquals("timeout", api.getMessage());
        // ServiceException takes its message from the cause.
        assertEquals("数据不存在", new ServiceException(3, new RuntimeException("数据不存在")).getMessage());
    }
}
