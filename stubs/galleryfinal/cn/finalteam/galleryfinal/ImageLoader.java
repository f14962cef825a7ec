// Stand-in for GalleryFinal's ImageLoader: the app's image loader handed to the gallery. The stand-in gallery hands
// picking to the system's picker and shows no thumbnails itself, so it calls nothing on it.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}
