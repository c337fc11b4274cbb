package unnamed;

/**
 * Told of a loader's load results; handed to each loader by AdLoaderFactory.
 */
public interface AdLoadListener {
}
