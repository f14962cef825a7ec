/*
 * Receives WeChat SDK callbacks, turns login and share results into EventBus posts, and then
 * closes itself. Both onCreate and onNewIntent pass the delivered intent to a newly created API
 * object, with this activity as the handler. That object then calls onReq or onResp.
 */
package com.renmezo.youlan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.util.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页(微信按"包名.wxapi.WXEntryActivity"找它): 授权结果以WxLoginType发出(成功带code, 取消或拒绝带错误码),
 * 分享成功以WxShareType发出, 带分享前MyApplication.setOtherIndex记下的序号.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this callback rather than the one that first launched
        // the activity.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast to SendAuth.Resp happens only for a successful auth command; a share that fails
        // or is cancelled posts nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxLoginType(((SendAuth.Resp) resp).code));
            } else {
                EventBus.getDefault().post(new WxLoginType(resp.errCode));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxShareType(MyApplication.getOtherIndex()));
        }
        // Closes after every response, including types that neither branch matches.
        finish();
    }
}
