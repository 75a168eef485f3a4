/*
 * Binds and unbinds the views of one message-list row for MessageListAdapter.ViewHolder. inject
 * looks up each of seven ids in the row view given as source and casts it into the matching holder
 * field, and reset sets the same seven fields back to null.
 */
package com.telrevex.housenice.activity.fragment.home.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MessageListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails, naming the quoted field in its error, when an id is absent from the
   * layout. Every id listed here must therefore exist in the row layout, or the holder constructor
   * throws.
   */
  public static void inject(ButterKnife.Finder finder, final MessageListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    target.unreadMsgNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_state, "field 'msgState'");
    target.msgState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_layout, "field 'listItemLayout'");
    target.listItemLayout = (LinearLayout) view;
  }

  public static void reset(MessageListAdapter.ViewHolder target) {
    target.avatar = null;
    target.unreadMsgNumber = null;
    target.name = null;
    target.time = null;
    target.msgState = null;
    target.message = null;
    target.listItemLayout = null;
  }
}
