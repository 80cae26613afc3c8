package markdown;

/**
 * The text that MarkdownProcessor works on (MarkdownJ's TextEditor).
 */
public class TextEditor extends org.markdownj.TextEditor {

    public TextEditor(CharSequence text) {
        super(text);
    }
}
