/*
 * Maps notification topics to case numbers by indexing with each topic's ordinal, filled once when
 * the class loads. CAMEL_SUPPORT_TICKET_NOTIFICATION gives 1, CAMEL_GTS_OUTAGE_NOTIFICATION 2 and
 * CAMEL_CRSP_MOTION_DEVICE_ALERT 3; every other topic keeps 0, so a branch on it takes its default
 * path.
 */
package com.pelvatix.homeapp.common.utils;

import com.pelvatix.vz_common_mw_lib.notification.model.NotificationTopics;

public abstract class NotificationTopicSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$notification$model$NotificationTopics;

    static {
        int[] topics = new int[NotificationTopics.values().length];
        try {
            topics[NotificationTopics.CAMEL_SUPPORT_TICKET_NOTIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            topics[NotificationTopics.CAMEL_GTS_OUTAGE_NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            topics[NotificationTopics.CAMEL_CRSP_MOTION_DEVICE_ALERT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$notification$model$NotificationTopics = topics;
    }
}
