// Stand-in for the account SDK's privacy data kinds (com.xiaomi.account.privacy_data), which no registry serves.
package com.xiaomi.account.privacy_data.master;

public enum PrivacyDataType {
    SUB_ID
}
