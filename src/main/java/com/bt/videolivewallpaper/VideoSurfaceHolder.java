/*
 * Wraps one SurfaceHolder given at construction and adds no state of its own, so each overridden
 * method reaches that same holder and a caller sees the same surface, callbacks and size as
 * through the holder itself.
 */
package com.bt.videolivewallpaper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

// Hands every call on to the wallpaper's holder but setKeepScreenOn, which MediaPlayer makes and
// that holder refuses.
public class VideoSurfaceHolder implements SurfaceHolder {
    /**
     * Set once and never checked for null, so a null passed to the constructor only fails at the
     * first forwarded call.
     */
    private final SurfaceHolder holder;

    public VideoSurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void addCallback(Callback callback) {
        holder.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        holder.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return holder.isCreating();
    }

    @Override
    public void setType(int type) {
        holder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        holder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        holder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        holder.setFormat(format);
    }

    /**
     * The flag is dropped rather than stored, so later calls see no change and the wrapped holder
     * never receives it.
     */
    @Override
    public void setKeepScreenOn(boolean screenOn) {
        // wallpapers do not support keep screen on
    }

    @Override
    public Canvas lockCanvas() {
        return holder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return holder.lockCanvas(dirty);
    }

    @Override
    public Canvas lockHardwareCanvas() {
        return holder.lockHardwareCanvas();
    }

    /**
     * The canvas must come from one of the lock methods here; they all reach the same holder, so
     * the pairing still matches there.
     */
    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return holder.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return holder.getSurface();
    }
}
