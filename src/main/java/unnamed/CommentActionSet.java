/*
 * Joins ContentVisitor and KeywordVisitor into one type and adds no members of its own.
 */
package unnamed;

public interface CommentActionSet extends ContentVisitor, KeywordVisitor {
}
