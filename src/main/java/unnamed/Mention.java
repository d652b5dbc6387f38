/*
 * Comment segment for an @-mention of a name, dispatched to visitors through visitMention.
 */
package unnamed;

public class Mention extends CommentSegment {

    public final String name;

    public Mention(String name) {
        this.name = name;
    }

    @Override
    public void accept(CommentActionSet pr) {
        // Double dispatch: the action set picks its mention handling.
        pr.visitMention(this);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "@" + name;
    }

    @Override
    public boolean isMention() {
        return true;
    }
}
