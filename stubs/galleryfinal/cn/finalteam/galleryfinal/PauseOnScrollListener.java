// Stand-in for GalleryFinal's PauseOnScrollListener: whether image loading pauses while a photo list scrolls or flings.
package cn.finalteam.galleryfinal;

public abstract class PauseOnScrollListener {
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

}
