/*
 * A popup panel with three buttons: send a web page to a WeChat chat, post a web page to the
 * WeChat timeline, or copy a text to the clipboard. The constructor inflates the layout, wires
 * each button to performShare with one of the WEIXIN constants, and then registers the app id with
 * the WeChat SDK. Callers fill the share fields through the setters before showing the panel,
 * because performShare reads them only when a button is tapped. Every path first checks that
 * WeChat is installed.
 */
package com.telrevex.housenice.activity.popularize;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class CustomShareBoard extends PopupWindow {

    private Context mContext;

    private SharedPreferences abSharedPreferences = null;

    /**
     * Assigned only in registerToWx. performShare uses it both for the install check and to send
     * the request.
     */
    private IWXAPI api;

    // 微信好友分享
    // 微信好友分享标题
    private String shareFriendsTitle = "";
    // 微信好友分享的描述
    private String shareFriendsDescription = "";
    // 微信好友分享的缩略图
    private Bitmap shareFriendsPath = null;
    // 微信好友分享的网页地址
    private String shareFriendsWebUrl = "";

    // 微信朋友圈分享
    // 微信朋友圈分享标题
    private String shareFriendsQuanTitle = "";
    // 微信朋友圈分享的描述
    private String shareFriendsQuanDescription = "";
    // 微信朋友圈分享的网页地址
    private String shareFriendsQuanWebUrl = "";

    // 分享口令
    // 分享口令的描述
    private String shareCutDescription = "";

    /**
     * performShare compares these with ==. 0 selects a chat share, 1 the timeline and 2 a
     * clipboard copy; any other value does nothing.
     */
    public static int WEIXIN = 0;
    public static int WEIXIN_CIRCLE = 1;
    public static int WEIXIN_CUT = 2;

    /**
     * registerToWx must run here, since api stays null until it does and performShare would then
     * throw.
     */
    public CustomShareBoard(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
        registerToWx();
    }

    private void registerToWx() {
        api = WXAPIFactory.createWXAPI(mContext, FNConfig.WXappId, true);
        api.registerApp(FNConfig.WXappId);
    }

    private void initView(final Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.custom_board, null);
        view.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performShare(WEIXIN);
            }
        });
        view.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performShare(WEIXIN_CIRCLE);
            }
        });
        view.findViewById(R.id.wechat_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performShare(WEIXIN_CUT);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background together with focusable lets the popup close on an outside touch
        // or the back key; without a background PopupWindow may not dismiss that way.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);

    }

    /**
     * Shares run synchronously from the click. Only the two WeChat sends dismiss the popup; the
     * clipboard copy leaves it open. Any exception is caught, logged and not reported to the user.
     */
    private void performShare(int flag) {
        try {
            if (!api.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // The copy still needs WeChat to be installed, because the install check runs
                // first for all three buttons.
                if (flag == WEIXIN_CUT) {// 赋值到剪切粘贴
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setText(shareCutDescription);
                    Toast.makeText(mContext, "分享内容已复制到粘贴板", Toast.LENGTH_SHORT).show();
                } else if (flag == WEIXIN_CIRCLE) {
                    // ----------------分享图文------------------
                    WXWebpageObject webObj = new WXWebpageObject();
                    webObj.webpageUrl = shareFriendsQuanWebUrl;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = webObj;
                    // The description is folded into the title: title "A" and description "B" give
                    // the title "A推荐：B".
                    msg.title = shareFriendsQuanTitle + "推荐：" + shareFriendsQuanDescription;
                    msg.description = shareFriendsQuanDescription;
                    msg.setThumbImage(shareFriendsPath);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds gives each request its own transaction id.
                    // Two sends in the same millisecond would share one.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // WXSceneTimeline posts to the timeline; the chat branch below uses
                    // WXSceneSession for a single conversation.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);// 发送命令到微信
                    dismiss();
                } else if (flag == WEIXIN) {
                    // ----------------分享图文------------------
                    WXWebpageObject webObj = new WXWebpageObject();
                    webObj.webpageUrl = shareFriendsWebUrl;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = webObj;
                    msg.title = shareFriendsTitle;
                    msg.description = shareFriendsDescription;
                    msg.setThumbImage(shareFriendsPath);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);// 发送命令到微信
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("微信分享", "获取资源ID失败");
        }
    }

    public String getShareFriendsTitle() {
        return shareFriendsTitle;
    }

    public void setShareFriendsTitle(String shareFriendsTitle) {
        this.shareFriendsTitle = shareFriendsTitle;
    }

    public String getShareFriendsDescription() {
        return shareFriendsDescription;
    }

    public void setShareFriendsDescription(String shareFriendsDescription) {
        this.shareFriendsDescription = shareFriendsDescription;
    }

    public Bitmap getShareFriendsPath() {
        return shareFriendsPath;
    }

    public void setShareFriendsPath(Bitmap shareFriendsPath) {
        this.shareFriendsPath = shareFriendsPath;
    }

    public String getShareFriendsWebUrl() {
        return shareFriendsWebUrl;
    }

    public void setShareFriendsWebUrl(String shareFriendsWebUrl) {
        this.shareFriendsWebUrl = shareFriendsWebUrl;
    }

    public String getShareFriendsQuanTitle() {
        return shareFriendsQuanTitle;
    }

    public void setShareFriendsQuanTitle(String shareFriendsQuanTitle) {
        this.shareFriendsQuanTitle = shareFriendsQuanTitle;
    }

    public String getShareFriendsQuanWebUrl() {
        return shareFriendsQuanWebUrl;
    }

    public void setShareFriendsQuanWebUrl(String shareFriendsQuanWebUrl) {
        this.shareFriendsQuanWebUrl = shareFriendsQuanWebUrl;
    }

    public String getShareCutDescription() {
        return shareCutDescription;
    }

    public void setShareCutDescription(String shareCutDescription) {
        this.shareCutDescription = shareCutDescription;
    }

    public String getShareFriendsQuanDescription() {
        return shareFriendsQuanDescription;
    }

    public void setShareFriendsQuanDescription(String shareFriendsQuanDescription) {
        this.shareFriendsQuanDescription = shareFriendsQuanDescription;
    }
}
