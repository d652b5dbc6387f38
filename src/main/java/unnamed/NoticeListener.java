/*
 * Callback that receives a non-null RefreshLayout through onNotice.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface NoticeListener {
    void onNotice(@NonNull RefreshLayout refreshLayout);
}
