package unnamed;

/**
 * The body type that api classes name when they send their parameters as JSON instead of the
 * server's default form body.
 */
public final class BodyTypes {
    public static final BodyType DEFAULT = BodyType.JSON;

    private BodyTypes() {
    }
}
