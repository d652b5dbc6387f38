/*
 * Declares a generic channel type that adds no members beyond ChannelBase.
 */
package unnamed

interface ChannelLike<Q> : ChannelBase
