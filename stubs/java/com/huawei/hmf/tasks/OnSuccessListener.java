// Stand-in for Huawei HMF tasks (not served by the registry): the success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
