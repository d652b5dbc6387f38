// Stand-in for EasyHttp's request-method names (not served), under the name this tree gives it.
package unnamed;

public enum HttpMethod {
    PATCH
}
