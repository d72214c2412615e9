package anim;

/**
 * What {@code CommonUtils.applyAnimation} animates; nothing in the app implements it yet.
 */
public interface AnimationTarget {
}
