package markdown;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MarkdownJ's Markdown to HTML converter, with doiframe, which also sizes every embedded frame.
 */
public class MarkdownProcessor extends org.markdownj.MarkdownProcessor {

    private static final Pattern IFRAME = Pattern.compile("<iframe([^>]*)>", Pattern.CASE_INSENSITIVE);

    /**
     * Converts the text to HTML and gives each iframe the width and height attributes passed in
     * (width="350", then height=" height=\"335\"").
     */
    public StringBuilder doiframe(TextEditor text, String width, String height) {
        Matcher iframe = IFRAME.matcher(markdown(text.toString()));
        StringBuffer html = new StringBuffer();
        while (iframe.find()) {
            String attributes = iframe.group(1).replaceAll("(?i)\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|\\S+)", "");
            iframe.appendReplacement(html, Matcher.quoteReplacement("<iframe " + width + height + attributes + ">"));
        }
        iframe.appendTail(html);
        return new StringBuilder(html);
    }
}
