// Stand-in for the maker's sound player (com.tencent.util): plays a raw resource of the app once or
// in a loop through MediaPlayer.
package com.tencent.util;

import android.media.MediaPlayer;

import com.tencent.tmgp.ylonline.app.BaseApplication;

public class SoundPlayer {

    public static void play(int raw, boolean loop) {
        MediaPlayer player = MediaPlayer.create(BaseApplication.getAppContext(), raw);
        // create gives null when the sound cannot be played
        if (player == null)
            return;
        player.setLooping(loop);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
