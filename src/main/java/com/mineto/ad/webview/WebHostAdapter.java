/*
 * No-op WebHost, so subclasses override only the callbacks they need; its handleUrl lets every URL
 * load.
 */
package com.mineto.ad.webview;

public abstract class WebHostAdapter implements WebHost{

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public boolean handleUrl(String url) {
        return false;
    }

    @Override
    public void onPageLoaded() {

    }
}
