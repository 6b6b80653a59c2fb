/*
 * Stand-in for the app framework's WeChat callback base class, which no registry serves.
 * WeChat starts the app's wxapi entries with the result of a login or share, or with a request
 * of its own. This hands that intent to the real WeChat OpenSDK and writes what the SDK parsed
 * to the log under TAG, where the framework would pass it on to its script runtime; then it closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXCallback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        Log.i(TAG, "req " + bundle);
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Log.i(TAG, "resp " + bundle);
    }
}
