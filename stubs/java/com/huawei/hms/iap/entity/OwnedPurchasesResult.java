// Stand-in for Huawei HMS IAP (not served by the registry): the answer to an owned-purchases query. Nothing is owned
// here, so every list is empty.
package com.huawei.hms.iap.entity;

import java.util.Collections;
import java.util.List;

public class OwnedPurchasesResult {
    public List<String> getInAppPurchaseDataList() {
        return Collections.emptyList();
    }

    public List<String> getInAppSignature() {
        return Collections.emptyList();
    }

    public List<String> getPlacedInappPurchaseDataList() {
        return Collections.emptyList();
    }

    public List<String> getPlacedInappSignatureList() {
        return Collections.emptyList();
    }

    public List<String> getItemList() {
        return Collections.emptyList();
    }
}
