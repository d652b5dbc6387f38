/*
 * Abstract lookup giving, per Throwable class, a function that converts throwables.
 */
package unnamed

abstract class ExceptionMapper {
	abstract fun mapperFor(type: Class<out Throwable>): ((Throwable) -> Throwable)
}
