/*
 * Pins down which loader class the factory returns for each ad type, and that the loader keeps
 * every argument by identity. Also checks that it returns null, rather than throwing, when no
 * loader fits.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;

public class AdLoaderFactoryTest {

	/**
	 * A wrapper with no base context is enough, since the loader only stores it.
	 */
	private final Context context = new ContextWrapper(null);

	private final AdSourceConfig source = new AdSourceConfig(TextHelper.decode("BD0t"));

	/**
	 * Empty anonymous instances, so assertSame can tell which object a loader kept.
	 */
	private final AdLoadListener loadListener = new AdLoadListener() {
	};

	private final AdShowListener showListener = new AdShowListener() {
	};

	private static PositionConfigBean.PositionConfigItem item(int adType) {
		PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
		item.setAdType(adType);
		return item;
	}

	@Test
	public void createsTheLoaderOfTheItemsAdType() {
		Class<?>[] expected = { AdType1Loader.class, AdType12Loader.class, AdType29Loader.class };
		int[] types = { 1, 12, 29 };
		for (int i = 0; i < types.length; i++) {
			PositionConfigBean.PositionConfigItem item = item(types[i]);
			// A distinct id per round, so a request id left over from an earlier loader would fail
			// the check.
			String requestId = "request-" + i;
			AdLoaderBase loader = (AdLoaderBase) AdLoaderFactory.create(context, source, item, loadListener, showListener, requestId);
			assertSame(expected[i], loader.getClass());
			assertSame(context, loader.context);
			assertSame(source, loader.source);
			assertSame(item, loader.positionConfigItem);
			assertSame(loadListener, loader.adLoadListener);
			assertSame(showListener, loader.adShowListener);
			assertSame(requestId, loader.requestId);
		}
	}

	@Test
	public void givesNullWithoutALoader() {
		// Null for an unmapped ad type (3), a missing item, a missing source, and a source of an
		// unknown type.
		assertNull(AdLoaderFactory.create(context, source, item(3), loadListener, showListener, "r"));
		assertNull(AdLoaderFactory.create(context, source, null, loadListener, showListener, "r"));
		assertNull(AdLoaderFactory.create(context, null, item(1), loadListener, showListener, "r"));
		assertNull(AdLoaderFactory.create(context, new AdSourceConfig("other"), item(1), loadListener, showListener, "r"));
	}
}
