// Stand-in for miuix's IStateStyle/IFolme: sets or animates values of its targets. Arguments are
// (property or value name, value) pairs or AnimStates, optionally followed by an AnimConfig whose
// listeners hear begin, every update, complete or cancel, tagged with the target state's tag.
package miuix.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.FloatProperty;

/**
 * Each transition here is one ValueAnimator on a decelerating curve that writes values straight
 * onto the target, where miuix Folme drives its own physics-based animations.
 */
public final class FolmeStyle {
    private static final WeakHashMap<Object, Map<String, Float>> NAMED_VALUES = new WeakHashMap<>();
    private static final WeakHashMap<Object, List<ValueAnimator>> RUNNING = new WeakHashMap<>();
    private final Object[] targets;

    FolmeStyle(Object[] targets) {
        this.targets = targets;
    }

    public FolmeStyle setTo(Object... args) {
        Map<Object, Float> values = new LinkedHashMap<>();
        parse(args, values);
        for (Object target : targets) {
            if (target == null) {
                continue;
            }
            for (Map.Entry<Object, Float> e : values.entrySet()) {
                set(target, e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public FolmeStyle resetTo(Object... args) {
        return setTo(args);
    }

    public FolmeStyle to(Object... args) {
        Map<Object, Float> values = new LinkedHashMap<>();
        Object[] tag = new Object[1];
        AnimConfig config = parse(args, values, tag);
        for (Object target : targets) {
            if (target != null) {
                animate(target, values, config, tag[0] != null ? tag[0] : target);
            }
        }
        return this;
    }

    /** Ends the running transitions of the targets at their end values. */
    public void end() {
        for (Object target : targets) {
            List<ValueAnimator> running = RUNNING.get(target);
            if (running != null) {
                for (ValueAnimator animator : new ArrayList<>(running)) {
                    animator.end();
                }
            }
        }
    }

    private static AnimConfig parse(Object[] args, Map<Object, Float> values) {
        return parse(args, values, new Object[1]);
    }

    private static AnimConfig parse(Object[] args, Map<Object, Float> values, Object[] tag) {
        AnimConfig config = new AnimConfig();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof AnimConfig) {
                config = (AnimConfig) arg;
            } else if (arg instanceof AnimState) {
                tag[0] = ((AnimState) arg).tag;
                values.putAll(((AnimState) arg).values);
            } else if ((arg instanceof FloatProperty || arg instanceof String) && i + 1 < args.length) {
                values.put(arg, ((Number) args[++i]).floatValue());
            }
        }
        return config;
    }

    private static String name(Object key) {
        return key instanceof FloatProperty ? ((FloatProperty) key).getName() : (String) key;
    }

    @SuppressWarnings("unchecked")
    private static float get(Object target, Object key) {
        if (key instanceof FloatProperty) {
            return ((FloatProperty<Object>) key).getValue(target);
        }
        Map<String, Float> named = NAMED_VALUES.get(target);
        Float value = named == null ? null : named.get(key);
        return value == null ? 0f : value;
    }

    @SuppressWarnings("unchecked")
    private static void set(Object target, Object key, float value) {
        if (key instanceof FloatProperty) {
            ((FloatProperty<Object>) key).setValue(target, value);
            return;
        }
        Map<String, Float> named = NAMED_VALUES.get(target);
        if (named == null) {
            named = new HashMap<>();
            NAMED_VALUES.put(target, named);
        }
        named.put((String) key, value);
    }

    private static void animate(final Object target, Map<Object, Float> values, AnimConfig config, final Object tag) {
        final Map<Object, float[]> ranges = new LinkedHashMap<>();
        for (Map.Entry<Object, Float> e : values.entrySet()) {
            ranges.put(e.getKey(), new float[]{get(target, e.getKey()), e.getValue()});
        }
        final List<TransitionListener> listeners = new ArrayList<>(config.listeners);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A spring ease (-2) with response 0.35 runs a fixed 350 ms here instead of settling as a
        // spring; every other case runs 300 ms.
        animator.setDuration(config.durationMillis());
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                List<UpdateInfo> updates = new ArrayList<>();
                for (Map.Entry<Object, float[]> e : ranges.entrySet()) {
                    float v = e.getValue()[0] + (e.getValue()[1] - e.getValue()[0]) * f;
                    set(target, e.getKey(), v);
                    updates.add(new UpdateInfo(name(e.getKey()), v));
                }
                for (TransitionListener l : listeners) {
                    l.onUpdate(tag, updates);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator a) {
                for (TransitionListener l : listeners) {
                    l.onBegin(tag);
                }
            }

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
                for (TransitionListener l : listeners) {
                    l.onCancel(tag);
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                List<ValueAnimator> running = RUNNING.get(target);
                if (running != null) {
                    running.remove(animator);
                }
                if (!cancelled) {
                    for (TransitionListener l : listeners) {
                        l.onComplete(tag);
                    }
                }
            }
        });
        List<ValueAnimator> running = RUNNING.get(target);
        if (running == null) {
            running = new ArrayList<>();
            RUNNING.put(target, running);
        }
        running.add(animator);
        animator.start();
    }
}
