/*
 * Builds a '$'-rooted path string from parallel arrays of element kinds, names and indexes,
 * reading the first size entries.
 */
package unnamed;

public final class PathFormatter {
    public static final int KIND_ARRAY_INDEX = 1;
    public static final int KIND_LIST_INDEX = 2;
    public static final int KIND_FIELD = 3;
    public static final int KIND_METHOD = 4;
    public static final int KIND_INNER = 5;
    public static final int KIND_PARAM = 6;
    public static final int KIND_RETURN = 7;
    public static final int KIND_SUFFIX = 8;

    /**
     * Array and list kinds append [index]. Field, method and inner kinds append '.' plus the name,
     * or nothing after the dot when the name is null. Every other kind, including param, return
     * and suffix, adds nothing. For example, kinds {3, 1}, names {"items", null} and indexes {0,
     * 2} give $.items[2].
     */
    public static String formatPath(int size, int[] type, String[] params, int[] index) {
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        for (int i = 0; i < size; i++) {
            switch (type[i]) {
                case PathFormatter.KIND_ARRAY_INDEX:
                case PathFormatter.KIND_LIST_INDEX:
                    builder.append('[');
                    builder.append(index[i]);
                    builder.append(']');
                    break;
                case PathFormatter.KIND_FIELD:
                case PathFormatter.KIND_METHOD:
                case PathFormatter.KIND_INNER:
                    builder.append('.');
                    if (params[i] != null) {
                        builder.append(params[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }
}
