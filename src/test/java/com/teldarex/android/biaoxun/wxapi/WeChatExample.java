/*
 * Plays WeChat's side for a login and a payment and prints what each entry handed on and whether
 * it closed. Its static helpers are also used by WeChatEntriesTest. sendToApp builds the OpenSDK
 * message, lets MMessageActV2 produce the intent, and passes the intent Robolectric recorded to
 * start. start runs the entry's onCreate. handedOn then reads the lines the entry logged under
 * AbsWXCallbackActivity.TAG. NAME_ASCENDING makes login print before payment.
 */
package com.teldarex.android.biaoxun.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.teldarex.android.biaoxun.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Does WeChat's part: sends a result to the app's entry the way the WeChat app does, and prints
 * what the entry handed on and whether it closed. Run with: mvn -q test -Dtest=WeChatExample
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WeChatExample {

    @Test
    public void login() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "081aBcDe2example";
        resp.state = "login_state_42";
        print(sendToApp(resp, WXEntryActivity.class));
    }

    @Test
    public void payment() throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = "wx20261216prepay0001";
        resp.extData = "order=1001";
        print(sendToApp(resp, WXPayEntryActivity.class));
    }

    /** Sends resp to the entry through the OpenSDK as WeChat does, and starts the activity the sent intent names. */
    static Activity sendToApp(BaseResp resp, Class<? extends Activity> entry) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Without this token the bundle does not read as a message from WeChat;
        // WeChatEntriesTest's third test sends a bundle without it and expects nothing to be
        // handed on.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not launch the activity here; it only records the intent that send
        // started on the application.
        MMessageActV2.send(app, args);
        // getNextStartedActivity takes the recorded intent off the queue; if send started nothing
        // it gives null and start fails on getComponent.
        return start(shadowOf(app).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // The entry class comes from the intent's component rather than the caller's class, so the
        // activity started is the one MMessageActV2 actually addressed; asSubclass throws if that
        // class is not an Activity.
        Class<? extends Activity> entry = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only create() is driven, which is enough because the entry's onCreate handles the intent
        // and calls finish.
        return Robolectric.buildActivity(entry, intent).create().get();
    }

    static List<String> handedOn() {
        List<String> messages = new ArrayList<>();
        // The lines come back in the order they were logged, and only under this tag, so other
        // logging does not show up as handed on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AbsWXCallbackActivity.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void print(Activity entry) {
        // Each call re-reads the whole log for the tag, so the printout shows everything handed on
        // so far in that test.
        System.out.println(entry.getClass().getSimpleName() + " handed on: " + handedOn());
        System.out.println(entry.getClass().getSimpleName() + " closed: " + entry.isFinishing());
    }
}
