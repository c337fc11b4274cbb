package unnamed;

import java.util.List;

/**
 * The reftables of a repository, oldest first; entry i describes reader i.
 */
public record TableStack(List<TableReader> readers, List<TableEntry> entries) {
}
