/*
 * Adds no members, so all behavior comes from AbsWXCallbackActivity under this package path.
 */
package com.teldarex.android.biaoxun.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
