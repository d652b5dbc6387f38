/*
 * Mutable holder of nullable text fields and a count starting at zero.
 */
package unnamed

class Details {
    var name: String? = null

    var label: String? = null

    var hint: String? = null

    var count: Int = 0

    var subtitle: String? = null
}
