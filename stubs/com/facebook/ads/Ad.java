// Stand-in for Facebook Audience Network's ad type (com.facebook.ads.Ad), which no open registry
// serves; the ads below implement it.
package com.facebook.ads;

public interface Ad {
}
