/*
 * Chainable extends ChainNode with next(), and then() takes a ChainLink and may return null.
 */
package unnamed

interface Chainable : ChainNode {
  fun next(): Chainable

  fun then(chain: ChainLink): Chainable?
}
