package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Listener that is notified when the current list changes.
 */
public interface CurrentListChangeListener<T_DIFF> {

    /**
     * Called when the current List is updated.
     *
     * @param previousList List that was previously current.
     * @param currentList new current List.
     */
    void onCurrentListChanged(@NonNull List<T_DIFF> previousList, @NonNull List<T_DIFF> currentList);
}
