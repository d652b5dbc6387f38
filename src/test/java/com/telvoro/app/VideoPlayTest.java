/*
 * Opens the app's video screen and the common player in a logged-in app. It checks the URL each
 * one receives, that the screen closes without a URL, and how back is handled. Each test creates
 * its LoggedIn state first, and logOut is called on that state after the test.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.telvoro.app.ui.activity.VideoPlayActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's video screen from its starter, and the common player through its builder, after a login. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    /**
     * Assigned at the start of each test; logOut is called on it after every test.
     */
    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    @Test
    public void theVideoScreenTakesTheVideoItIsGivenAndClosesWithoutOne() throws Exception {
        app = new LoggedIn();
        VideoPlayActivity.Launcher.startActivity(app.home, "http://127.0.0.1:1/clip.mp4");
        VideoPlayActivity video = AppHarness.open(app.home, VideoPlayActivity.class);
        assertEquals("http://127.0.0.1:1/clip.mp4", ((VideoView<?>) video.findViewById(R.id.exo_play_context_id)).getUrl());

        // A null URL makes the screen finish itself during setup.
        VideoPlayActivity.Launcher.startActivity(app.home, null);
        assertTrue(AppHarness.open(app.home, VideoPlayActivity.class).isFinishing());
    }

    @Test
    public void backLeavesTheVideoOnlyWhenItsControlsAreUnlocked() throws Exception {
        app = new LoggedIn();
        VideoPlayActivity.Launcher.startActivity(app.home, "http://127.0.0.1:1/clip.mp4");
        VideoPlayActivity video = AppHarness.open(app.home, VideoPlayActivity.class);
        VideoView<?> player = video.findViewById(R.id.exo_play_context_id);
        // The controller is found by scanning the player's direct children; if several matched,
        // the last one would be kept.
        StandardVideoController controls = null;
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof StandardVideoController) {
                controls = (StandardVideoController) player.getChildAt(i);
            }
        }
        // While the controls are locked, back is swallowed and the screen stays open. Unlocking
        // them lets the next back finish it.
        controls.setLocked(true);
        video.onBackPressed();
        assertFalse(video.isFinishing());
        controls.setLocked(false);
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theBuilderOpensThePlayerForItsOrientationWithItsSourceAndBackCloses() throws Exception {
        app = new LoggedIn();
        // The landscape orientation selects the Landscape subclass, which is why that class is the
        // one opened next.
        new com.telvoro.common.ui.activity.VideoPlayActivity.Builder().setSourceUrl("http://127.0.0.1:1/film.mp4")
                .setTitle("Film").setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).start(app.home);
        com.telvoro.common.ui.activity.VideoPlayActivity player =
                AppHarness.open(app.home, com.telvoro.common.ui.activity.VideoPlayActivity.Landscape.class);
        // The builder read back from the player carries the source and title set before start.
        assertEquals("http://127.0.0.1:1/film.mp4", player.getBuilder().getSourceUrl());
        assertEquals("Film", player.getBuilder().getTitle());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
