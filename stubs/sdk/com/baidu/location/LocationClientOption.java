// Stand-in for Baidu location SDK: com.baidu.location.LocationClientOption. Only the scan span
// matters to the stand-in device; the fixes it gives are already in bd09ll, with no address.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; under 1000 gives one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
