/*
 * Shares one or more image files by building a separate send intent for each activity that can
 * take them, then handing that list to ChooserActivity_ for the user to pick from. shareImages
 * finds the targets with a query intent from createShareIntent. It fills a fresh copy for each
 * target with default text and file URIs, and logs an event once the chooser is started.
 */
package com.jalnenex.shakeface.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.jalnenex.shakeface.util.AnalyticsUtils;
import com.jalnenex.shakeface.util.UriUtils;
import com.jalnenex.shakefacer.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiShareHelper {
	public static void shareImages (Context context, Activity activity, 
			List<String> imagePaths) {
		int numOfShares = imagePaths.size();
		// No paths means nothing to share, and createShareIntent needs at least one.
		if (numOfShares == 0) return;
		Intent intent = createShareIntent(numOfShares);
		// Poll the target for sharing, either activity or service
		List<Intent> shareIntents = new ArrayList<Intent>();
		PackageManager pkManager = activity.getPackageManager();
		List<ResolveInfo> resolves = pkManager.queryIntentActivities(intent, 0);
		if (!resolves.isEmpty()) {
			for (ResolveInfo info : resolves) {
				Intent shareIntent = createShareIntent (numOfShares);
	        	shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_message_default));
				// Three paths become a three-element Uri list under EXTRA_STREAM for
				// SEND_MULTIPLE, while a single path becomes one Uri for SEND.
				if (imagePaths.size() > 1) {
					ArrayList<Uri> uris = new ArrayList<Uri>();
					for (String path : imagePaths) {
						uris.add(Uri.parse(UriUtils.toFileUri(path)));
					}
					shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				} else if (imagePaths.size() == 1){
					Uri uri = Uri.parse(UriUtils.toFileUri(imagePaths.get(0)));
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				}
	            // Each copy is pinned to its own component, so choosing it launches that target
	            // directly.
	            shareIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
				shareIntents.add(shareIntent);
			}
		} else {
			// When no installed activity can take the images, nothing is shown and no event is
			// logged.
			return;
		}

		Intent chooser = new Intent(activity, ChooserActivity_.class);
		// The prepared intents go to the chooser as a Parcelable array under
		// EXTRA_INITIAL_INTENTS.
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[0]));
		activity.startActivity(chooser);
		activity.overridePendingTransition(R.anim.menu_slide_in_right, R.anim.fade_out);

		AnalyticsUtils.logEvent("EDITOR_SHARE_FACE", "");
	}
	/**
	 * Picks SEND_MULTIPLE for two or more images and SEND for exactly one. Callers must pass at
	 * least one, which shareImages checks first.
	 */
	private static Intent createShareIntent (int numOfShares) {
		Intent shareIntent = null;
		if (numOfShares > 1) {
			shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		} else if (numOfShares == 1) {
			shareIntent = new Intent(Intent.ACTION_SEND);
		}
		shareIntent.setType("image/*");
		return shareIntent;
	}
}
