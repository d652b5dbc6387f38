/*
 * A file task whose execute ignores the given context and only runs the stored callback, doing
 * nothing when that callback is null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CompletionFileTask extends FileTask {

    public final Runnable onComplete;

    public CompletionFileTask(Context context, File file, Runnable onComplete) {
        super(context, file, null);
        this.onComplete = onComplete;
    }

    @Override
    public void execute(Context paramContext) {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
