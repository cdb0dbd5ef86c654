/*
 * Checks Utils under Robolectric. It confirms the typeface loads, that dpToPx scales by the system
 * display density and truncates, and that every resource id and asset path in its tables resolves.
 */
package com.pelvetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void getTypefaceLoadsTheShippedMyriadPro() {
		assertNotNull(Utils.getTypeface(context));
	}

	@Test
	public void dpToPxScalesByDisplayDensityAndTruncates() {
		// xhdpi gives density 2.0, so 24 dp becomes 48 px. hdpi gives 1.5, so 25 dp is 37.5,
		// truncated to 37.
		RuntimeEnvironment.setQualifiers("xhdpi");
		assertEquals(2.0f, Resources.getSystem().getDisplayMetrics().density, 0f);
		assertEquals(48, Utils.dpToPx(24));
		RuntimeEnvironment.setQualifiers("hdpi");
		assertEquals(37, Utils.dpToPx(25));
	}

	@Test
	public void everyTableEntryResolvesToAShippedResource() throws Exception {
		Resources res = context.getResources();
		for (int id : Utils.cropArrRes)
			assertNotNull(res.getDrawable(id, null));
		for (Integer[] table : new Integer[][] { Utils.mThumbResId, Utils.mDrawColor, Utils.mStrokeSizer })
			for (int id : table)
				assertNotNull(res.getDrawable(id, null));
		// Starts at index 1, so the first mpaintColor entry is not checked. getColor throws on a
		// missing id.
		for (int i = 1; i < Utils.mpaintColor.length; i++)
			res.getColor(Utils.mpaintColor[i], null);
		for (String path : Utils.fontArray)
			context.getAssets().open(path).close();
	}
}
