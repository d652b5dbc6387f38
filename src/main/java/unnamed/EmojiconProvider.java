package unnamed;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/** The groups of big (picture) emojicons the chat can send; the app ships none. */
public class EmojiconProvider {
    private static final List<EaseEmojiconGroupEntity> GROUPS = new ArrayList<>();

    public static List<EaseEmojiconGroupEntity> getEmojiconGroups() {
        return new ArrayList<>(GROUPS);
    }
}
