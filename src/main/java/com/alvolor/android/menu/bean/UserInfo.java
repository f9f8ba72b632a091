/*
 * Holds one signed-in user's account, membership and profile values as public mutable fields, with
 * no logic apart from toString. Membership is held three ways, as boxed Booleans, a string end
 * time and a long timestamp, and nothing here keeps them in step.
 */
package com.alvolor.android.menu.bean;

import androidx.annotation.NonNull;

public class UserInfo {
    public String id;
    public String pkg;
    public String token;
    public String bizId;
    public String name;

    public String skuGroupId;
    public String vipFinishAt;
    /**
     * These are boxed, so they stay null until set and print as null in toString. Unboxing them
     * into a boolean while still null throws NullPointerException.
     */
    public Boolean isVip;
    public Boolean isForeverVip;

    public String openId;
    public int isOld;
    public String anid;

    public String headerImgUrl;

    /**
     * Unlike the fields above, which default to null, these four start as empty strings or zero.
     */
    public String nickName = "";

    public String avatar = "";

    public String paymentThirdPlatformUserId = "";

    public long vipExpireTimeTimestamp = 0;

    @NonNull
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", pkg='" + pkg + '\'' +
                ", token='" + token + '\'' +
                ", bizId='" + bizId + '\'' +
                ", name='" + name + '\'' +
                ", skuGroupId='" + skuGroupId + '\'' +
                ", vipFinishAt='" + vipFinishAt + '\'' +
                ", isVip=" + isVip +
                ", isForeverVip=" + isForeverVip +
                ", openId='" + openId + '\'' +

                ", isOld=" + isOld +
                ", anid='" + anid + '\'' +
                ", headerImgUrl='" + headerImgUrl + '\'' +

                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", paymentThirdPlatformUserId='" + paymentThirdPlatformUserId + '\'' +
                ", vipExpireTimeTimestamp=" + vipExpireTimeTimestamp +
                '}';
    }
}
