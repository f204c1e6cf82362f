/*
 * Shares a webpage link through WeChat when run. It builds a message with the link, title and
 * description, and attaches a thumbnail taken from thumbPath, or else the launcher icon. It then
 * sends the message through WechatHolder.api with the given transaction, scene and user open id.
 * The constructor sets each field once, and run only reads them.
 */
package com.zalvaza.sdk.wechat;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class WechatShareTask implements Runnable {

    public WechatShareTask(String url, String title, String description, String thumbPath, Activity activity, String transaction, int scene, String userOpenId) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbPath = thumbPath;
        this.activity = activity;
        this.transaction = transaction;
        this.scene = scene;
        this.userOpenId = userOpenId;
    }

    @Override
    public void run() {
        WXWebpageObject webDataObj = new WXWebpageObject();
        webDataObj.webpageUrl = this.url;

        WXMediaMessage msg = new WXMediaMessage(webDataObj);
        msg.title = this.title;
        msg.description = this.description;
        byte[] thumbData = null;
        // A thumbnail is built only when thumbPath is non-empty, names an existing file and
        // decodes; otherwise thumbData stays null and the icon below is used.
        if (!TextUtils.isEmpty(thumbPath) &&  new java.io.File(this.thumbPath).exists() ) {
                Bitmap bitmap = BitmapFactory.decodeFile(thumbPath);
                if (bitmap != null) {
                    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
                    // The first pass is PNG. While the output is over 32 KB, it is rewritten as
                    // JPEG at qualities 100, 90, ... down to 20. The loop stops when quality reaches 10,
                    // so 20 is the lowest quality tried.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    int quality = 100;
                    while (baos.toByteArray().length > 32 * 1024) {
                        // 数据大于32KB时继续降低质量压缩
                        if (quality == 10) {
                            // 质量降到10时停止压缩
                            break;
                        }
                        baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality -= 10;
                    }
                    // The bitmap is recycled after its bytes are already in baos, which the next
                    // line reads.
                    bitmap.recycle();
                    // If even quality 20 leaves more than 32 KB, that last JPEG is used as it is.
                    thumbData = baos.toByteArray();
                }

        }

        // 如果无图片，设置默认的icon
        if (thumbData == null) {
            Resources resources = this.activity.getResources();
            Bitmap icon = BitmapFactory.decodeResource(resources, com.zalvaza.sdk.R.mipmap.ic_launcher);
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            // The fallback icon is written as PNG at full quality, with no size reduction.
            icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
            icon.recycle();
            thumbData = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.transaction;
        req.message = msg;
        // scene picks the WeChat destination and is passed through unchanged.
        req.scene = scene;
        req.userOpenId = this.userOpenId;
        // WechatHolder.api must already be set before run is called, or this throws
        // NullPointerException.
        WechatHolder.api.sendReq(req);
    }

    public final String url;
    public final String title;
    public final String description;
    public final String thumbPath;
    public final Activity activity;
    public final String transaction;
    public final String userOpenId;

    public final int scene;

}
