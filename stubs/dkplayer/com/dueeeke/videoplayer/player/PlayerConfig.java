// Stand-in for dkplayer's PlayerConfig: how an IjkVideoView plays (here: whether it loops).
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean isLooping;

    private PlayerConfig(Builder builder) {
        isLooping = builder.isLooping;
    }

    public static class Builder {
        private boolean isLooping;

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
