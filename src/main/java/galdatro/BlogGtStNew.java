package galdatro;

/**
 * A blog of the blog list (slug and title): the same record as BlogTag.
 */
public class BlogGtStNew extends BlogTag {
}
