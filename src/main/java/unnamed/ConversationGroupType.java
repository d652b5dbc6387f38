/*
 * Conversation kinds with fixed levels: Single 1, DefaultGroup 3, HeavyGroup 25, read through
 * getLevel.
 */
package unnamed;

/**
 * <p>
 * 功能描述 : 群聊项目规则
 * </p>
 */
public enum ConversationGroupType {
    Single(1), DefaultGroup(3), HeavyGroup(25);


    ConversationGroupType(int level) {

        this.level = level;
    }

    private final int level;

    public int getLevel() {

        return level;
    }
}
