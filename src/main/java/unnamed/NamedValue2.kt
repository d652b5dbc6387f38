/*
 * A typed marker whose only content is a name, which toString returns.
 */
package unnamed

class NamedValue2<T> ( @JvmField val name : String ) {

    override fun toString ( ) = name;

}
