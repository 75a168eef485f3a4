// Stand-in for the notifier of Easemob's demo helper (com.easemob.applib.controller): the real one
// posts new-message notices while the app is in the background, and reset() clears them when a screen
// comes to the front. The stand-in posts none, so there is nothing to clear.
package com.easemob.applib.controller;

public class HXNotifier {

    public void reset() {
    }
}
