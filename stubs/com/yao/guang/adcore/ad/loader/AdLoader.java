package com.yao.guang.adcore.ad.loader;

/**
 * Stand-in for the ad SDK's loader type, which is not rebuilt here: a plain type that the
 * library's loaders implement.
 */
public interface AdLoader {
}
