/*
 * Exposes the positions of a list's first and last visible items.
 */
package unnamed;

public interface VisiblePositions {

    //找到第一个可见的item
    public int findFirstVisibleItemPosition();

    //找到最后一个可见的item
    public int findLastVisibleItemPosition();
}
