package unnamed;

import androidx.annotation.NonNull;

/**
 * One server endpoint: its path below the host. The request's parameters are the api object's own
 * fields (see HttpClient).
 */
public interface RequestApi {
    @NonNull
    String getApi();
}
