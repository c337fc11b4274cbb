/*
 * Base of every ad-type loader. It stores the context, source, config item, both listeners and
 * request id it is built with, as protected final fields that subclasses and same-package code,
 * such as the factory test, read directly.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A loader for one source and config item, keeping what AdLoaderFactory hands it.
 */
public abstract class AdLoaderBase implements AdLoader {

	protected final Context context;

	protected final AdSourceConfig source;

	protected final PositionConfigBean.PositionConfigItem positionConfigItem;

	protected final AdLoadListener adLoadListener;

	protected final AdShowListener adShowListener;

	protected final String requestId;

	/**
	 * Keeps each argument as given, with no null checks; the example passes a null context and
	 * null listeners.
	 */
	protected AdLoaderBase(Context context, AdSourceConfig source, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadListener adLoadListener, AdShowListener adShowListener, String requestId) {
		this.context = context;
		this.source = source;
		this.positionConfigItem = positionConfigItem;
		this.adLoadListener = adLoadListener;
		this.adShowListener = adShowListener;
		this.requestId = requestId;
	}
}
