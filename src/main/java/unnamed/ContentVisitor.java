/*
 * Declares one handler per kind of content element, so an implementation reacts to each kind
 * separately; every argument is non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A visitor interface to process content elements.
 */
public interface ContentVisitor {
    void visitEllipse(@NonNull Ellipse ellipse);
    /**
     * Path is the only visit that may throw ContentException.
     */
    void visitPath(@NonNull Path path) throws ContentException;
    void visitRectangle(@NonNull Rectangle rectangle);
    void visitFill(@NonNull Fill fill);
    void visitStroke(@NonNull Stroke stroke);
    void visitGradient(@NonNull Mention gradient);
}
