/*
 * Supplies a string-to-string parameter map. EMPTY returns the immutable empty map, and DEFAULT is
 * what a fresh ConfigProvider.ConfigBuilder builds.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface ParamSource {
    Map<String, String> getParams();

    @Deprecated
    ParamSource EMPTY = new ParamSource() {
        @Override
        public Map<String, String> getParams() {
            return Collections.emptyMap();
        }
    };

    ParamSource DEFAULT = new ConfigProvider.ConfigBuilder().build();
}
