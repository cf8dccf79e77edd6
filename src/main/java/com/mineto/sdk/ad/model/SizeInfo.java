package com.mineto.sdk.ad.model;

/**
 * The "size" part of an ad response; handed on with the ad, not read by the SDK.
 */
public class SizeInfo {
}
