/*
 * Plays a bundled raw video, muted and looping, as an Android live wallpaper. Each engine creates
 * its player only through openRunnable, which it posts to its handler on construction. The player
 * pauses and resumes as visibility changes, and is released when the surface is destroyed. The
 * next visible event after that posts a fresh open, and removing the runnable before each post
 * keeps at most one open pending.
 */
package com.bt.videolivewallpaper;

import android.media.MediaPlayer;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bravira.pirateShip.R;

public class VideoWallpaperService extends WallpaperService {

    public VideoWallpaperService() {
    }

    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    private class MyWallpaperEngine extends Engine {
        private final Handler handler = new Handler();
        private MediaPlayer mediaPlayer;
        private final Runnable openRunnable = new Runnable() {
            @Override
            public void run() {
                openVideo();
            }
        };

        public MyWallpaperEngine() {
            // Posting defers the open until after the constructor returns, running it on the
            // thread that created the engine.
            handler.post(openRunnable);
        }

        private void openVideo(){
            final SurfaceHolder holder=getSurfaceHolder();
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.vid);
            mediaPlayer.setDisplay(new VideoSurfaceHolder(holder));
            mediaPlayer.setLooping(true);
            //mute video
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.start();
        }

        /**
         * Checks for null and catches any exception, so a player in a bad state only logs a stack
         * trace instead of failing the callback.
         */
        private void stop(MediaPlayer mediaPlayer){
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            if(visible) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                } else {
                    // No player yet or after the surface was destroyed, so open one, once.
                    handler.removeCallbacks(openRunnable);
                    handler.post(openRunnable);
                }
            }else{
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }else{
                    // Hidden before a player exists, so cancel a pending open and no video starts
                    // while invisible.
                    handler.removeCallbacks(openRunnable);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            stop(mediaPlayer);
            // the released player must not be used again
            mediaPlayer = null;
            // Cancels any pending open so it cannot run against the destroyed surface.
            handler.removeCallbacks(openRunnable);
        }
    }
}
