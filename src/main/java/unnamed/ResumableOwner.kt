/*
 * Declares an interface that adds nothing to ResumableBase.
 */
package unnamed

interface ResumableOwner : ResumableBase
