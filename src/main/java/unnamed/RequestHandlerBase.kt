package unnamed

/** The request handler type that the application configures (see App.createRequestHandler). */
typealias RequestHandlerBase = HttpRequestHandler
