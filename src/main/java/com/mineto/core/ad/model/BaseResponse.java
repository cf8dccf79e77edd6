package com.mineto.core.ad.model;

/**
 * Base of the item types an ad response is parsed into (item data and item info).
 */
public abstract class BaseResponse {
}
