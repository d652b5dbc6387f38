package unnamed;

/**
 * The factory that view defaults are asked for.
 */
public interface ViewFactory {
}
