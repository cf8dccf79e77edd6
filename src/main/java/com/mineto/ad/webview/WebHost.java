package com.mineto.ad.webview;

/**
 * Callbacks an AdWebView makes about its page loads; handleUrl returning true stops the view from
 * loading that URL itself.
 */
public interface WebHost {
    /**
     * 开始加载 URL 时触发
     */
    void onLoadStart();

    /**
     * 页面加载出错时触发
     */
    void onLoadError();

    /**
     * 处理页面内跳转的 URL，先于 WebView 的默认处理调用
     *
     * @param url 要跳转的 URL
     * @return true: stop webview operation; false: resume webview operation
     */
    boolean handleUrl(String url);

    /**
     * 页面加载完成
     */
    void onPageLoaded();
}
