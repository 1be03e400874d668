/*
 * Robolectric tests checking that the wallpaper service is declared for the picker and that its
 * engine plays the bundled clip muted and looping, pauses and resumes with visibility, and drops
 * its player when the surface is destroyed. engine() builds an engine ready to take callbacks.
 * opened() drains the main looper so any queued work has run before a test reads the engine's
 * private mediaPlayer field. Each test builds its own engine, and the order of visibility and
 * surface calls in it is the case under check.
 */
package com.bt.videolivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import com.android.internal.os.HandlerCaller;
import com.bravira.pirateShip.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {
    /**
     * JUnit makes a new test instance per test, so every test gets a fresh service.
     */
    private final VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);

    // Does the host's part of attaching the engine; the clip is registered with the host's decoder,
    // whose players start at full volume as on a device.
    private WallpaperService.Engine engine() {
        // Gives the clip a 1000 ms duration and zero preparation delay, so preparing it finishes
        // without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bravira.pirateShip/"
                + R.raw.vid), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // With every player starting at full volume, the zero-volume check later can only pass if
        // the engine muted the player itself.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> player.setVolume(1, 1));
        WallpaperService.Engine engine = service.onCreateEngine();
        // Gives the engine a main-looper caller, which the host would otherwise set while
        // attaching; its callback ignores every message.
        ReflectionHelpers.setField(engine, "mCaller",
                new HandlerCaller(service, Looper.getMainLooper(), msg -> { }, true));
        return engine;
    }

    private static MediaPlayer opened(WallpaperService.Engine engine) {
        // idle runs every queued task, not just the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return ReflectionHelpers.getField(engine, "mediaPlayer");
    }

    @Test
    public void listedInWallpaperPicker() throws Exception {
        PackageManager pm = service.getPackageManager();
        // get(0) throws if the manifest declares no service for the wallpaper intent.
        ResolveInfo info = pm.queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        assertEquals(VideoWallpaperService.class.getName(), info.serviceInfo.name);
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
        // WallpaperInfo reads the service's metadata, so this checks that the description there
        // points at the string resource.
        assertEquals(service.getString(R.string.wallpaper_description),
                new WallpaperInfo(service, info).loadDescription(pm).toString());
    }

    @Test
    public void playsClipMutedLoopingAndFollowsVisibility() {
        WallpaperService.Engine engine = engine();
        engine.onVisibilityChanged(true);
        // Runs exactly one queued task, which shows that playback starts within a single
        // main-looper step.
        shadowOf(Looper.getMainLooper()).runOneTask();
        MediaPlayer mp = ReflectionHelpers.getField(engine, "mediaPlayer");
        assertTrue(mp.isPlaying() && mp.isLooping());
        // Volumes are never negative, so a sum of zero means both channels are silent.
        assertEquals(0f, shadowOf(mp).getLeftVolume() + shadowOf(mp).getRightVolume(), 0f);
        engine.onVisibilityChanged(false);
        // opened() runs the queued pause and returns the same player.
        assertFalse(opened(engine).isPlaying());
        engine.onVisibilityChanged(true);
        // The same mp object plays again, so showing the wallpaper resumes the existing player
        // rather than creating a new one.
        assertTrue(mp.isPlaying());
    }

    @Test
    public void hiddenBeforeOpenLeavesNoPlayer() {
        WallpaperService.Engine engine = engine();
        // Hidden before the looper has run: after the queue drains, no player may exist.
        engine.onVisibilityChanged(false);
        assertNull(opened(engine));
    }

    @Test
    public void surfaceDestroyedReleasesPlayerAndShownAgainPlaysNewOne() {
        WallpaperService.Engine engine = engine();
        MediaPlayer first = opened(engine);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        // END is the state a player reaches once released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNull(ReflectionHelpers.getField(engine, "mediaPlayer"));
        engine.onVisibilityChanged(true);
        MediaPlayer second = opened(engine);
        // A different, playing object proves a fresh player was built after the release.
        assertTrue(second != first && second.isPlaying());
    }
}
