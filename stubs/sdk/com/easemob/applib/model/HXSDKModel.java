// Stand-in for the settings model of Easemob's demo helper: com.easemob.applib.model.HXSDKModel.
package com.easemob.applib.model;

public class HXSDKModel {

    private boolean settingMsgSound = true;
    private boolean settingMsgVibrate = true;

    public void setSettingMsgSound(boolean paramBoolean) {
        settingMsgSound = paramBoolean;
    }

    public void setSettingMsgVibrate(boolean paramBoolean) {
        settingMsgVibrate = paramBoolean;
    }
}
