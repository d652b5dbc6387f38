package unnamed;

import android.widget.ImageView;

/** A screen that can play a video shown in a chat message, with its cover image view as the shared element. */
public interface VideoOpener {
    void playVideo(String coverLoadUrl, String videoPlayUrl, ImageView ivSticker);
}
