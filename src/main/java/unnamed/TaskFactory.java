/*
 * Factory that builds a Glide transition from the data source and an error-continuation flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TaskFactory<R> {
    Transition<R> create(DataSource dataSource, boolean continueAfterErrors);
}
