/*
 * Singleton PreferenceStore whose preferences are kept under the name "msg_notify".
 */
package com.raltevo.simple;

public final class MsgNotifyType extends PreferenceStore {
    public static final MsgNotifyType INSTANCE = new MsgNotifyType();

    @Override
    public String getPreferencesName() {
        return "msg_notify";
    }

}
