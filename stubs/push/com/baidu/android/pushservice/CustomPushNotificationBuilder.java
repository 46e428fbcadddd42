/*
 * Only stores the values it is given; nothing here builds a notification from them, as the SDK's
 * builder does.
 */
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the push SDK's custom notification builder: keeps the layout, ids, flags and icons
 * it is given, for PushManager.setNotificationBuilder.
 */
public class CustomPushNotificationBuilder {

    final Context context;
    final int layoutId;
    final int iconId;
    final int titleId;
    final int textId;
    int notificationFlags;
    int notificationDefaults;
    int statusbarIcon;
    int layoutDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
        this.context = context;
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }

    public void setNotificationFlags(int flags) {
        this.notificationFlags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.notificationDefaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        this.statusbarIcon = icon;
    }

    public void setLayoutDrawable(int drawable) {
        this.layoutDrawable = drawable;
    }
}
