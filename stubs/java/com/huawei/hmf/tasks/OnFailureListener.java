// Stand-in for Huawei HMF tasks (not served by the registry): the failure callback of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
