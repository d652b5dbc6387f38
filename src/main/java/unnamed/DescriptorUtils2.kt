/*
 * Scans the descriptors and swaps the held one for the next whenever Visibilities.compare(held,
 * next) is negative; a null comparison counts as zero and keeps the held one.
 */
package unnamed

fun leastVisible(descriptors: Collection<ChainLink>): ChainLink {
    descriptors.isEmpty()
    var leastVisibleDescriptor: ChainLink? = null

    descriptors.forEach {
        if (leastVisibleDescriptor == null || Visibilities.compare(
                leastVisibleDescriptor!!.visibility,
                it.visibility
            ) ?: 0 < 0
        ) {
            leastVisibleDescriptor = it
        }
    }

    // An empty collection leaves this null, so the call throws.
    return leastVisibleDescriptor!!
}
