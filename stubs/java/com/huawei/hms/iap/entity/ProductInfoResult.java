// Stand-in for Huawei HMS IAP (not served by the registry): the answer to a product query. The stand-in knows no products, so the list is empty.
package com.huawei.hms.iap.entity;

import java.util.Collections;
import java.util.List;

public class ProductInfoResult {
    public List<ProductInfo> getProductInfoList() {
        return Collections.emptyList();
    }
}
