/*
 * Builds an ad loader for one ad source and one ad position. create first checks the source's type
 * against a decoded constant. On a match it picks a loader class by the position's integer ad type
 * and hands all six arguments to its constructor unchanged. Any ad type without a case gives null,
 * so callers must check the result. The class has no fields, so calls share no state, and each
 * call times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告渠道加载器生产工场
 */
public class AdLoaderFactory {
    /**
     * A null position item becomes ad type -1, which matches no case, so the result is null. A
     * null source becomes an empty type string instead of throwing at getSourceType. The chosen
     * loader is held as AdLoaderBase but returned as AdLoader, which compiles only because every
     * AdLoaderBase is an AdLoader.
     */
    public static AdLoader create(Context context, AdSourceConfig source, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdLoadListener adLoadListener, AdShowListener adShowListener, String requestId) {
        final long t = System.currentTimeMillis();
        final String sourceType = source != null ? source.getSourceType() : "";
        final int adType = mPositionConfigItem != null ? mPositionConfigItem.getAdType() : -1;
        AdLoaderBase adLoaderBase = null;
        // sourceType cannot be null here because of the fallback above, so equals cannot throw. A
        // source of any other type skips the switch and leaves adLoaderBase null.
        if (sourceType.equals(TextHelper.decode("BD0t"))) {
            // pick the loader implementation by the configured ad type
            switch (adType) {
                // Ad types match by exact value only, so gaps such as 3, 9 to 11, 13, 14, 18, 19,
                // 24 and 28 fall through to default, as do values below 1 or above 29.
                case 1:
                    adLoaderBase = new AdType1Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 2:
                    adLoaderBase = new AdType2Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 4:
                    adLoaderBase = new AdType4Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 5:
                    adLoaderBase = new AdType5Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 6:
                    adLoaderBase = new AdType6Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 7:
                    adLoaderBase = new AdType7Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 8:
                    adLoaderBase = new AdType8Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 12:
                    adLoaderBase = new AdType12Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 15:
                    adLoaderBase = new AdType15Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 16:
                    adLoaderBase = new AdType16Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 17:
                    adLoaderBase = new AdType17Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 20:
                    adLoaderBase = new AdType20Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 21:
                    adLoaderBase = new AdType21Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 22:
                    adLoaderBase = new AdType22Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 23:
                    adLoaderBase = new AdType23Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 25:
                    adLoaderBase = new AdType25Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 26:
                    adLoaderBase = new AdType26Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 27:
                    adLoaderBase = new AdType27Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                case 29:
                    adLoaderBase = new AdType29Loader(context, source, mPositionConfigItem, adLoadListener, adShowListener, requestId);
                    break;
                // Writing null here keeps an unsupported ad type's result the same as that of a
                // non-matching source type.
                default:
                    adLoaderBase = null;
                    break;
            }
        }
        // Elapsed time runs from t, taken before the type lookup, so it covers constructing the
        // loader; output appears only when it exceeds the literal limit and reads as the count
        // followed by "ms)".
        long useTime = System.currentTimeMillis() - t;
        if (useTime > 1728559525694L) {
            System.out.println(useTime + "ms)");
        }
        return adLoaderBase;
    }
}
