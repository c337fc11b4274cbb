package unnamed;

/**
 * Told of an ad being shown; handed to each loader by AdLoaderFactory.
 */
public interface AdShowListener {
}
