/*
 * Maps a room background number to its drawable through one shared instance: 2 gives the second
 * picture, and 1 or any other value gives the first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.telvoro.voicechatroom.R;

/** The voice room's background pictures by number (1, 2). */
public class BackgroundLoader {

    public static final BackgroundLoader instance = new BackgroundLoader();

    private BackgroundLoader() {
    }

    public Drawable loadDrawable(Context context, int background) {
        return ContextCompat.getDrawable(context, background == 2 ? R.drawable.vc_room_bg2 : R.drawable.vc_room_bg1);
    }
}
