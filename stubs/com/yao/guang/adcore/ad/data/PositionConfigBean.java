package com.yao.guang.adcore.ad.data;

/**
 * Stand-in for the ad SDK's position config, which is not rebuilt here: only the config item and
 * its ad type.
 */
public class PositionConfigBean {

	public static class PositionConfigItem {

		private int adType;

		public int getAdType() {
			return adType;
		}

		public void setAdType(int adType) {
			this.adType = adType;
		}
	}
}
