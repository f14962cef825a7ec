// Stand-in for GalleryFinal's CoreConfig: the app context, image loader, theme, default functions, and the folders
// that taken and edited photos are written to.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    private final Builder builder;

    private CoreConfig(Builder builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder.context;
    }

    public File getTakePhotoFolder() {
        return builder.takePhotoFolder;
    }

    public File getEditPhotoCacheFolder() {
        return builder.editPhotoCacheFolder;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private File takePhotoFolder;
        private File editPhotoCacheFolder;
        private PauseOnScrollListener pauseOnScrollListener;

        /**
         * The image loader, theme, function config and scroll listener are stored here but nothing
         * in this stub reads them, unlike GalleryFinal, whose own gallery screens use them.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            functionConfig = config;
            return this;
        }

        public Builder setTakePhotoFolder(File folder) {
            takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            editPhotoCacheFolder = folder;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            pauseOnScrollListener = listener;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
