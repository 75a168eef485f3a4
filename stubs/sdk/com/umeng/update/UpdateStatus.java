// Stand-in for Umeng update SDK: com.umeng.update.UpdateStatus, the outcome of a check.
package com.umeng.update;

public class UpdateStatus {

    public static final int Yes = 0;
    public static final int No = 1;
    public static final int Timeout = 3;
}
