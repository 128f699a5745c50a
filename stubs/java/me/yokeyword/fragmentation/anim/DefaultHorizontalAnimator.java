// Stand-in for Fragmentation: the horizontal transition; the platform fragments here have no slide
// animators, so the screens change without animation.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
