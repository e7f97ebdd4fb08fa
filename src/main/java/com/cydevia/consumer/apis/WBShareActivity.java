/*
 * Inherits all Weibo share callback handling from Umeng's WBShareCallBackActivity unchanged.
 */
package com.cydevia.consumer.apis;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
