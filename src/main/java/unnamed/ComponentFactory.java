/*
 * Callback that builds the footer view for a given refresh layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ComponentFactory {
    @NonNull
    RefreshFooter create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
