/*
 * Builds the detail screen for the Game supplied by detailState. onCreate inflates the layout and
 * throws if any required view is missing. It then fills in the name, the company name and the
 * age-rating text and attaches an action click listener that receives the Game. After that it
 * collects the view model's uiState and events flows, and, when a Game exists, sends a
 * TitleUpdater with the Game's id into the view model's intents. onKeyUp and the text setters use
 * the binding that onCreate creates, and map adds the same Game's id to page-tracking points.
 */
package com.xiaomi.bsgamecenter.ui.detail;

import app.util.CommonHelper;
import databinding.DetailBinding;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.di.AppProviderFactory;

import androidx.lifecycle.ViewModelLazy;

import analytics.PageTrackMapper;
import analytics.PageTrackPoint;
import analytics.ActivityName;

import app.state.ActivityInjector;
import app.state.EventCollector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.game.Game;
import app.game.Company;

import app.listeners.ActionClickListener;

import app.util2.CommonUtils;

import app.flow.ImageLoader;

import app.status.DetailViewModel;
import gamedetail.TitleUpdater;
import gamedetail.StateObserver;
import app.privacy.ViewModelProviderSupplier;
import app.state.BatteryActivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

@ActivityName(name = "BackGameDetail")
public final class DetailActivity extends BatteryActivity implements PageTrackMapper {
    public static final int $stable = 0;
    /**
     * Assigned only in onCreate, after every required view has been found; any read before that
     * throws an uninitialized-property error.
     */
    public DetailBinding binding;
    /**
     * ViewModelLazy creates the DetailViewModel on first getValue and returns that same instance
     * afterwards. The three ViewModelProviderSupplier instances (selectors 1, 0, 2) fill
     * ViewModelLazy's store, factory and extras producer arguments.
     */
    public final ViewModelLazy in$delegate;
    /**
     * The Game is computed once, on first getValue, through AppProviderFactory with selector 6. It
     * can be null, and every reader checks for that.
     */
    public final Lazy detailState$delegate;

    public DetailActivity() {
        super(0);
        injected = false;
        // Injection waits for a context-available listener, so ActivityInjector runs once the
        // context exists, before onCreate's body.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
        this.in$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DetailViewModel.class), new ViewModelProviderSupplier(this, 1), new ViewModelProviderSupplier(this, 0), new ViewModelProviderSupplier(this, 2));
        this.detailState$delegate = LazyKt.lazy(new AppProviderFactory(this, 6));
    }

    @Override // analytics.PageTrackMapper
    public final PageTrackPoint map(PageTrackPoint pageTrackPoint) {
        Game game = (Game) this.detailState$delegate.getValue();
        // The Game's id goes into the copy when there is a Game, and null when there is none.
        return PageTrackPoint.copy(pageTrackPoint, null, game != null ? game.id : null, 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        // missingId is moved forward before each root-level lookup, so the throw at the end always
        // names the first view that was not found.
        int missingId = 2131362191;
        View infoView = CommonUtils.findChildViewById(inflate, 2131362191);
        // a missing view inside the info layout is reported against it, any other against the root
        missing:
        {
            if (infoView != null) {
                int missingChildId = 2131362624;
                TextView textView = (TextView) CommonUtils.findChildViewById(infoView, 2131362624);
                if (textView != null) {
                    missingChildId = 2131362634;
                    TextView textView2 = (TextView) CommonUtils.findChildViewById(infoView, 2131362634);
                    if (textView2 != null) {
                        missingChildId = 2131362637;
                        TextView textView3 = (TextView) CommonUtils.findChildViewById(infoView, 2131362637);
                        if (textView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) infoView;
                            // This inner binding wraps the three info TextViews. The outer
                            // binding's tertiary slot is later read back as this object to reach
                            // them.
                            DetailBinding detailBinding = new DetailBinding(textView, textView2, textView3, 9);
                            missingId = 2131362627;
                            TextView textView4 = (TextView) CommonUtils.findChildViewById(inflate, 2131362627);
                            if (textView4 != null) {
                                missingId = 2131362629;
                                TextView textView5 = (TextView) CommonUtils.findChildViewById(inflate, 2131362629);
                                if (textView5 != null) {
                                    // The outer binding is built only after all five views are
                                    // found, and the content view uses the same inflated root.
                                    this.binding = new DetailBinding((LinearLayout) inflate, detailBinding, textView4, textView5, 6);
                                    setContentView(inflate);
                                    // If map has not run yet, this first read computes the Game.
                                    // With no Game, the fields keep their layout text and no click
                                    // listener is attached.
                                    Game game = (Game) this.detailState$delegate.getValue();
                                    if (game != null) {
                                        DetailBinding detailBinding2 = this.binding;
                                        if (detailBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) detailBinding2.primary).setText(game.name);
                                        // The company is optional; without it the secondary text
                                        // is left as the layout set it.
                                        Company g2 = game.company;
                                        if (g2 != null) {
                                            DetailBinding detailBinding3 = this.binding;
                                            if (detailBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) detailBinding3.secondary).setText(g2.name);
                                        }
                                        DetailBinding detailBinding4 = this.binding;
                                        if (detailBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((DetailBinding) detailBinding4.tertiary).tertiary).setText(getString(2131886310, Integer.valueOf(game.ageRating)));
                                        DetailBinding detailBinding5 = this.binding;
                                        if (detailBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((DetailBinding) detailBinding5.tertiary).primary).setText(getString(2131886316, "-"));
                                        DetailBinding detailBinding6 = this.binding;
                                        if (detailBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((DetailBinding) detailBinding6.tertiary).secondary).setOnClickListener(new ActionClickListener(1, this, game));
                                    }
                                    // Both flows are collected with STARTED as the lifecycle
                                    // state: uiState through an EventCollector bound to this
                                    // activity, and events through a StateObserver.
                                    Lifecycle.State state = Lifecycle.State.STARTED;
                                    ImageLoader.collect(this, ((DetailViewModel) this.in$delegate.getValue()).uiState, state, new EventCollector(this, 6));
                                    ImageLoader.collect(this, ((DetailViewModel) this.in$delegate.getValue()).events, state, new StateObserver());
                                    Game game2 = (Game) this.detailState$delegate.getValue();
                                    if (game2 != null) {
                                        // The view model gets a TitleUpdater intent only when a
                                        // Game exists; without one, onCreate sends it no intent.
                                        ImageLoader.emit(this, ((DetailViewModel) this.in$delegate.getValue()).intents, new TitleUpdater(game2.id));
                                        return;
                                    }
                                    return;
                                }
                            }
                            break missing;
                        }
                    }
                }
                // Reached when the info layout exists but one of its three TextViews does not;
                // missingChildId names the first one that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(infoView.getResources().getResourceName(missingChildId)));
            }
        }
        // Reached when the info layout itself is missing, or when a root-level TextView is missing
        // after the break.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Activity
    public final boolean onKeyUp(int code, KeyEvent keyEvent) {
        // A null event is passed on to the superclass untouched.
        if (keyEvent == null) {
            return super.onKeyUp(code, null);
        }
        // Dispatch uses the event's own key code, not the code parameter. 96 (BUTTON_A) clicks the
        // action view, 97 (BUTTON_B) finishes, 100 (BUTTON_Y) is consumed with no action, and any
        // other key goes to the superclass.
        int keyCode = keyEvent.getKeyCode();
        if (keyCode != 96) {
            if (keyCode != 97) {
                return keyCode != 100 ? super.onKeyUp(code, keyEvent) : true;
            }
            finish();
            return true;
        }
        DetailBinding detailBinding = this.binding;
        if (detailBinding != null) {
            ((TextView) ((DetailBinding) detailBinding.tertiary).secondary).callOnClick();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
