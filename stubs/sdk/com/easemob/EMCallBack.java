// Stand-in for Easemob chat SDK 2.x: com.easemob.EMCallBack (the result of a login or a send).
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
