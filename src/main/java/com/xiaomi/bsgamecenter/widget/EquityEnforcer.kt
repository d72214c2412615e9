package com.xiaomi.bsgamecenter.widget

import android.view.View
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The change callback of a view's [EquityEnforcer] property. */
fun interface EquityEnforce<T> {
    fun onChange(property: KProperty<*>, oldValue: T, newValue: T)
}

/**
 * A view property on kotlin's observable delegate: a change runs [onChange], or redraws [view]
 * when there is none.
 */
class EquityEnforcer<T>(view: View, initial: T, onChange: EquityEnforce<T>?) :
    ReadWriteProperty<Any?, T> by Delegates.observable(initial, { property, oldValue, newValue ->
        if (onChange != null) onChange.onChange(property, oldValue, newValue) else view.postInvalidate()
    })
