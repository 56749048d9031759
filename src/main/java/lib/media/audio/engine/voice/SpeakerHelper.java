/*
 * Plays the new_order sound once per play() call, through one lazily created instance that holds
 * the application context.
 */
package lib.media.audio.engine.voice;

import android.content.Context;
import android.media.MediaPlayer;

import com.elnelia.domesticplatform.R;

/**
 * 播放新订单提示音
 */
public class SpeakerHelper {

    public static SpeakerHelper instance;

    public Context context;

    public SpeakerHelper(Context context) {
        // The application context is kept so the static instance does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized SpeakerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SpeakerHelper(context);
        }
        return instance;
    }

    /**
     * 播放一次提示音，播完释放
     */
    public void play() {
        MediaPlayer player = MediaPlayer.create(context, R.raw.new_order);
        if (player == null) {
            return;
        }
        // Each call creates its own player, so plays can overlap; each player releases itself when
        // it finishes.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
