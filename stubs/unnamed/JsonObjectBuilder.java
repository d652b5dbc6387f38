// Stand-in for the push SDK's JSON object builder (its class under the name the code gives it):
// the pairs go into a served org.json JSONObject, and toString gives its JSON text.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {

    private final JSONObject json = new JSONObject();

    public void add(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
