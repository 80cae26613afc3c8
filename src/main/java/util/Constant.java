/*
 * Builds every server address once, when the class is loaded, so the system property must be set
 * before Constant is first used, and later changes to it have no effect. Callers append ids, slugs
 * or page numbers to these prefixes.
 */
package util;

/**
 * Server addresses. Every address is built from one setting, the system property
 * "belvabex.server" (the server's base URL, ending in "/"), so that runs and tests point the app
 * at the server on this machine.
 */
public class Constant {

    public static final String domain = System.getProperty("belvabex.server", "http://127.0.0.1:8080/");

    /**
     * POSTLIST and GETBLOGALLSERIES hold the same string, while GETBLOGLIST has no trailing slash.
     */
    public static final String POSTLIST = domain + "blogs/";
    public static final String GETBLOGLIST = domain + "blogs";
    public static final String GETBLOGALLSERIES = domain + "blogs/";
    public static final String GETCOMMENT = domain + "comments/";
    /**
     * UserTimeLine appends an author's userid here.
     */
    public static final String USERTIMELINE = domain + "authors/";

    /**
     * The page number is appended by the caller: page 2 gives POSTLIST +
     * "belvabex-cultural?page=2".
     */
    public static final String BELVABEX_CULTURAL = POSTLIST + "belvabex-cultural?page=";
    public static final String LIGHTOFSUPREME = POSTLIST + "light-of-supreme?page=";
    public static final String PARASYAJYOTIH = POSTLIST + "parasya-jyotih?page=";
    public static final String BHAWANI_BHARATI = POSTLIST + "bhawani-bharati?page=";
    public static final String NARAD_REMEMBER = POSTLIST + "narad-remembers?page=";

    /**
     * These prefixes equal POSTLIST + slug + "/", the same form UserTimeLine builds from a post's
     * blogSlug.
     */
    public static final String BELVABEX_CULTURAL_Detail = POSTLIST + "belvabex-cultural/";
    public static final String LIGHT_OF_SUPEREME_DETAIL = POSTLIST + "light-of-supreme/";
    public static final String PARASYAJYOTIH_DETAIL = POSTLIST + "parasya-jyotih/";
    public static final String BHAWANI_BHARATI_DETAIL = POSTLIST + "bhawani-bharati/";
    public static final String NARAD_REMEMBER_DETAIL = POSTLIST + "narad-remembers/";

    public static final String BOOKLIST = domain + "books/";
    public static final String REGISTER = domain + "register";
    public static final String LINEININFO = domain + "lineinfo/";
    public static final String LINEINFO = domain + "lineposition/";
    /**
     * The trailing "?" means callers append query parameters straight after it.
     */
    public static final String COUNT = domain + "count?";
    public static final String CHEMBER = domain + "chambers/";
    public static final String DICTIONARY = domain + "dict/";
    public static final String SENTENCEDIAGRAM = domain + "sentencediagram/";
    public static final String MEDITATION = domain + "meditation/";
    public static final String THEME = domain + "pages/themes";
    public static final String LIBRARY = domain + "pages/library";
    public static final String AUDIO = domain + "pages/audio";
    public static final String PRESENTATION = domain + "pages/";
    public static final String PAINTINGS = domain + "paintings";
}
