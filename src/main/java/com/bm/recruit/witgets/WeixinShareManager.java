/*
 * Shares a web page link through the WeChat SDK. It creates the API handle and stops with a toast
 * if the app is not installed. Otherwise it registers the app id and sends a message whose media
 * object is the URL, with title and des as its title and description. Any exception along the way
 * is caught and printed, so callers get no failure signal.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinShareManager {
    public void shareToWeiXinFriends(Context context, String url, String des, String title, String bitmap) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if(!api.isWXAppInstalled()){
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                toast.show();
                // The toast is also handed to VdsAgent after being shown.
                VdsAgent.showToast(toast);
                return;
            }
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject localWXWebpageObject = new WXWebpageObject(url);

            WXTextObject localWXTextObjectlocalWXTextObject = new WXTextObject();
            localWXTextObjectlocalWXTextObject.text = des;

            final WXMediaMessage localWXMediaMessage = new WXMediaMessage();
            localWXMediaMessage.mediaObject = localWXWebpageObject;
            localWXMediaMessage.title = title;
            localWXMediaMessage.description = des;

            // 构造一个Req
            SendMessageToWX.Req localReq = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            localReq.transaction = String.valueOf(System.currentTimeMillis());
            localReq.message = localWXMediaMessage;
            localReq.scene = 0;
            // 调用api接口发送数据到微信
            api.sendReq(localReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
