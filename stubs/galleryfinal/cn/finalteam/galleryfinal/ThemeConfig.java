// Stand-in for GalleryFinal's ThemeConfig: the colours of the gallery screens.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

/**
 * Keeps the colours set through its Builder but, unlike GalleryFinal's ThemeConfig, has no
 * getters, so nothing reads the colours back.
 */
public class ThemeConfig implements Serializable {
    private final Builder builder;

    private ThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder implements Serializable {
        private int titleBarBgColor;
        private int checkNornalColor;
        private int checkSelectedColor;
        private int cropControlColor;
        private int fabNornalColor;
        private int fabPressedColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            checkNornalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public Builder setCropControlColor(int color) {
            cropControlColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
