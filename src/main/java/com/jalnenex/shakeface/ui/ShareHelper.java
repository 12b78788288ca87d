/*
 * Sends one image straight to a chosen app. The shareType index selects a row in three parallel
 * arrays: the target package, its share activity and its icon. shareImage builds an ACTION_SEND
 * intent for that row, starts it, and returns true only when the launch does not throw.
 */
package com.jalnenex.shakeface.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalnenex.shakeface.util.AnalyticsUtils;
import com.jalnenex.shakefacer.R;

public final class ShareHelper {
	/**
	 * Ten targets; the row order must match shareActivities and shareIcons, which are read with
	 * the same index.
	 */
	static final String shareTargets [][] = {
		{"com.tencent.mm", "0"},
		{"jp.naver.line.android", "0"},
		{"com.kakao.talk", "0"},
		{"com.qzone", "0"},
		{"com.nhn.android.band", "0"},
		{"com.kakao.story", "0"},
		{"com.facebook.katana", "1"},
		{"com.twitter.android", "1"},
		{"com.instagram.android", "1"},
		{"com.sina.weibo", "1"}
	};
	static final String shareActivities [] = {
		"com.tencent.mm.ui.tools.ShareImgUI",
		"jp.naver.line.android.activity.selectchat.SelectChatActivity",
		"com.kakao.talk.activity.SplashActivity",
		"com.qzone.ui.operation.QZonePublishMoodActivity",
		"com.nhn.android.band.SplashActivity",
		"com.kakao.story.ui.activity.SplashActivity",
		"com.facebook.katana.activity.composer.ImplicitShareIntentHandler",
		"com.twitter.android.composer.TextFirstComposerActivity",
		"com.instagram.android.activity.UrlHandlerActivity",
		"com.sina.weibo.EditActivity"
	};
	/**
	 * Icon for each target, at the same index as its package and activity.
	 */
	static final int shareIcons [] = {
			R.drawable.send_wechat,
			R.drawable.send_line,
			R.drawable.send_kakaotalk,
			R.drawable.send_qzone,
			R.drawable.send_band,
			R.drawable.send_kakaostory,
			R.drawable.send_facebook,
			R.drawable.send_twitter,
			R.drawable.send_instagram,
			R.drawable.send_sinaweibo
	};
	static boolean shareImage (Context context, Activity activity, Uri imageUri,
			int shareType) {
		// A shareType outside 0 to 9 throws ArrayIndexOutOfBoundsException here, before any try
		// block.
		String packageName = shareTargets [shareType][0];
		String className = shareActivities [shareType];
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		// Only the entry at index 8 contains that substring past position 0. It is addressed by
		// package alone, so the system picks its activity, and it gets no default text.
		if (shareTargets [shareType][0].indexOf("instagram") > 0) {
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			intent.setPackage(shareTargets [shareType][0]);
		} else {
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM,imageUri);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_message_default));
			// The other targets get the default message and are sent to the exact activity listed
			// in shareActivities.
			intent.setComponent(new ComponentName(packageName, className));
		}
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			// A launch failure, such as the target app not being installed, is reported to the
			// caller as false.
			return false;
		}
		// Analytics errors are swallowed, so a share that already launched still returns true.
		try {
			AnalyticsUtils.logEvent("EDITOR_SHARE_FACE", "");
		} catch (Exception e) {
		}
		return true;
	}
}
