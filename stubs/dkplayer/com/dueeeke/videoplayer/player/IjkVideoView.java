// Stand-in for dkplayer's IjkVideoView: a video view that plays a URL through android.media.MediaPlayer on a
// TextureView, under a BaseVideoController that it tells each change of state (see BaseVideoController).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.io.IOException;

/**
 * Plays every video through android.media.MediaPlayer, whatever the config says, whereas
 * dkplayer's IjkVideoView plays through ijkplayer unless its config asks for the Android player.
 * Any screen scale other than SCREEN_SCALE_CENTER_CROP fits the whole video inside the view here,
 * while dkplayer gives its 16:9, 4:3, match-parent and original-size scales their own sizing.
 */
public class IjkVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    /** setScreenScale: fill the view, cutting off what overflows. */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private BaseVideoController controller;
    private String url;
    private int state = STATE_IDLE;
    private int screenScale;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(state);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        if (player != null) {
            scale(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    /** Plays the URL from its start (or goes on after a pause). */
    public void start() {
        if (state == STATE_PAUSED) {
            resume();
            return;
        }
        releasePlayer();
        if (url == null || url.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        player = new MediaPlayer();
        player.setLooping(config.isLooping);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                scale(mp.getVideoWidth(), mp.getVideoHeight());
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(STATE_BUFFERED);
                }
                return false;
            }
        });
        try {
            player.setDataSource(url);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    public boolean isPlaying() {
        return player != null && state == STATE_PLAYING && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }

    private void scale(int videoWidth, int videoHeight) {
        int w = getWidth(), h = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w == 0 || h == 0) {
            return;
        }
        float sx = (float) w / videoWidth, sy = (float) h / videoHeight;
        float s = screenScale == SCREEN_SCALE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix m = new Matrix();
        m.setScale(videoWidth * s / w, videoHeight * s / h, w / 2f, h / 2f);
        textureView.setTransform(m);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (player != null) {
            scale(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
