// Stand-in for the account SDK's privacy data reader (com.xiaomi.account.privacy_data): reads the value
// through Android's own telephony API.
package com.xiaomi.account.privacy_data.master;

import android.content.Context;
import android.telephony.SubscriptionManager;

public final class PrivacyDataMaster {
    private PrivacyDataMaster() {
    }

    /**
     * SUB_ID: the subscription id of the SIM slot given as text, or null when the slot holds none or
     * the slot is not a number.
     */
    public static String forceGet(Context context, PrivacyDataType type, String arg) {
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        if (manager == null) {
            return null;
        }
        int[] ids;
        try {
            ids = manager.getSubscriptionIds(Integer.parseInt(arg));
        } catch (NumberFormatException e) {
            return null;
        }
        return ids == null || ids.length == 0 ? null : String.valueOf(ids[0]);
    }
}
