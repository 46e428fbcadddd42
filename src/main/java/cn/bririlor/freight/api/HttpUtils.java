/*
 * Shared network and UI helpers for the app. Requests go through httpGet, httpGetWithParams or
 * httpPostForm; each builds a fresh HttpClient and sends once. On a 401 it answers the HTTP Digest
 * challenge and re-sends once with an Authorization header. Any other status becomes ApiException
 * code 3, and I/O failure becomes code 1. Activities registered through pushActivity live in one
 * static stack that the finish and exit methods walk. bindPushService starts a BindPushThread
 * whose result returns to a BindPushHandler toast.
 */
package cn.bririlor.freight.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

import cn.bririlor.net.ApiException;
import cn.bririlor.net.HashUtils;

public class HttpUtils {

    private static HttpUtils instance;

    private HttpUtils() {
    }

    /**
     * Lazily creates the instance on first call; the instance is needed only for
     * finishActivitiesOfClass and exitApp, as everything else is static.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Created by the first pushActivity call; the finish methods read it, and finishActivity
     * expects it to exist already.
     */
    private static Stack<Activity> activityStack;

    public static void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有的Activity
     */
    public static void finishAllActivities() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
            // Cleared after finishing so a later call does not finish the same activities again.
            activityStack.clear();
        }
    }

    /**
     * Removes before finishing so the stack no longer refers to the closed activity.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivitiesOfClass(Class<?> cls) {
        if (activityStack != null) {
            // iterate over a copy, finishActivity removes from the stack
            for (Activity activity : new ArrayList<Activity>(activityStack)) {
                // Exact class match: instances of subclasses of cls are left alone.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Order matters: activities are finished first, then background processes of this package are
     * killed, then the VM exits. Any exception is printed and swallowed.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Null or whitespace-only input returns false before compiling, and matches() requires the
     * whole string to fit the pattern.
     */
    private static boolean matchesPattern(String regex, String str) {
        if (str == null || str.trim().equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);

        return pattern.matcher(str).matches();
    }

    /**
     * Accepts exactly 11 digits where the first is 1 and the second is 3, 4, 5, 7 or 8.
     */
    public static boolean isMobileNumber(String phoneNum) {
        String regex = "^[1][34578][0-9]{9}$";

        return matchesPattern(regex, phoneNum);
    }

    public static boolean isPositiveNumeric(String str) {
        // Positive integers with an optional plus and no leading zero: "+12" passes, "012" and "0"
        // fail.
        String regex1 = "^\\+{0,1}[1-9]\\d*";
        // Decimals: "0.05" passes, "0.0" fails because a nonzero digit is required after "0.", and
        // "3." and "3.0" pass through the second alternative.
        String regex2 = "\\+{0,1}[0]\\.\\d*[1-9]\\d*|\\+{0,1}[1-9]\\d*\\.\\d*";

        return matchesPattern(regex1, str) || matchesPattern(regex2, str);

    }

    public static String httpPostForm(String url,
                                      Map<String, Object> params) throws ApiException {
        try {
            String paramStr = buildQueryString(params).toString();
            // getBytes() with no argument encodes using the platform default charset.
            byte[] postData = paramStr.getBytes();

            ByteArrayEntity entity = new ByteArrayEntity(postData);

            String result = null;
            HttpClient httpclient = createHttpClient();

            HttpPost post = new HttpPost(url);
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            post.setEntity(entity);

            try {

                HttpResponse response = httpclient.execute(post);

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    result = readStream(response.getEntity().getContent());
                    Log.d("http post", result);
                } else if (statusCode == 401) {

                    // Expects at least one WWW-Authenticate header; the challenge is split on
                    // commas into name="value" parts.
                    Map paramsMap = parseDigestChallenge(response.getHeaders(
                            "WWW-Authenticate")[0].getValue().split(","));

                    // Only the path goes into the digest uri, matching a POST whose parameters are
                    // in the body.
                    paramsMap.put("uri", post.getURI().getPath());
                    paramsMap.put("method", "POST");

                    String authHeader = buildDigestAuthHeader(paramsMap);

                    post.addHeader("Authorization", authHeader);
                    // Re-sends the same HttpPost, now carrying the Authorization header, through
                    // the same client.
                    response = httpclient.execute(post);
                    int statusCode2 = response.getStatusLine().getStatusCode();
                    if (statusCode2 == 200) {
                        result = readStream(response.getEntity().getContent());
                        Log.d("http post", result);
                    } else {
                        throw new ApiException(3,
                                new RuntimeException("服务器访问错误，错误代码："
                                        + statusCode2));
                    }
                } else {
                    throw new ApiException(3,
                            new RuntimeException("服务器访问错误，错误代码：" + statusCode));
                }

            } catch (IOException e) {
                // Only I/O failures map to code 1; the ApiException instances thrown above are not
                // IOException and pass through unchanged.
                throw new ApiException(1, e);
            } finally {
                // Shuts the client's connection manager after each call, so no client or
                // connection is reused between requests.
                closeConnections(httpclient);
            }

            return result;
        } catch (Throwable e) {
            // Catches everything, including the ApiException just thrown, and rethrows it
            // unchanged rather than wrapping it.
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Example: url "/a" with params {k: "v"} becomes "/a?k=v". With null or empty params the lone
     * "?" is removed, giving "/a".
     */
    public static String httpGetWithParams(String url,
                                           Map<String, Object> params) throws ApiException {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?").append(buildQueryString(params));
        if (sb.charAt(sb.length() - 1) == '?') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return httpGet(sb.toString());
    }

    public static String httpGet(String url) throws ApiException {
        try {
            String result = null;
            HttpClient hc = createHttpClient();

            HttpGet get = new HttpGet(url);

            try {
                HttpResponse response = hc.execute(get);
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    result = readStream(response.getEntity().getContent());
                    Log.d("http get", result);
                } else if (statusCode == 401) {
                    Map paramsMap = parseDigestChallenge(response.getHeaders(
                            "WWW-Authenticate")[0].getValue().split(","));
                    // The digest uri must match the request-URI as sent, so the query is included
                    // when present, e.g. "/x?a=1".
                    if (get.getURI().getQuery() == null) {
                        paramsMap.put("uri", get.getURI().getPath());
                    } else {
                        paramsMap.put("uri", get.getURI().getPath() + "?" + get.getURI().getQuery());
                    }
                    paramsMap.put("method", "GET");

                    String authHeader = buildDigestAuthHeader(paramsMap);

                    get.addHeader("Authorization", authHeader);
                    HttpResponse response2 = hc.execute(get);
                    int statusCode2 = response2.getStatusLine().getStatusCode();
                    if (statusCode2 == 200) {
                        result = readStream(response2.getEntity().getContent());
                        Log.d("http get", result);
                    } else {
                        throw new ApiException(3,
                                new RuntimeException("服务器访问错误，错误代码："
                                        + response2.getStatusLine().getStatusCode()));
                    }
                } else {
                    throw new ApiException(3,
                            new RuntimeException("服务器访问错误，错误代码：" + statusCode));
                }
            } catch (IOException e) {
                throw new ApiException(1, e);
            } finally {
                closeConnections(hc);
            }

            return result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Rethrows a throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The return type only
        // lets callers write "throw", and the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Builds an HTTP Digest answer with qop. HA1 hashes user:realm:password and HA2 hashes
     * method:uri. The response hashes HA1:nonce:nc:cnonce:qop:HA2. The map is mutated by adding nc
     * and cnonce.
     */
    private static String buildDigestAuthHeader(Map paramsMap) {
        StringBuilder sb = new StringBuilder();

        String HA1;
        String HA2;
        String response;

        // Each challenge is answered once, on a fresh client, so the nonce count stays at its
        // first value.
        paramsMap.put("nc", "00000001");
        // The client nonce is a random UUID with dashes stripped, giving 32 hex characters.
        paramsMap.put("cnonce", UUID.randomUUID().toString().replace("-", ""));

        sb.append("Digest username=\"general").append("\", realm=\"")
                .append(paramsMap.get("realm"))
                .append("\", nonce=\"").append(paramsMap.get("nonce"))
                .append("\", uri=\"")
                .append(paramsMap.get("uri")).append("\", response=\"");
        String str = "general:" + paramsMap.get("realm") + ":DIGEST_PASSWORD_PLACEHOLDER";
        HA1 = HashUtils.hash(str);
        // Uses the uri and method that the caller put into the map after parsing the challenge.
        HA2 = HashUtils.hash(paramsMap.get("method")
                + ":" + paramsMap.get("uri"));
        str = HA1 + ":" + paramsMap.get("nonce")
                + ":" + paramsMap.get("nc") + ":"
                + paramsMap.get("cnonce") + ":" + paramsMap.get("qop")
                + ":" + HA2;
        response = HashUtils.hash(str);
        // qop and nc are written unquoted while the other values are quoted, following the Digest
        // header syntax.
        sb.append(response).append("\", opaque=\"").append(paramsMap.get("opaque"))
                .append("\", qop=")
                .append(paramsMap.get("qop")).append(", nc=").append(paramsMap.get("nc"))
                .append(", cnonce=\"")
                .append(paramsMap.get("cnonce")).append("\"");

        return sb.toString();
    }

    /**
     * Each comma-separated part is matched by substring, in the order realm, qop, nonce, opaque. A
     * part such as ` nonce="abc"` stores nonce=abc, and parts matching none of these, e.g.
     * stale=FALSE, are dropped.
     */
    private static Map<String, String> parseDigestChallenge(String[] parts) {
        Map challenge = new HashMap();
        for (String str : parts) {
            if (str.contains("realm")) {
                challenge.put("realm", extractQuotedValue(str));
            } else if (str.contains("qop")) {
                challenge.put("qop", extractQuotedValue(str));
            } else if (str.contains("nonce")) {
                challenge.put("nonce", extractQuotedValue(str));
            } else if (str.contains("opaque")) {
                challenge.put("opaque", extractQuotedValue(str));
            }
        }
        return challenge;
    }

    /**
     * Null values are skipped. Only String values are URL-encoded as UTF-8, while other objects
     * are appended via toString. Example: {name: "a b", n: 3} gives "name=a+b&n=3", in map
     * iteration order. A null or empty map gives an empty builder.
     */
    private static StringBuilder buildQueryString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();

        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                Object val = params.get(key);
                if (val != null) {
                    if (val instanceof String) {
                        try {
                            val = URLEncoder.encode(val.toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // 忽略
                        }
                    }
                    sb.append(key)
                            .append("=")
                            .append(val)
                            .append("&");
                }
            }

            // Removes the separator left after the last pair.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '&') {
                sb.deleteCharAt(sb.length() - 1);
            }
        }

        return sb;
    }

    /**
     * Returns the text between the first and last double quote, e.g. realm="x" gives x. The part
     * is expected to hold both quotes.
     */
    private static String extractQuotedValue(String part) {
        return part.substring(part.indexOf("\"") + 1,
                part.lastIndexOf("\""));
    }

    /**
     * Reads in 1 KB chunks until end of stream and decodes all bytes as UTF-8 at once, so a
     * multibyte character split across chunks stays intact.
     */
    private static String readStream(InputStream inputStream) throws IOException {

        String result;
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte[] buf = new byte[1024];
        while ((ch = inputStream.read(buf)) != -1) {
            bytestream.write(buf, 0, ch);
            bytestream.flush();
        }

        result = new String(bytestream.toByteArray(), "utf-8");

        return result;
    }

    /**
     * Configures HTTP/1.1, UTF-8 content charset, expect-continue, plain http on 80 and default
     * SSL on 443, a thread-safe connection manager, and 30-second connect and socket timeouts.
     */
    private static HttpClient createHttpClient() {
        BasicHttpParams params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUseExpectContinue(params, true);

        SchemeRegistry schReg = new SchemeRegistry();
        schReg.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schReg.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));

        ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(
                params, schReg);

        DefaultHttpClient client = new DefaultHttpClient(connManager, params);
        client.getParams().setParameter("http.connection.timeout", 30000);
        client.getParams().setParameter("http.socket.timeout", 30000);

        return client;
    }

    /**
     * Reads the stored transporter number ("" if absent) and passes it with the two arguments to a
     * background thread. The handler binds to the calling thread's Looper, so this must be called
     * from a thread that has one, such as the main thread.
     */
    public static void bindPushService(Context context, String bindTransporterNum, String transporterNum) {

        SharedPreferences pref = context.getSharedPreferences("cn.bririlor.preferences", Context.MODE_PRIVATE);
        String tranNum = pref.getString("tran.num", "");
        BindPushHandler handler = new BindPushHandler(context);
        BindPushThread thread = new BindPushThread(
                tranNum, bindTransporterNum, transporterNum, handler);
        thread.start();
    }

    /**
     * Serializes a JsonElement into the writer through Gson's built-in JsonElement adapter.
     */
    public static void writeObject(com.google.gson.JsonElement obj, com.google.gson.stream.JsonWriter writer) throws IOException {
        com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.write(writer, obj);
    }

    /**
     * Shutdown closes every connection the manager holds, so the client cannot be used afterwards.
     */
    private static void closeConnections(HttpClient hc) {
        if (hc != null && hc.getConnectionManager() != null) {
            hc.getConnectionManager().shutdown();
        }
    }
}
