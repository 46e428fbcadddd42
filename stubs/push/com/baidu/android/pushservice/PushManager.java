/*
 * Every result goes out at once as a broadcast limited to the app's own package, with a fresh
 * request id, and tags live in this install's private preferences.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for the push SDK's PushManager (the SDK is served by no registry). It binds this
 * device and keeps its tags on the device, and reports each result to the app's receiver with a
 * broadcast, as a push service does; FrontiaPushMessageReceiver turns the broadcasts into its
 * callbacks. No push server is reached, so no notification or message arrives through it.
 */
public class PushManager {

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_FAIL_TAGS = "fail_tags";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    public static final String METHOD_BIND = "bind";
    public static final String METHOD_UNBIND = "unbind";
    public static final String METHOD_SET_TAGS = "set_tags";
    public static final String METHOD_DEL_TAGS = "del_tags";
    public static final String METHOD_LIST_TAGS = "list_tags";

    private static final String PREFS = "push.stand-in";

    private static final SparseArray<CustomPushNotificationBuilder> builders = new SparseArray<CustomPushNotificationBuilder>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** This install's device id, made once and kept. */
    private static String deviceId(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).commit();
        }
        return id;
    }

    private static Intent result(Context context, String method, int errorCode) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_METHOD, method);
        intent.putExtra(EXTRA_ERROR, errorCode);
        intent.putExtra(EXTRA_REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
        return intent;
    }

    private static TreeSet<String> storedTags(Context context) {
        return new TreeSet<String>(prefs(context).getStringSet(EXTRA_TAGS, new TreeSet<String>()));
    }

    private static void reportTags(Context context, String method, List<String> tags, TreeSet<String> kept) {
        prefs(context).edit().putStringSet(EXTRA_TAGS, kept).commit();
        Intent intent = result(context, method, 0);
        intent.putStringArrayListExtra(EXTRA_TAGS, tags == null ? new ArrayList<String>() : new ArrayList<String>(tags));
        // Every tag is reported as set or deleted, with an empty failed list, since nothing here
        // can refuse a tag.
        intent.putStringArrayListExtra(EXTRA_FAIL_TAGS, new ArrayList<String>());
        context.sendBroadcast(intent);
    }

    /**
     * Binds this device for the app's api key; the ids come from the key and the device. Without a
     * key the bind fails with error code 1.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = result(context, METHOD_BIND, apiKey == null ? 1 : 0);
        if (apiKey != null) {
            // Hashing the key with the kept device id gives the same user and channel ids on every
            // bind of one install; they change only if the app's data is cleared.
            UUID user = UUID.nameUUIDFromBytes((apiKey + "/" + deviceId(context)).getBytes());
            intent.putExtra(EXTRA_APP_ID, Integer.toString(Math.abs(apiKey.hashCode())));
            intent.putExtra(EXTRA_USER_ID, Long.toString(Math.abs(user.getMostSignificantBits())));
            intent.putExtra(EXTRA_CHANNEL_ID, Long.toString(Math.abs(user.getLeastSignificantBits())));
        }
        context.sendBroadcast(intent);
    }

    public static void stopWork(Context context) {
        context.sendBroadcast(result(context, METHOD_UNBIND, 0));
    }

    public static void setTags(Context context, List<String> tags) {
        TreeSet<String> kept = storedTags(context);
        if (tags != null) {
            kept.addAll(tags);
        }
        reportTags(context, METHOD_SET_TAGS, tags, kept);
    }

    public static void delTags(Context context, List<String> tags) {
        TreeSet<String> kept = storedTags(context);
        if (tags != null) {
            kept.removeAll(tags);
        }
        reportTags(context, METHOD_DEL_TAGS, tags, kept);
    }

    public static void listTags(Context context) {
        TreeSet<String> kept = storedTags(context);
        reportTags(context, METHOD_LIST_TAGS, new ArrayList<String>(kept), kept);
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        // The builder is only kept in this map and is never read, since no notification arrives
        // here.
        builders.put(id, builder);
    }
}
