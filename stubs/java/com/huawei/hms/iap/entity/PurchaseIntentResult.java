// Stand-in for Huawei HMS IAP (not served by the registry): the result type of a purchase request, holding the Status
// whose resolution would open the payment screen (the stand-in's request always fails, so none is
// made).
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private Status status;

    public Status getStatus() {
        return status;
    }
}
