// Stand-in for i.runlibrary.app.interfaces.onWebChromeClient (missing runtime library): a plain WebChromeClient.
package i.runlibrary.app.interfaces;

public class onWebChromeClient extends android.webkit.WebChromeClient {
}
