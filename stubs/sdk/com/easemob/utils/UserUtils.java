// Stand-in for the user helper that Easemob's demo app ships: com.easemob.utils.UserUtils. The demo
// shows a contact's avatar from its own contact list, which this app doesn't keep, so every user
// gets the default avatar.
package com.easemob.utils;

import android.content.Context;
import android.widget.ImageView;

import com.telrevex.housenice.R;

public class UserUtils {

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        imageView.setImageResource(R.mipmap.default_avatar);
    }
}
