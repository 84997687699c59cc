/*
 * Checks three small parts on their own. The render view must measure as its resolution policy
 * says. A blank texture source and its deep copy must keep their size. Ad networks must sort by
 * priority. Only the first test starts the game, to get the view and the engine.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.view.View.MeasureSpec;

import com.zaldaren.PandasBattleBaseball.andengine.CustomRelaitiveResolutionPolicy;
import com.zaldaren.PandasBattleBaseball.andengine.CustomRenderSurfaceView;
import com.zaldaren.PandasBattleBaseball.andengine.CustomTextureSource;
import com.zaldaren.adhandler.obj.Adnetwork;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The render surface's sizing and the small public pieces. */
@RunWith(RobolectricTestRunner.class)
public class PublicPiecesTest {

	@Test
	public void theRenderViewMeasuresAsItsPolicySays() {
		final Player player = Player.start();
		final CustomRenderSurfaceView view = (CustomRenderSurfaceView) player.activity().findViewById(R.id.andengine_render);
		// After start the render view measures the full 800x480 camera.
		assertEquals(800, view.getMeasuredWidth());
		assertEquals(480, view.getMeasuredHeight());

		// With a policy built from 0.5 and 2, exact specs of 801 by 100 must measure 400 by 200,
		// and an AT_MOST width spec must throw IllegalStateException.
		view.setRenderer(PandasBattleBaseball.pEngine, new CustomRelaitiveResolutionPolicy(0.5f, 2));
		view.measure(MeasureSpec.makeMeasureSpec(801, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		assertEquals(400, view.getMeasuredWidth());
		assertEquals(200, view.getMeasuredHeight());
		assertThrows(IllegalStateException.class, () -> view.measure(
				MeasureSpec.makeMeasureSpec(801, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)));
	}

	@Test
	public void aBlankTextureSourceAndItsCopyKeepTheirSize() {
		// The 64x32 source is deep-copied, and the copy's bitmap must keep that size. Pixel (10,
		// 10) must be 0, which in ARGB_8888 is fully transparent.
		final CustomTextureSource copy = (CustomTextureSource) new CustomTextureSource(64, 32).deepCopy();
		final Bitmap bitmap = copy.onLoadBitmap(Bitmap.Config.ARGB_8888);
		assertEquals(64, bitmap.getWidth());
		assertEquals(32, bitmap.getHeight());
		assertEquals(0, bitmap.getPixel(10, 10));
	}

	@Test
	public void adNetworksSortByPriority() {
		// Priorities 3, 1, 2, 1 must sort to 1, 1, 2, 3, with the duplicates allowed side by side.
		// Arrays.sort needs Adnetwork to be Comparable.
		final Adnetwork[] networks = {network(3), network(1), network(2), network(1)};
		Arrays.sort(networks);
		assertEquals(1, networks[0].priority);
		assertEquals(1, networks[1].priority);
		assertEquals(3, networks[3].priority);
	}

	private static Adnetwork network(final int priority) {
		final Adnetwork network = new Adnetwork();
		network.priority = priority;
		return network;
	}
}
