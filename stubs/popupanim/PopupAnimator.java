// Stand-in for miuix's popup manager: registers each shown popup so that all popups of a context
// close when its configuration changes.
package popupanim;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import popup2.ItemHolder;

public final class PopupAnimator {
    private static final WeakHashMap<Context, Set<ItemHolder>> SHOWN = new WeakHashMap<>();

    private PopupAnimator() {
    }

    public static void register(final Context context, ItemHolder popup) {
        Set<ItemHolder> popups = SHOWN.get(context);
        if (popups == null) {
            final Set<ItemHolder> created = Collections.newSetFromMap(new WeakHashMap<ItemHolder, Boolean>());
            popups = created;
            SHOWN.put(context, created);
            context.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    for (ItemHolder shown : created.toArray(new ItemHolder[0])) {
                        shown.dismiss();
                    }
                    created.clear();
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        popups.add(popup);
    }

    /** Closes every popup shown in the context. */
    public static void hidePopup(Context context) {
        Set<ItemHolder> popups = SHOWN.get(context);
        if (popups != null) {
            for (ItemHolder shown : popups.toArray(new ItemHolder[0])) {
                shown.dismiss();
            }
            popups.clear();
        }
    }
}
