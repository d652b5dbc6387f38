package unnamed;

import androidx.annotation.DrawableRes;

import com.telvoro.voicechatroom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room's masks: each mic seat shows an icon and a name instead of the user's own avatar
 * and nickname; also the room's background number.
 */
public class MessageIcon {

    public static final MessageIcon instance = new MessageIcon();

    /** One mask: icon and name. */
    public static class IconResource {
        @DrawableRes
        private final int resId;
        private final String name;

        public IconResource(@DrawableRes int resId, String name) {
            this.resId = resId;
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return name;
        }
    }

    private final List<IconResource> icons = new ArrayList<>();
    private int background = 1;

    private MessageIcon() {
    }

    /** Loads the masks, one for each mic seat. */
    public synchronized void load() {
        if (!icons.isEmpty()) return;
        for (int i = 0; i < 6; i++) {
            icons.add(new IconResource(R.drawable.vc_room_mic_icon, StringDecoder.decode("", "") + (i + 1)));
        }
    }

    /** The mask of mic seat index. */
    public synchronized IconResource get(int index) {
        load();
        return icons.get(Math.abs(index) % icons.size());
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
