/*
 * Holder of one series row, set and read through plain accessors. count and lastDates are strings
 * as given, so any sorting or arithmetic on them needs parsing first. letter is stored on its own
 * rather than taken from slug.
 */
package galdatro;

/**
 * A series of a blog: name, slug, author and date of its latest post, post count and first letter.
 */
public class SeriesAllListGtSt {
    private String slug;
    private String slugUrl;
    private String author;
    private String lastDates;
    private String count;
    private String letter;

    public String getSlug() {
        return slug;
    }

    public String getSlugUrl() {
        return slugUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getLastDates() {
        return lastDates;
    }

    public String getCount() {
        return count;
    }

    public String getLetter() {
        return letter;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSlugUrl(String slugUrl) {
        this.slugUrl = slugUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLastDates(String lastDates) {
        this.lastDates = lastDates;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
