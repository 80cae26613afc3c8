package util;

import android.content.Context;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

import markdown.MarkdownProcessor;
import markdown.TextEditor;

/**
 * Shows a book's text in a web view: markdown is turned into HTML first.
 */
public class FunctionLoder {

    public FunctionLoder(Context context) {
    }

    public void ShowTxt(String text, ObservableWebView webView, int scrollY, boolean isHtml) {
        String html = isHtml ? text : new MarkdownProcessor().doiframe(new TextEditor(text), "", "").toString();
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        webView.scrollTo(0, scrollY);
    }
}
