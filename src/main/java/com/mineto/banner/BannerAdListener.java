package com.mineto.banner;

import com.mineto.AdListener;

public interface BannerAdListener extends AdListener {
}
