// Stand-in for Umeng update SDK: com.umeng.update.UpdateConfig.
package com.umeng.update;

public class UpdateConfig {

    /** The stand-in writes no debug log. */
    public static void setDebug(boolean debug) {
    }
}
