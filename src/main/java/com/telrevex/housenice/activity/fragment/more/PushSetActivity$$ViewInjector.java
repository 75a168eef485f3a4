/*
 * Binds the views of PushSetActivity's layout to its fields, wires the settings rows to click
 * handlers, and later clears those fields. inject looks up each id in source through the
 * ButterKnife Finder, casts the result to the field's declared type and stores it on target. Each
 * of the seven RelativeLayout rows also gets an OnClickListener that forwards every click to the
 * matching PushSetActivity method. reset sets every field that inject assigned back to null.
 * inject must run once the content holding these ids exists, because every lookup is required.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class PushSetActivity$$ViewInjector {
  /**
   * Fields and handler methods are reached by direct access from this same package, so none of
   * them may be private in PushSetActivity. target is final so the anonymous listeners below can
   * capture it. Every lookup is required: a missing id stops inject with an error that quotes the
   * description string, and a view of another type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.more.PushSetActivity target, Object source) {
    // One local is reused for every lookup; each result is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    // The close and open icons come in seven pairs, fourteen views in all. PushSetActivity shows
    // one icon of each pair at a time to mark a setting off or on.
    view = finder.findRequiredView(source, R.id.iv_switch_close_notification, "field 'ivSwitchCloseNotification'");
    target.ivSwitchCloseNotification = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_voice, "field 'ivSwitchCloseVoice'");
    target.ivSwitchCloseVoice = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_shake, "field 'ivSwitchCloseShake'");
    target.ivSwitchCloseShake = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_adjustPrice, "field 'ivSwitchCloseAdjustPrice'");
    target.ivSwitchCloseAdjustPrice = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_deal, "field 'ivSwitchCloseDeal'");
    target.ivSwitchCloseDeal = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_newHouse, "field 'ivSwitchCloseNewHouse'");
    target.ivSwitchCloseNewHouse = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_close_chatMsg, "field 'ivSwitchCloseChatMsg'");
    target.ivSwitchCloseChatMsg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_notification, "field 'ivSwitchOpenNotification'");
    target.ivSwitchOpenNotification = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_voice, "field 'ivSwitchOpenVoice'");
    target.ivSwitchOpenVoice = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_shake, "field 'ivSwitchOpenShake'");
    target.ivSwitchOpenShake = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_adjustPrice, "field 'ivSwitchOpenAdjustPrice'");
    target.ivSwitchOpenAdjustPrice = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_deal, "field 'ivSwitchOpenDeal'");
    target.ivSwitchOpenDeal = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_newHouse, "field 'ivSwitchOpenNewHouse'");
    target.ivSwitchOpenNewHouse = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_switch_open_chatMsg, "field 'ivSwitchOpenChatMsg'");
    target.ivSwitchOpenChatMsg = (android.widget.ImageView) view;
    // The description names both the field and the click method, so a missing row reports both
    // bindings. After the field is set, the same view gets a listener that calls setNotification
    // on target.
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlNotification, "field 'houseFragmentMeSettingsRlNotification' and method 'setNotification'");
    target.houseFragmentMeSettingsRlNotification = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        // The clicked view p0 is ignored, because every row handler in PushSetActivity takes no
        // arguments.
        @Override public void onClick(
          android.view.View p0
        ) {
          target.setNotification();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlVoice, "field 'houseFragmentMeSettingsRlVoice' and method 'setVoice'");
    target.houseFragmentMeSettingsRlVoice = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.setVoice();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlShake, "field 'houseFragmentMeSettingsRlShake' and method 'setShake'");
    target.houseFragmentMeSettingsRlShake = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.setShake();
        }
      });
    // The id rlAdjustPrice is bound to the field houseFragmentMeSettingsRlDjustPrice. This line is
    // the only link between the two names, so renaming either one means changing it here too.
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlAdjustPrice, "field 'houseFragmentMeSettingsRlDjustPrice' and method 'adjustPrice'");
    target.houseFragmentMeSettingsRlDjustPrice = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.adjustPrice();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlDeal, "field 'houseFragmentMeSettingsRlDeal' and method 'dealHouse'");
    target.houseFragmentMeSettingsRlDeal = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.dealHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlNewHouse, "field 'houseFragmentMeSettingsRlNewHouse' and method 'newHouse'");
    target.houseFragmentMeSettingsRlNewHouse = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.newHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_settings_rlChatMsg, "field 'houseFragmentMeSettingsRlChatMsg' and method 'chatMsg'");
    target.houseFragmentMeSettingsRlChatMsg = (android.widget.RelativeLayout) view;
    ((android.widget.RelativeLayout) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.chatMsg();
        }
      });
  }

  /**
   * Nulls the 23 fields that inject assigns and leaves the click listeners set on the views. After
   * this, any code in target that dereferences these fields throws NullPointerException until
   * inject runs again.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.more.PushSetActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.ivSwitchCloseNotification = null;
    target.ivSwitchCloseVoice = null;
    target.ivSwitchCloseShake = null;
    target.ivSwitchCloseAdjustPrice = null;
    target.ivSwitchCloseDeal = null;
    target.ivSwitchCloseNewHouse = null;
    target.ivSwitchCloseChatMsg = null;
    target.ivSwitchOpenNotification = null;
    target.ivSwitchOpenVoice = null;
    target.ivSwitchOpenShake = null;
    target.ivSwitchOpenAdjustPrice = null;
    target.ivSwitchOpenDeal = null;
    target.ivSwitchOpenNewHouse = null;
    target.ivSwitchOpenChatMsg = null;
    target.houseFragmentMeSettingsRlNotification = null;
    target.houseFragmentMeSettingsRlVoice = null;
    target.houseFragmentMeSettingsRlShake = null;
    target.houseFragmentMeSettingsRlDjustPrice = null;
    target.houseFragmentMeSettingsRlDeal = null;
    target.houseFragmentMeSettingsRlNewHouse = null;
    target.houseFragmentMeSettingsRlChatMsg = null;
  }
}
