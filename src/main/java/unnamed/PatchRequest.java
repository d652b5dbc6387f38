/*
 * A lifecycle-bound request builder on BaseRequest2 that differs only in reporting PATCH as its
 * HTTP method.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public final class PatchRequest extends BaseRequest2<PatchRequest> {
    public PatchRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    @NonNull
    public String getMethod() {
        return HttpMethod.PATCH.toString();
    }
}
