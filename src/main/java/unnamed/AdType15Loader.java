/*
 * Adds no behaviour to AdLoaderBase; it is a distinct class, so loaders are told apart by getClass
 * alone.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Loader for ad type 15.
 */
public class AdType15Loader extends AdLoaderBase {

	/**
	 * Passes all six values up unchanged.
	 */
	public AdType15Loader(Context context, AdSourceConfig source, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadListener adLoadListener, AdShowListener adShowListener, String requestId) {
		super(context, source, positionConfigItem, adLoadListener, adShowListener, requestId);
	}
}
