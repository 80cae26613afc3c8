/*
 * Mutable holder of one post's fields, filled through its setters. Only content, publication time,
 * series title, title and author can be read back. The slugs, id, number, url and the next and
 * previous addresses have setters but no getters in this class.
 */
package galdatro;

/**
 * One blog post as the post screen shows it.
 */
public class PostDetailGtSt {
    private String slug;
    private String slugtitle;
    private String content;
    /**
     * id is an int while number is kept as a String.
     */
    private int id;
    private String number;
    private String seriesSlug;
    /**
     * Kept as the string it was given; this class does no date parsing.
     */
    private String published_at;
    private String series_title;
    private String url;
    private String title;
    private String author;
    /**
     * Next and previous addresses are stored as given; nothing here checks that they are set.
     */
    private String next_url;
    private String previous_url;

    public String getContent() {
        return content;
    }

    public String getPublished_at() {
        return published_at;
    }

    public String getSeries_title() {
        return series_title;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSlugtitle(String slugtitle) {
        this.slugtitle = slugtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSeriesSlug(String seriesSlug) {
        this.seriesSlug = seriesSlug;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setPrevious_url(String previous_url) {
        this.previous_url = previous_url;
    }
}
