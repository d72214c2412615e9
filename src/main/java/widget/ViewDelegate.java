/*
 * Bundles many unrelated single-method callbacks into one class: an instance wraps one target
 * object, fixed together with type by its constructor, and most callbacks cast target to the class
 * they need and act on it. Only convert and onPickerValueChanged branch on type, so a method must
 * be called on an instance built for it or its cast fails. Targets include action bar containers
 * and action sheet dialogs, Gson and Retrofit conversion, date pickers, menu hover handling, a
 * frame scheduler and a profile install receiver.
 */
package widget;

import java.io.Serializable;
import presenter.MenuPresenterHolder;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.resources.MaterialAttributes;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import events.ChannelConsumer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.actionsheet.ActionSheetAdapter;
import actionsheet.ActionSheetCallback;
import app.actionsheet.ActionSheetDialog;
import actionsheet.ArrowMode;
import app.actionsheet.DialogBuilder;
import span.SpanInfo;
import window.NavigationUtils;
import app.window.OrientationUtils;
import window.ViewEntry;
import window.ViewPair;

import animation.FrameScheduler;
import animation.FrameUpdateListener;

import device.DeviceFlags;
import device.ScreenUtils;

import picker.PickerDefaults;
import picker.ValueChangeListener;

import theme.ExpandHandler;

import miuix.appcompat.app.B_2;
import miuix.appcompat.app.GroupButtonsPanel;
import miuix.appcompat.internal.app.widget.ActionBarContainer;
import miuix.appcompat.internal.app.widget.ActionBarContextView;
import miuix.appcompat.internal.app.widget.ActionBarView;
import miuix.internal.widget.ActionSheetRootView;
import miuix.pickerwidget.widget.DatePicker;
import miuix.pickerwidget.widget.DateTimePicker;
import miuix.pickerwidget.widget.NumberPicker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ViewDelegate
        implements OnApplyWindowInsetsListener,
        ActionSheetCallback,
        ActionSheetAdapter,
        MenuPresenterHolder,
        Converter,
        AccessibilityViewCommand,
        JsonSerializationContext,
        JsonDeserializationContext,
        ValueChangeListener,
        ProfileInstaller.DiagnosticsCallback,
        MenuItemHoverListener,
        miuix.view.f_2 {

    // Selects the behaviour of methods shared by several delegate kinds.
    public final int type;
    /**
     * The wrapped object; callbacks cast it to the type they expect, so calling a method on an
     * instance built for another purpose throws ClassCastException.
     */
    public final Object target;

    /**
     * Generic form; the caller must pair target with the type that the type-switching methods
     * expect, e.g. 7 with a Retrofit converter for convert.
     */
    public ViewDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public ViewDelegate(B_2 dialog, ExpandHandler fullScreenExpander) {
        this.type = 1;
        this.target = dialog;
    }

    public ViewDelegate(EditText editText) {
        this.type = 8;
        this.target = new EmojiEditTextHelper(editText);
    }

    public ViewDelegate(TextView textView) {
        this.type = 9;
        this.target = new EmojiTextViewHelper(textView);
    }

    /**
     * Type 10; the adapter is the target read by convert's default branch, which every type but 7
     * takes.
     */
    public ViewDelegate(Gson gson, TypeAdapter adapter) {
        this.type = 10;
        this.target = adapter;
    }

    /**
     * Copies the map before wrapping it, so later changes to the caller's map are not seen and the
     * stored view cannot be modified.
     */
    public ViewDelegate(Map globalActivityLifecycleCallbacks) {
        this.type = 16;
        this.target = Collections.unmodifiableMap(new HashMap(globalActivityLifecycleCallbacks));
    }

    /**
     * Builds a channel with capacity Integer.MAX_VALUE, an unbounded buffer, so sends never
     * suspend despite the SUSPEND policy; target is set before ChannelConsumer is launched with
     * this, so the channel is already in place.
     */
    public ViewDelegate(CoroutineScope scope) {
        super();
        this.type = 20;
        this.target = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelConsumer(this, null));
    }

    /**
     * Returns the secondary entry's holder when the pair has one and primaryOnly is false,
     * otherwise the primary's; null with no pair or a null chosen entry, so primaryOnly true with
     * no primary gives null even if a secondary exists.
     */
    @Override
    public final SpanInfo getActionModeView(boolean primaryOnly) {
        ViewEntry entry;
        ActionBarContainer containerView = (ActionBarContainer) this.target;
        ViewPair pair = containerView.p;
        if (pair != null) {
            entry = pair.primary;
            ViewEntry secondary = pair.secondary;
            if (secondary != null && !primaryOnly) {
                entry = secondary;
            }
        } else {
            entry = null;
        }
        return entry == null ? null : entry.holder;
    }

    /**
     * Dismiss command: returns false when the behavior refuses the view; otherwise slides it a
     * full width aside and hides it with alpha 0.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean rtl = view.getLayoutDirection() == 1;
        // The behavior keeps its swipe direction private; its default, any direction (2), is used.
        int direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        // With direction 2 neither clause holds, so the view always moves right by its width,
        // whatever the layout direction (1 is right-to-left).
        view.offsetLeftAndRight((direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        return true;
    }

    /**
     * Logs the profile install result by name and records the code as the receiver's result code;
     * unlisted codes log an empty message.
     */
    @Override
    public final void onResultReceived(int i, Object serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6 to 8 log at error level with serializable cast to Throwable, so for these codes
        // it must be a Throwable or null.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Type 7 wraps another converter's result in Optional, so null becomes Optional.empty(); other
     * types decode the body as one JSON value with the TypeAdapter target.
     */
    @Override
    public final Object convert(Object obj) throws IOException {
        switch (this.type) {
            case 7:
                return Optional.ofNullable(((Converter) this.target).convert((ResponseBody) obj));
            default:
                ResponseBody body = (ResponseBody) obj;
                // charStream caches its reader on the body, so repeated conversions share one
                // reader. The charset comes from the content type and falls back to UTF-8.
                JsonReader jsonReader = new JsonReader(body.charStream());
                jsonReader.setLenient(false);
                try {
                    Object read = ((TypeAdapter) this.target).read(jsonReader);
                    // A value followed by more content fails instead of returning the first value.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                    return read;
                } finally {
                    body.close();
                }
        }
    }

    @Override
    public final View getAnchorView() {
        return null;
    }

    @Override
    public final ArrowMode getArrowMode() {
        return ArrowMode.ARROW_MODE_NONE;
    }

    @Override
    public JsonElement serialize(Object obj) {
        Gson gson = (Gson) this.target;
        // toJsonTree gives JsonNull for null and otherwise writes obj by its runtime class.
        return gson.toJsonTree(obj);
    }

    /**
     * Unlike the one-argument form, writes obj as the given type, keeping generic type information
     * its runtime class lacks.
     */
    @Override
    public JsonElement serialize(Object obj, Type type) {
        return ((Gson) this.target).toJsonTree(obj, type);
    }

    /**
     * Left and right action sheet margins: the base is the large-screen radius or the preview
     * radius, and without insets or below API 30 both sides get just that base.
     */
    @Override
    public final int[] computeLeftRightInsets(Context context, WindowInsets windowInsets) {
        int margin;
        ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
        if (DeviceFlags.largeLayoutEnabled && ScreenUtils.isLargeScreen(context)) {
            margin = actionSheetDialog.topContentRadius;
        } else {
            margin = actionSheetDialog.previewRoundsRadius;
        }
        int left = margin;
        int right = left;
        if (windowInsets != null && Build.VERSION.SDK_INT >= 30) {
            Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            // Each side first takes the largest of base, bar and cutout inset; it counts as at the
            // cutout when that maximum equals the cutout inset, ties included.
            int max = Math.max(left, insets.left);
            right = Math.max(left, insets.right);
            Insets insets2 = windowInsets.getInsets(WindowInsets.Type.displayCutout());
            left = Math.max(max, insets2.left);
            right = Math.max(right, insets2.right);
            boolean leftAtCutout = left == insets2.left;
            boolean rightAtCutout = right == insets2.right;
            // At the cutout the base is added again only on supported devices; e.g. base 16,
            // cutout left 80, bar 48 gives 96 when supported and 80 otherwise.
            if (leftAtCutout && actionSheetDialog.deviceSupported) {
                left += margin;
            }
            if (rightAtCutout && actionSheetDialog.deviceSupported) {
                right += margin;
            }
            // Away from the cutout the value is rebuilt: bar inset plus base if the bar won, else
            // the base alone; e.g. base 16 with bar 48 gives 64, with bar 0 gives 16.
            if (!leftAtCutout) {
                int barLeft = insets.left;
                left = left == barLeft ? barLeft + margin : margin;
            }
            if (!rightAtCutout) {
                int barRight = insets.right;
                int adjustedRight = margin;
                if (right == barRight) {
                    adjustedRight = margin + barRight;
                }
                right = adjustedRight;
            }
        }
        return new int[]{left, right};
    }

    @Override
    public final Drawable getBackground() {
        return ((ActionBarContainer) this.target).h;
    }

    /**
     * Content width from the available width i: the dp width left after all bar and cutout insets
     * picks the margin, and the result is i minus both side margins.
     */
    @Override
    public final int computeOffset(Context context, int i, WindowInsets windowInsets) {
        boolean leftAtCutout;
        boolean rightAtCutout;
        int systemWindowInsetLeft;
        int systemWindowInsetRight;
        ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
        int horizontalInsets = 0;
        if (windowInsets == null || Build.VERSION.SDK_INT < 30) {
            leftAtCutout = false;
            rightAtCutout = false;
            systemWindowInsetLeft = 0;
            systemWindowInsetRight = 0;
        } else {
            Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            Insets insets2 = windowInsets.getInsets(WindowInsets.Type.displayCutout());
            int barInsets = insets.left + insets.right + horizontalInsets;
            int totalInsets = insets2.left + insets2.right + barInsets;
            // Each side keeps the larger of its bar and cutout inset and is at the cutout when the
            // cutout inset is that larger one, ties included.
            systemWindowInsetLeft = Math.max(insets.left, insets2.left);
            leftAtCutout = systemWindowInsetLeft == insets2.left;
            systemWindowInsetRight = Math.max(insets.right, insets2.right);
            rightAtCutout = systemWindowInsetRight == insets2.right;
            horizontalInsets = totalInsets;
        }
        // Width class of the space left once all horizontal insets are removed.
        int widthDp = OrientationUtils.toDp(context, i - horizontalInsets);
        // Up to 0 dp or above 394 dp returns the fixed horizontal margin; 361 to 394 dp uses the
        // preview radius; 1 to 360 dp uses the large-screen radius.
        if (widthDp <= 0 || widthDp > 360) {
            if (360 >= widthDp || widthDp > 394) {
                return actionSheetDialog.contentMarginHorizontal;
            }
            // At the cutout on unsupported devices the radius only acts as a floor; otherwise it
            // is added, e.g. cutout 90 with radius 24 gives 90 unsupported, 114 supported.
            if (leftAtCutout && !actionSheetDialog.deviceSupported) {
                systemWindowInsetLeft = Math.max(systemWindowInsetLeft, actionSheetDialog.previewRoundsRadius);
            } else {
                systemWindowInsetLeft += actionSheetDialog.previewRoundsRadius;
            }
            if (rightAtCutout && !actionSheetDialog.deviceSupported) {
                systemWindowInsetRight = Math.max(systemWindowInsetRight, actionSheetDialog.previewRoundsRadius);
            } else {
                systemWindowInsetRight += actionSheetDialog.previewRoundsRadius;
            }
        } else {
            if (leftAtCutout && !actionSheetDialog.deviceSupported) {
                systemWindowInsetLeft = Math.max(systemWindowInsetLeft, actionSheetDialog.topContentRadius);
            } else {
                systemWindowInsetLeft += actionSheetDialog.topContentRadius;
            }
            if (rightAtCutout && !actionSheetDialog.deviceSupported) {
                systemWindowInsetRight = Math.max(systemWindowInsetRight, actionSheetDialog.topContentRadius);
            } else {
                systemWindowInsetRight += actionSheetDialog.topContentRadius;
            }
        }
        return (i - systemWindowInsetLeft) - systemWindowInsetRight;
    }

    /**
     * Type 21 updates a DatePicker after one of its pickers changed from i to i2; any other type
     * handles a DateTimePicker.
     */
    @Override
    public final void onPickerValueChanged(NumberPicker numberPicker, int i, int i2) {
        switch (this.type) {
            case 21:
                DatePicker datePicker = (DatePicker) this.target;
                datePicker.j.setTime(datePicker.m.a, datePicker.o);
                NumberPicker numberPicker2 = datePicker.d;
                // Pickers b and c shift a field of j by i2 - i (old 5, new 7 adds 2), picker d
                // sets a field to i2; o picks the field, and any other picker throws.
                if (numberPicker == datePicker.b) {
                    datePicker.j.add(datePicker.o ? 10 : 9, i2 - i);
                } else if (numberPicker == datePicker.c) {
                    datePicker.j.add(datePicker.o ? 6 : 5, i2 - i);
                } else if (numberPicker == numberPicker2) {
                    datePicker.j.set(datePicker.o ? 2 : 1, i2);
                } else {
                    throw new IllegalArgumentException();
                }
                datePicker.e(datePicker.j.get(1), datePicker.j.get(5), datePicker.j.get(9));
                if (numberPicker == numberPicker2) {
                    datePicker.d();
                }
                datePicker.g();
                datePicker.sendAccessibilityEvent(4);
                return;
            default:
                DateTimePicker dateTimePicker = (DateTimePicker) this.target;
                if (numberPicker == dateTimePicker.a) {
                    // Picker a is read as a wheel of five values whose modular step from the last
                    // value i gives the direction: 4 to 0 gives (0-4+5)%5 = 1 and adds 1, 0 to 4
                    // gives 4 and adds -1.
                    dateTimePicker.g.add(12, ((numberPicker.getValue() - dateTimePicker.i) + 5) % 5 == 1 ? 1 : -1);
                    dateTimePicker.i = numberPicker.getValue();
                } else {
                    NumberPicker numberPicker3 = dateTimePicker.b;
                    if (numberPicker == numberPicker3) {
                        dateTimePicker.g.set(18, numberPicker3.getValue());
                    } else {
                        NumberPicker numberPicker4 = dateTimePicker.c;
                        if (numberPicker == numberPicker4) {
                            // Picker c's value is scaled by h, e.g. h 5 and value 3 set 15.
                            dateTimePicker.g.set(20, dateTimePicker.h * numberPicker4.getValue());
                        }
                    }
                }
                dateTimePicker.b();
                dateTimePicker.f(false);
                dateTimePicker.g();
                dateTimePicker.h();
                dateTimePicker.sendAccessibilityEvent(4);
                PickerDefaults defaults = DateTimePicker.n;
                return;
        }
    }

    /**
     * Posts the panel's h to its message queue to run after current work, and returns the insets
     * unchanged, consuming none.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        GroupButtonsPanel groupButtonsPanel = ((B_2) this.target).a;
        groupButtonsPanel.post(groupButtonsPanel.h);
        return windowInsetsCompat;
    }

    /**
     * Top and bottom insets: the radius (large-screen or preview) is a floor for the top and is
     * added below the bottom; without insets both are the radius.
     */
    @Override
    public final int[] computeBottomInsets(Context context, WindowInsets insets) {
        ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
        boolean largeLayout = DeviceFlags.largeLayoutEnabled;
        int i = actionSheetDialog.previewRoundsRadius;
        if (largeLayout && ScreenUtils.isLargeScreen(context)) {
            i = actionSheetDialog.topContentRadius;
        }
        if (insets == null) {
            return new int[]{i, i};
        }
        DialogBuilder dialogBuilder = actionSheetDialog.builder;
        Insets systemBars;
        // Following bar visibility, hidden bars give 0; otherwise bars count even when hidden.
        if (dialogBuilder != null && dialogBuilder.followSystemBarVisibility) {
            systemBars = insets.getInsets(WindowInsets.Type.systemBars());
        } else {
            systemBars = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
        }
        Insets insets2 = insets.getInsets(WindowInsets.Type.displayCutout());
        boolean gestureNavigation = NavigationUtils.isGestureNavigation(context);
        int max = Math.max(Math.max(systemBars.top, insets2.top), i);
        int fallbackBottom = !DeviceFlags.alternateBottomInset ? actionSheetDialog.minWidth : actionSheetDialog.maxWidth;
        int bottom = systemBars.bottom;
        // A zero bottom bar under gesture navigation is replaced by a flag-chosen fallback, e.g.
        // bar 0, fallback 30, cutout 0, radius 16 gives bottom 46.
        return new int[]{max, Math.max(bottom != 0 || !gestureNavigation ? bottom : fallbackBottom, insets2.bottom) + i};
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, android.view.MenuItem item) {
        // The cascading popup and its list of showing menus are package-private in appcompat;
        // target is its sub-menu hover handler.
        android.os.Handler handler = (android.os.Handler) this.target;
        // A null token cancels every pending task on the handler, including other menus' opens, so
        // only the newest hover can open a sub menu.
        handler.removeCallbacksAndMessages(null);
        // menu is the message token, so onItemHoverExit(menu) can remove this task. It runs 200
        // ms later and opens the item's sub menu, kept open (flag 4).
        handler.postAtTime(() -> {
            if (item.isEnabled() && item.hasSubMenu()) {
                menu.performItemAction(item, 4);
            }
        }, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * x starts centered, (point.x - point2.x) / 2, raised to at least rect.left, then lowered when
     * point.x - x - point2.x would be under rect.right; y is point.y - point2.y - rect.bottom.
     */
    @Override
    public final Point computePopupPosition(Rect rect, Point point, Point point2, ActionSheetRootView actionSheetRootView) {
        int i = (point.x - point2.x) / 2;
        Point point3 = new Point();
        int max = Math.max(rect.left, i);
        int i2 = point.x;
        int i3 = point2.x;
        int i4 = rect.right;
        // E.g. point.x 1080, point2.x 1040, margins 40: centered 20 is raised to 40, leaving 0 on
        // the right, so x becomes 0 and the right margin wins.
        if (i2 - max - i3 < i4) {
            max = i2 - i4 - i3;
        }
        point3.x = max;
        point3.y = point.y - (point2.y + rect.bottom);
        return point3;
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Removes only tasks posted with this menu as token, cancelling the pending sub-menu open from
     * onItemHoverEnter.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, android.view.MenuItem item) {
        ((android.os.Handler) this.target).removeCallbacksAndMessages(menu);
    }

    /**
     * Dark text when the container's drawable yields a light color; with no drawable or no
     * readable color, the theme's boolean attribute decides, defaulting to true.
     */
    @Override
    public final boolean shouldUseDarkText() {
        ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
        Drawable drawable = actionBarContainer.h;
        if (drawable != null) {
            Integer color = OrientationUtils.getColor(drawable);
            if (color != null) {
                return OrientationUtils.isLightColor(color.intValue());
            }
        }
        return MaterialAttributes.resolveBoolean(actionBarContainer.getContext(), 2130969497, true);
    }

    /**
     * A null element returns null without reaching Gson; a JsonNull element is still handed to
     * fromJson.
     */
    @Override
    public Object deserialize(JsonElement jsonElement, Type cls) {
        Gson gson = (Gson) this.target;
        return jsonElement == null ? null : gson.fromJson(jsonElement, cls);
    }

    /**
     * Runs one frame for the scheduler's callbacks, then posts the next frame while any remain.
     */
    @Override
    public void dispatchAnimationFrame(long j) {
        FrameScheduler scheduler = (FrameScheduler) this.target;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = scheduler.callbacks;
            // The size is reread each pass, so callbacks added during dispatch run in this same
            // frame; null slots mark removed callbacks and are skipped.
            if (i >= arrayList.size()) {
                break;
            }
            FrameUpdateListener listener = (FrameUpdateListener) arrayList.get(i);
            if (listener != null) {
                ArrayMap arrayMap = scheduler.delayedStartTimes;
                Long l = (Long) arrayMap.get(listener);
                if (l != null) {
                    // A delayed callback runs only once its start time is strictly before now
                    // (start 1000 waits at 1000, runs at 1016); its entry is then dropped so later
                    // frames call it directly.
                    if (l.longValue() < uptimeMillis) {
                        arrayMap.remove(listener);
                        listener.onFrameUpdate(j);
                    }
                } else {
                    listener.onFrameUpdate(j);
                }
            }
            i++;
        }
        // Drop the slots of callbacks removed while frames were dispatched.
        if (scheduler.hasRemovedCallbacks) {
            // Walking from the end keeps removals from shifting slots not yet checked.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                if (arrayList.get(size) == null) {
                    arrayList.remove(size);
                }
            }
            scheduler.hasRemovedCallbacks = false;
        }
        if (arrayList.size() > 0) {
            scheduler.getFrameProvider().postFrame();
        }
    }

    /**
     * Applies the search-mode offset to the container reached through c.b and relayouts it;
     * without that container nothing happens.
     */
    public void setSearchModeOffset(int i) {
        miuix.appcompat.internal.app.widget.o_2 searchController = (miuix.appcompat.internal.app.widget.o_2) this.target;
        ActionBarContainer actionBarContainer = searchController.c.b;
        if (actionBarContainer != null) {
            actionBarContainer.setCoordinatedOffsetYInSearchModeAnimation(i);
            searchController.c.b.requestLayout();
        }
    }

    /**
     * Acts only while l is set: stores z in r and, if w exists, passes it the effective flag, v
     * when set, else z; enabling first turns on w's blur support and blur, so v false with z true
     * turns both on, then passes false.
     */
    @Override
    public void setBlurEnabled(boolean z) {
        ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
        if (actionBarContainer.l) {
            actionBarContainer.r = z;
            if (actionBarContainer.w != null) {
                Boolean bool = actionBarContainer.v;
                boolean enableBlur = bool != null ? bool.booleanValue() : z;
                if (z) {
                    actionBarContainer.w.setSupportBlur(true);
                    actionBarContainer.w.setEnableBlur(true);
                }
                actionBarContainer.w.c(enableBlur);
            }
        }
    }

    /**
     * Stores the inverse of z in n, forwards z to the bar view and context view when each exists,
     * then invalidates so the container redraws.
     */
    @Override
    public void setApplyBackgroundBlur(boolean z) {
        ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
        actionBarContainer.n = !z;
        ActionBarView actionBarView = actionBarContainer.b;
        if (actionBarView != null) {
            actionBarView.setApplyBgBlur(z);
        }
        ActionBarContextView actionBarContextView = actionBarContainer.e;
        if (actionBarContextView != null) {
            actionBarContextView.w(z);
        }
        actionBarContainer.invalidate();
    }
}
