// Stand-in for Umeng update SDK: com.umeng.update.UpdateResponse, the latest version and where its
// package is.
package com.umeng.update;

public class UpdateResponse {

    public String version;
    public String path;
}
