// Stand-in for EasyHttp's body-request base (not served), under the name this tree gives it: a request
// of the tree's own HttpClient whose method its subclass names.
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseRequest2<T extends BaseRequest2<T>> extends HttpClient<Object> {

    public BaseRequest2(LifecycleOwner owner) {
        super(owner, "");
    }

    @Override
    @NonNull
    public abstract String getMethod();
}
