// Stand-in for Huawei HMS IAP (not served by the registry): the result type of a consume call (the stand-in's call
// always fails, so none is made).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
