package unnamed;

/**
 * How a request's parameters are sent in its body: as a form or as a JSON object.
 */
public enum BodyType {
    FORM,
    JSON
}
