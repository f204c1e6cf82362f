/*
 * Exposes ZSEntryActivity unchanged under the WXEntryActivity class name.
 */
package com.zalvaza.dtxcr.wxapi;

import com.zalvaza.third.weixin.ZSEntryActivity;

public class WXEntryActivity extends ZSEntryActivity {

}
