// Stand-in for i.runlibrary.app.interfaces.onWebViewClient (missing runtime library): a plain WebViewClient.
package i.runlibrary.app.interfaces;

public class onWebViewClient extends android.webkit.WebViewClient {
}
