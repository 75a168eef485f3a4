/*
 * Extends BaseRes with four update fields: an integer version number, a size string, an update-now
 * flag and an address string. These setters return void, unlike the chaining setters in the other
 * model classes.
 */
package ab.net.model;

import ab.net.response.BaseRes;

/**
 * App 更新的信息获得与保存
 */
public class UpdateInterface extends BaseRes {

    private static final long serialVersionUID = 1L;

    private int VersionName = 0;

    private String VersionSize = "";
    /**
     * Defaults to true, so an instance whose flag is never set reports true.
     */
    private boolean UpdateNow = true;
    private String VersionAddress = "";

    public int getVersionName() {
        return VersionName;
    }

    public void setVersionName(int versionName) {
        VersionName = versionName;
    }

    public String getVersionSize() {
        return VersionSize;
    }

    public void setVersionSize(String versionSize) {
        VersionSize = versionSize;
    }

    public boolean isUpdateNow() {
        return UpdateNow;
    }

    public void setUpdateNow(boolean updateNow) {
        UpdateNow = updateNow;
    }

    public String getVersionAddress() {
        return VersionAddress;
    }

    public void setVersionAddress(String versionAddress) {
        VersionAddress = versionAddress;
    }

    /**
     * Returns the constant 1L, the same value as serialVersionUID declared above.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

}
