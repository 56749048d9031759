/*
 * Handles callbacks from the GeTui push SDK. Most callbacks only log. The client id is saved in
 * preferences, and a notification whose title contains 接单 starts playback through SpeakerHelper.
 * Transmitted payload messages are formatted into a local string, and nothing else is done with
 * them.
 */
package com.elnelia.domesticplatform.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.common.util.log.LogUtils2;
import com.blankj.utilcode.util.SPUtils;
import lib.media.audio.engine.voice.SpeakerHelper;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 接收透传消息<br> onReceiveClientId 接收 cid <br>onReceiveOnlineState cid
 * 离线上线通知 <br> onReceiveCommandResult 各种事件处理回执 <br>
 */

public class GeTuiIntentService extends GTIntentService
{

    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        // 透传数据只拼出内容，暂不处理
        String data = "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\nplayload = " + new String(msg.getPayload());
    }



    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils2.i("个推clientId:" + clientid);
        // Saved in the default SPUtils store under the key "geTuiClientId". Each new id overwrites
        // the one saved before it.
        SPUtils.getInstance().put("geTuiClientId",clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils2.i("个推离线上线：" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils2.i("个推回执：" + cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils2.i("个推通知到达："+msg.toString());
        // isEmpty runs first so a null title never reaches contains(). A title without 接单 is only
        // logged.
        if(!TextUtils.isEmpty(msg.getTitle()) && msg.getTitle().contains("接单")){
            // A fresh getInstance call is made on each matching arrival, with the callback's
            // context. Nothing about the speaker is kept in this service.
            SpeakerHelper speaker = SpeakerHelper.getInstance(context);
            speaker.play();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils2.i("个推点击通知："+msg.toString());
    }
}
