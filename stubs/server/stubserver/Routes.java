/*
 * The answers of the stand-in server (see StubServer.java): one method an endpoint, each
 * computed from the request and the sample data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Routes {

    static class Refused extends RuntimeException {
        final int status;
        final JsonObject answer;

        Refused(int status, String message) {
            super(message);
            this.status = status;
            answer = new JsonObject();
            answer.addProperty("error", message);
        }
    }

    private final StubServer server;

    Routes(StubServer server) {
        this.server = server;
    }

    JsonElement answer(String method, String[] path, Map<String, String> query, String body) {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        switch (path[0]) {
            case "blogs":
                return path.length == 1 ? blogList() : blog(path, page);
            case "authors":
                return author(path[1]);
            case "books":
                return path.length == 1 ? bookList() : book(path[1], path[2]);
            case "chambers":
            case "dict":
                return dictionary(path[0].equals("dict"), path[1]);
            case "lineinfo":
                return lineInfo(path[1]);
            case "lineposition":
                return linePosition(path[1]);
            case "count":
                return Counts.answer(server.file("lines.json").getAsJsonArray(), query.get("from"), query.get("to"), page);
            case "sentencediagram":
                return diagram(path[1]);
            case "pages":
                return server.file("pages.json").getAsJsonObject().get(String.join("/", java.util.Arrays.copyOfRange(path, 1, path.length)));
            case "meditation":
                return meditation(path[1]);
            case "paintings":
                return server.file("paintings.json");
            case "register":
                return method.equals("POST") ? register(JsonParser.parseString(body).getAsJsonObject()) : null;
            case "comments":
                JsonElement comments = server.file("comments.json").getAsJsonObject().get(path[1]);
                return comments == null ? new JsonArray() : comments;
            default:
                return null;
        }
    }

    private JsonArray blogs() {
        return server.file("blogs.json").getAsJsonArray();
    }

    private JsonArray blogList() {
        JsonArray list = new JsonArray();
        for (JsonElement blog : blogs()) {
            JsonObject entry = new JsonObject();
            entry.add("slug", blog.getAsJsonObject().get("slug"));
            entry.add("title", blog.getAsJsonObject().get("title"));
            list.add(entry);
        }
        return list;
    }

    private JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement blog(String[] path, int page) {
        JsonObject blog = find(blogs(), "slug", path[1]);
        if (blog == null) {
            return null;
        }
        List<JsonObject> posts = posts(blog, null);
        if (path.length == 2) {
            JsonObject answer = paging(posts, page, StubServer.FEED_PAGE);
            answer.add("slug", blog.get("slug"));
            answer.add("title", blog.get("title"));
            return answer;
        }
        if (path[2].equals("series") && path.length == 3) {
            return seriesList(blog);
        }
        if (path[2].equals("series")) {
            return find(blog.getAsJsonArray("series"), "slug", path[3]) == null ? null
                    : paging(posts(blog, path[3]), page, StubServer.SERIES_PAGE);
        }
        if (path[2].equals("archive")) {
            return archive(blog, posts);
        }
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).get("url").getAsString().equals(path[2])) {
                JsonObject post = posts.get(i).deepCopy();
                post.add("content", find(blog.getAsJsonArray("posts"), "url", path[2]).get("content"));
                post.add("next_url", i > 0 ? posts.get(i - 1).get("url") : null);
                post.add("previous_url", i + 1 < posts.size() ? posts.get(i + 1).get("url") : null);
                JsonObject answer = new JsonObject();
                answer.add("slug", blog.get("slug"));
                answer.add("title", blog.get("title"));
                answer.add("bpost", post);
                return answer;
            }
        }
        return null;
    }

    /** The blog's posts (of one series, when given), newest first, as the feeds list them. */
    private List<JsonObject> posts(JsonObject blog, String series) {
        List<JsonObject> posts = new ArrayList<JsonObject>();
        for (JsonElement element : blog.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            String slug = post.has("seriesSlug") ? post.get("seriesSlug").getAsString() : null;
            if (series == null || series.equals(slug)) {
                JsonObject entry = new JsonObject();
                for (String key : new String[]{"id", "url", "title", "published_at", "author", "authorId", "excerpt_content", "seriesSlug"}) {
                    entry.add(key, post.get(key));
                }
                entry.addProperty("number", 0);
                if (slug != null) {
                    entry.add("series_title", find(blog.getAsJsonArray("series"), "slug", slug).get("title"));
                    int number = 1;
                    for (JsonElement older : blog.getAsJsonArray("posts")) {
                        JsonElement olderSlug = older.getAsJsonObject().get("seriesSlug");
                        if (olderSlug != null && olderSlug.getAsString().equals(slug)
                                && older.getAsJsonObject().get("published_at").getAsString().compareTo(post.get("published_at").getAsString()) < 0) {
                            number++;
                        }
                    }
                    entry.addProperty("number", number);
                }
                entry.addProperty("blogSlug", blog.get("slug").getAsString());
                posts.add(entry);
            }
        }
        return posts;
    }

    private JsonObject paging(List<JsonObject> items, int page, int size) {
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            content.add(items.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("CurrentPage", page);
        paging.addProperty("TotalPagesCount", (items.size() + size - 1) / size);
        JsonObject answer = new JsonObject();
        answer.add("Paging", paging);
        answer.add("bcontent", content);
        return answer;
    }

    private JsonObject seriesList(JsonObject blog) {
        JsonArray sd = new JsonArray();
        for (JsonElement element : blog.getAsJsonArray("series")) {
            JsonObject series = element.getAsJsonObject();
            List<JsonObject> posts = posts(blog, series.get("slug").getAsString());
            JsonObject entry = new JsonObject();
            entry.add("slug", series.get("title"));
            entry.add("slugUrl", series.get("slug"));
            entry.addProperty("count", posts.size());
            entry.addProperty("Letter", series.get("title").getAsString().substring(0, 1));
            entry.add("LastDates", posts.get(0).get("published_at"));
            entry.add("Author", posts.get(0).get("author"));
            sd.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("slug", blog.get("title"));
        answer.add("slugUrl", blog.get("slug"));
        answer.add("sd", sd);
        return answer;
    }

    /** The blog's posts grouped by year, month and day, newest first. */
    private JsonObject archive(JsonObject blog, List<JsonObject> posts) {
        JsonArray timeline = new JsonArray();
        JsonObject year = null, month = null, day = null;
        for (JsonObject post : posts) {
            String date = post.get("published_at").getAsString();
            if (year == null || !year.get("year").getAsString().equals(date.substring(0, 4))) {
                year = new JsonObject();
                year.addProperty("year", date.substring(0, 4));
                year.add("monthtimeline", new JsonArray());
                timeline.add(year);
                month = null;
            }
            String monthName = new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(date.substring(5, 7)) - 1];
            if (month == null || !month.get("monthname").getAsString().equals(monthName)) {
                month = new JsonObject();
                month.addProperty("monthname", monthName);
                month.add("postdate", new JsonArray());
                year.getAsJsonArray("monthtimeline").add(month);
                day = null;
            }
            if (day == null || !day.get("date").getAsString().startsWith(date.substring(0, 10))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("postdetails", new JsonArray());
                month.getAsJsonArray("postdate").add(day);
            }
            JsonObject detail = new JsonObject();
            detail.add("posttitle", post.get("title"));
            detail.add("postslug", post.get("url"));
            day.getAsJsonArray("postdetails").add(detail);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("countPost", posts.size());
        answer.add("slug", blog.get("slug"));
        answer.add("timeline", timeline);
        return answer;
    }

    /** The catalogue: authors, their books and each book's table of contents. */
    private JsonArray bookList() {
        JsonArray authors = server.file("books.json").getAsJsonArray().deepCopy();
        for (JsonElement author : authors) {
            for (JsonElement book : author.getAsJsonObject().getAsJsonArray("AuthorBook")) {
                JsonArray tags = new JsonArray();
                for (JsonElement chapter : book.getAsJsonObject().remove("chapters").getAsJsonArray()) {
                    JsonObject tag = chapter.getAsJsonObject();
                    JsonArray subtags = tag.remove("sections").getAsJsonArray();
                    for (JsonElement section : subtags) {
                        section.getAsJsonObject().remove("text");
                    }
                    tag.add("Innerhead3", subtags);
                    tags.add(tag);
                }
                book.getAsJsonObject().add("InnerTags", tags);
            }
        }
        return authors;
    }

    /** A book's text as HTML, each heading with the id its table of contents gives. */
    private JsonObject book(String author, String slug) {
        JsonObject writer = find(server.file("books.json").getAsJsonArray(), "Urlslug", author);
        JsonObject book = writer == null ? null : find(writer.getAsJsonArray("AuthorBook"), "BookSlug", slug);
        if (book == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<h1>" + book.get("BookName").getAsString() + "</h1>");
        for (JsonElement element : book.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            html.append("<h2 id=\"").append(chapter.get("TagHash").getAsString()).append("\">").append(chapter.get("TagText").getAsString()).append("</h2>");
            for (JsonElement part : chapter.getAsJsonArray("sections")) {
                JsonObject section = part.getAsJsonObject();
                html.append("<h3 id=\"").append(section.get("TagHash").getAsString()).append("\">").append(section.get("TagText").getAsString())
                        .append("</h3><p>").append(section.get("text").getAsString()).append("</p>");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("BookContentHtml", html.toString());
        return answer;
    }

    /**
     * The Chambers entries: for "chambers/word" the meanings of that word, for "dict/start" every
     * entry whose word starts with it.
     */
    private JsonArray dictionary(boolean prefix, String word) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.file("chambers.json").getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String headword = entry.get("word").getAsString();
            if (prefix ? headword.toLowerCase(Locale.ENGLISH).startsWith(word.toLowerCase(Locale.ENGLISH)) : headword.equalsIgnoreCase(word)) {
                if (prefix) {
                    found.add(entry);
                } else {
                    JsonObject meaning = new JsonObject();
                    meaning.add("meanChambers", entry.get("meanChambers"));
                    found.add(meaning);
                }
            }
        }
        return found;
    }

    /** All that is known of one line (a stanza): translations, notes, diagram and audio. */
    private JsonObject lineInfo(String id) {
        JsonObject line = find(server.file("lines.json").getAsJsonArray(), "id", id);
        if (line == null) {
            return null;
        }
        JsonObject info = line.deepCopy();
        for (String key : new String[]{"bookNumber", "cantoNumber", "sectionNumber"}) {
            info.remove(key);
        }
        return info;
    }

    /**
     * Where a line (a stanza) stands in its book, canto and section, and where each of its verse
     * lines stands in the whole poem, its book and its canto.
     */
    private JsonObject linePosition(String id) {
        JsonArray lines = server.file("lines.json").getAsJsonArray();
        JsonObject line = find(lines, "id", id);
        if (line == null) {
            return null;
        }
        int inBook = 0, inCanto = 0, verse = 0, verseInBook = 0, verseInCanto = 0;
        JsonObject answer = new JsonObject();
        JsonArray details = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject other = element.getAsJsonObject();
            boolean sameBook = other.get("bookNumber").equals(line.get("bookNumber"));
            boolean sameCanto = sameBook && other.get("cantoNumber").equals(line.get("cantoNumber"));
            inBook += sameBook ? 1 : 0;
            inCanto += sameCanto ? 1 : 0;
            for (String text : other.get("lines_first").getAsString().split("\n")) {
                verse++;
                verseInBook += sameBook ? 1 : 0;
                verseInCanto += sameCanto ? 1 : 0;
                if (other == line) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("Line", text);
                    detail.addProperty("inBelvabexNumber", verse);
                    detail.addProperty("inBookNumber", verseInBook);
                    detail.addProperty("inCantoNumber", verseInCanto);
                    details.add(detail);
                }
            }
            if (other == line) {
                answer.addProperty("Line", line.get("lines_first").getAsString());
                answer.addProperty("inBookNumber", inBook);
                answer.addProperty("inCantoNumber", inCanto);
                answer.addProperty("inBelvabexNumber", Integer.parseInt(id.split("\\.")[1]));
                answer.add("LineDetails", details);
                return answer;
            }
        }
        return null;
    }

    /** The diagram of the stanza whose text holds the sentence. */
    private JsonObject diagram(String sentence) {
        String wanted = sentence.replaceAll("\\s+", " ").trim().toLowerCase(Locale.ENGLISH);
        for (JsonElement element : server.file("lines.json").getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            if (!wanted.isEmpty() && line.get("lines_first").getAsString().replaceAll("\\s+", " ").toLowerCase(Locale.ENGLISH).contains(wanted)) {
                JsonObject answer = new JsonObject();
                answer.add("originalImage", line.get("sentenceD"));
                return answer;
            }
        }
        return null;
    }

    /** A meditation page with the keys of the pages before and after it (null at the ends). */
    private JsonObject meditation(String key) {
        JsonArray meditations = server.file("meditations.json").getAsJsonArray();
        for (int i = 0; i < meditations.size(); i++) {
            if (meditations.get(i).getAsJsonObject().get("MRunningNumber").getAsString().equals(key)) {
                JsonObject answer = new JsonObject();
                answer.add("content", meditations.get(i));
                answer.add("next", i + 1 < meditations.size() ? meditations.get(i + 1).getAsJsonObject().get("MRunningNumber") : null);
                answer.add("previous", i > 0 ? meditations.get(i - 1).getAsJsonObject().get("MRunningNumber") : null);
                return answer;
            }
        }
        return null;
    }

    /**
     * Stores a new user; a user name or e-mail that is already stored is refused. As the app
     * expects, the message comes in "error" and contains "Successfully" on success.
     */
    private JsonObject register(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"UserName", "Email", "Name", "Password"}) {
            if (!user.has(field) || user.get(field).getAsString().trim().isEmpty()) {
                throw new Refused(400, field + " is required");
            }
        }
        synchronized (server.users) {
            for (JsonObject stored : server.users.values()) {
                if (stored.get("UserName").getAsString().equalsIgnoreCase(user.get("UserName").getAsString())
                        || stored.get("Email").getAsString().equalsIgnoreCase(user.get("Email").getAsString())) {
                    answer.addProperty("error", "This user name or e-mail is already registered");
                    return answer;
                }
            }
            server.users.put(user.get("UserName").getAsString(), user);
        }
        answer.addProperty("error", "User Registered Successfully");
        return answer;
    }

    /** Every post of one author, newest first. */
    private JsonObject author(String authorId) {
        List<JsonObject> posts = new ArrayList<JsonObject>();
        for (JsonElement blog : blogs()) {
            for (JsonObject post : posts(blog.getAsJsonObject(), null)) {
                if (post.get("authorId").getAsString().equals(authorId)) {
                    posts.add(post);
                }
            }
        }
        if (posts.isEmpty()) {
            return null;
        }
        posts.sort((a, b) -> b.get("published_at").getAsString().compareTo(a.get("published_at").getAsString()));
        JsonObject answer = new JsonObject();
        answer.add("bcontent", new JsonArray());
        for (JsonObject post : posts) {
            answer.getAsJsonArray("bcontent").add(post);
        }
        return answer;
    }
}
