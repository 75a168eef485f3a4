// Stand-in for Easemob chat SDK 2.x: com.easemob.EMEventListener.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
