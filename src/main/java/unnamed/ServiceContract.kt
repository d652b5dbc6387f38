/*
 * Declares a contract type that adds nothing to BaseContract.
 */
package unnamed

interface ServiceContract : BaseContract
