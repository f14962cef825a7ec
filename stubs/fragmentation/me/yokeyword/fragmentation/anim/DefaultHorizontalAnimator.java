// Stand-in for Fragmentation's DefaultHorizontalAnimator: horizontal push/pop slides. The stand-in carries no
// animation resources of its own, so the transitions it names are drawn without motion.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
