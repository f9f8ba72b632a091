package com.raltevo.simple;

/**
 * The VIP expiry time that the server's user info gave, kept between starts (-1 while unknown).
 */
public class VipStatusCache extends PreferenceStore {
    private static final VipStatusCache INSTANCE = new VipStatusCache();

    public static VipStatusCache getInstance() {
        return INSTANCE;
    }

    @Override
    public String getPreferencesName() {
        return "VipStatusCache";
    }

    public long getExpireTime() {
        return getLong("key_vip_expire_time", -1L);
    }
}
