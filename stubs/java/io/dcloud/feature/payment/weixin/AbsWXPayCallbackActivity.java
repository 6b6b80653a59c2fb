/*
 * Stand-in for the app framework's WeChat Pay callback base class, which no registry serves.
 * The OpenSDK parses WeChat Pay's intent into a PayResp (type, errCode, errStr, prepayId, extData),
 * which is handed on, and the activity closed, as in AbsWXCallbackActivity.
 */
package io.dcloud.feature.payment.weixin;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
