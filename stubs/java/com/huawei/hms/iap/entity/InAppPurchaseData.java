// Stand-in for Huawei HMS IAP (not served by the registry): the fields the app reads from a purchase's JSON data
// (keys "kind", "purchaseState", "purchaseToken").
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final int kind;
    private final int purchaseState;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        kind = o.optInt("kind");
        purchaseState = o.optInt("purchaseState");
        purchaseToken = o.optString("purchaseToken");
    }

    public int getKind() {
        return kind;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
