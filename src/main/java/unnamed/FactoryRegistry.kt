/*
 * Holds two separately created factories and a wrapper built around the second one.
 */
package unnamed

internal object FactoryRegistry {
    val primaryFactory = Factories.create()
    val secondaryFactory = Factories.create()
    val wrappedFactory = Factories.wrap(secondaryFactory)
}
