package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakefacer.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooserActivityTest {
	static final List<String> PICTURES = Arrays.asList("/sdcard/shakeface/a.png", "/sdcard/shakeface/b.png");
	private Activity from;

	@Before
	public void setUp() {
		TestSupport.freshRepository();
		// A plain activity to share from, so intents it starts can be read from its shadow.
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** An app on the device that takes several pictures at once. */
	static void install(String packageName, String label) {
		ActivityInfo info = new ActivityInfo();
		info.packageName = packageName;
		info.name = packageName + ".ShareActivity";
		info.nonLocalizedLabel = label;
		info.exported = true;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// Adds the activity to the package manager and maps the multi-image send intent to it, so
		// a query for that intent returns this app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
		ResolveInfo resolve = new ResolveInfo();
		resolve.activityInfo = info;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), resolve);
	}

	/**
	 * Expects the helper to start ChooserActivity_, then launches it with that same intent.
	 */
	ChooserActivity_ share() throws Exception {
		MultiShareHelper.shareImages(from, from, PICTURES);
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(ChooserActivity_.class.getName(), started.getComponent().getClassName());
		return (ChooserActivity_) TestSupport.launch(started);
	}

	@Test
	public void chooserListsTargetsByLabelAndPickingOneStartsAndRemembersIt() throws Exception {
		// Zeta is installed first, so the alphabetical order in the list must come from sorting by
		// label, not from install order.
		install("com.example.zeta", "Zeta");
		install("com.example.alpha", "Alpha");
		ChooserActivity_ chooser = share();
		ListView list = (ListView) chooser.findViewById(R.id.chooser_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("com.example.alpha", chooser.adapter.getResolveInfo(0).activityInfo.packageName);
		assertEquals("com.example.zeta", chooser.adapter.getResolveInfo(1).activityInfo.packageName);
		for (int i = 0; i < 2; i++) {
			Intent intent = chooser.adapter.intentForPosition(i);
			assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
			ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			assertEquals(Arrays.asList(Uri.parse("file:///sdcard/shakeface/a.png"), Uri.parse("file:///sdcard/shakeface/b.png")), streams);
		}

		// After sorting, position 1 is Zeta.
		list.performItemClick(list.getChildAt(1), 1, 1);
		TestSupport.settle();
		Intent started = shadowOf(chooser).getNextStartedActivity();
		assertEquals("com.example.zeta", started.getComponent().getPackageName());
		assertTrue(chooser.isFinishing());
		String history = RuntimeEnvironment.getApplication().getSharedPreferences("shakeface", 0).getString("send.history", "");
		assertEquals("com.example.zeta", new JSONArray(history).getString(0));
		// The "send" preference holds the first picture's path.
		assertEquals(PICTURES.get(0), RuntimeEnvironment.getApplication().getSharedPreferences("shakeface", 0).getString("send", ""));
	}

	@Test
	public void nothingOpensWithoutTargetsAndCancelStartsNothing() throws Exception {
		// No app handles the intent yet, so the helper starts no chooser.
		MultiShareHelper.shareImages(from, from, PICTURES);
		assertNull(shadowOf(from).getNextStartedActivity());

		install("com.example.alpha", "Alpha");
		// Even a single target goes through the chooser, as share() asserts.
		ChooserActivity_ chooser = share();
		chooser.findViewById(R.id.chooser_cancel).performClick();
		assertTrue(chooser.isFinishing());
		assertNull(shadowOf(chooser).getNextStartedActivity());
	}
}
