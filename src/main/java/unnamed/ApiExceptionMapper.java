/*
 * Converts a Status into an exception: status code 8 becomes a MessageException, and every other
 * code becomes a ValidationException, both built from status.zza().
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

@KeepForSdk
public class ApiExceptionMapper implements StatusExceptionMapper {

    @Override
    public Exception getException(Status status) {
        if (status.getStatusCode() == 8) {
            return new MessageException(status.zza());
        } else {
            return new ValidationException(status.zza());
        }
    }
}
