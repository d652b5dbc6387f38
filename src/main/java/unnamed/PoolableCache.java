/*
 * Marker interface that adds no methods to Glide's Initializable contract.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;

public interface PoolableCache extends Initializable {
}
