/*
 * Media choice: images only, videos only, or both.
 */
package unnamed;

public enum MediaType2 {
    IMAGE,
    VIDEO,
    BOTH
}
