/*
 * Adds no members, so all behavior comes from AbsWXPayCallbackActivity under this package path.
 */
package com.teldarex.android.biaoxun.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
