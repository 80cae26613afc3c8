package loadimage;

/**
 * Image loader declared by Tryal; nothing uses it.
 */
public class ImageLoader_Big {
}
