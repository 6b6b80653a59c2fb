/*
 * Sends WeChat-style results into the two wxapi entries and checks what each entry hands on and
 * that it closes. The results go through WeChatExample, which uses the OpenSDK's sending path and
 * reads the handed-on lines back from the log. A login code, a pay result, and an intent built
 * without WeChat's sending step are each checked, and every case expects the entry to finish.
 */
package com.teldarex.android.biaoxun.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntriesTest {

    @Test
    public void loginCodeReachesHandOffAndEntryCloses() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = "state-1";
        // sendToApp sends through MMessageActV2, as WeChat does, so the intent carries what the
        // SDK expects from WeChat.
        Activity entry = WeChatExample.sendToApp(resp, WXEntryActivity.class);

        List<String> handedOn = WeChatExample.handedOn();
        // Exactly one line is expected, which holds because Robolectric clears ShadowLog between
        // tests, so lines from the other tests are not counted.
        assertEquals(1, handedOn.size());
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_sendauth_resp_token=code-1"));
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_sendauth_resp_state=state-1"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payResultReachesHandOffAndEntryCloses() throws Exception {
        PayResp resp = new PayResp();
        // A nonzero errCode shows that a failed or cancelled payment is handed on too, with its
        // code unchanged.
        resp.errCode = -2;
        resp.prepayId = "prepay-1";
        resp.extData = "order-1";
        Activity entry = WeChatExample.sendToApp(resp, WXPayEntryActivity.class);

        List<String> handedOn = WeChatExample.handedOn();
        assertEquals(1, handedOn.size());
        // This is the command type that the PayResp writes into its bundle; seeing it shows the
        // SDK parsed the intent as a pay result.
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_command_type=5"));
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_baseresp_errcode=-2"));
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_payresp_prepayid=prepay-1"));
        assertTrue(handedOn.get(0), handedOn.get(0).contains("_wxapi_payresp_extdata=order-1"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void intentNotFromWeChatHandsOnNothingAndEntryCloses() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-2";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The extras hold only the response bundle, with no WeChat token and no MMessageActV2
        // send, so the test expects the SDK to pass over the intent and call neither onReq nor
        // onResp.
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle);
        Activity entry = WeChatExample.start(intent);

        assertEquals(Collections.emptyList(), WeChatExample.handedOn());
        // The entry must close even when nothing was handed on, since finish follows handleIntent
        // whatever the SDK did.
        assertTrue(entry.isFinishing());
    }
}
