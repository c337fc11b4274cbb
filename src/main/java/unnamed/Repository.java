package unnamed;

/**
 * A repository, known by its name: two with the same name are equal.
 */
public record Repository(String name) {
}
