/*
 * Turns a page-selection callback into a view model intent. Given the selected position, invoke
 * wraps it in a SelectGame and emits it into the activity view model's intents through
 * ImageLoader.emit. It then returns Unit, which Function1 requires.
 */
package com.xiaomi.bsgamecenter.ui.library;

import app.flow.ImageLoader;
import app.library.SelectGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends the page the pager selected to the library view model.
 */
public final class PageSelectListener implements Function1<Integer, Unit> {
    public final LibraryActivity activity;

    public PageSelectListener(LibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer position) {
        ImageLoader.emit(this.activity, this.activity.getViewModel().intents, new SelectGame(position));
        return Unit.INSTANCE;
    }
}
