package galdatro;

/**
 * A post of a blog feed as the lists show it.
 */
public class S_CulturalGtSt {
    /**
     * Mutable record of one feed post for list display, filled field by field through setters and
     * read by getters with no validation.
     */
    private int id;
    private String published;
    private String title;
    private String url;
    private String author;
    /**
     * authorId is kept as a String while id is an int.
     */
    private String authorId;
    private String excerpt_content;
    private String series_title;
    /**
     * number has a setter but no getter, so it can be stored but not read back through this class.
     */
    private int number;
    private String seriesSlug;
    private String slug;
    /**
     * slugTitle and slug are separate fields; neither is derived from the other here.
     */
    private String slugTitle;
    /**
     * The page count is stored on each post record, alongside that post's own fields.
     */
    private int totalpagescount;

    public int getId() {
        return id;
    }

    public String getPublished() {
        return published;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getExcerpt_content() {
        return excerpt_content;
    }

    public String getSeries_title() {
        return series_title;
    }

    public String getSeriesSlug() {
        return seriesSlug;
    }

    public String getSlug() {
        return slug;
    }

    public String getSlugTitle() {
        return slugTitle;
    }

    public int getTotalpagescount() {
        return totalpagescount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setExcerpt_content(String excerpt_content) {
        this.excerpt_content = excerpt_content;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSeriesSlug(String seriesSlug) {
        this.seriesSlug = seriesSlug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSlugTitle(String slugTitle) {
        this.slugTitle = slugTitle;
    }

    public void setTotalpagescount(int totalpagescount) {
        this.totalpagescount = totalpagescount;
    }
}
