/*
 * Declares a callback that receives a map of named parameter values.
 */
package unnamed;

import java.util.Map;

public interface ParamsCallback {

    void onParams(Map<String, Object> params);
}
