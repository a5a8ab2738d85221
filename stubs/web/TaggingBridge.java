// Stands in for the ads SDK's tagging-library JavaScript bridge, only as TaggedHolder's unreached ads role uses it.
package web;

import android.webkit.WebView;

public class TaggingBridge {
    public WebView webView;
}
