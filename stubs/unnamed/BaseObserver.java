// Stand-in for RxEasyHttp's result callback base (not served), under the name this tree gives it.
package unnamed;

import java.lang.reflect.Type;

public abstract class BaseObserver<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public void onEvent(Event2 event) {
    }

    /** Called once the request has ended, after its result or its error. */
    public void onDestroy() {
    }

    /** The type that this observer's class gives as T. */
    public Type getType() {
        return IoUtils.resolveType(getClass());
    }

    /** This observer's generic superclass, T filled in. */
    public Type getDataType() {
        return IoUtils.getSuperTypeOf(getClass());
    }
}
