/*
 * Exposes one NotFoundResult, built at class load, through a field and a getter.
 */
package unnamed;

public final class NotFoundResult extends StacklessException {

    public static final NotFoundResult INSTANCE = new NotFoundResult();

    public static NotFoundResult getNotFoundInstance() {
        return INSTANCE;
    }
}
