package app.common

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.di.AppProviderFactory
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.xiaomi.bsgamecenter.R
import app.listeners.ActionClickListener
import okhttp3.internal.http.ExchangeCodec
import androidx.collection.LongSparseArray
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity
import androidx.core.view.ViewCompat
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.ExchangeFinder
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.CompletableFuture
import okhttp3.EventListener
import okhttp3.internal.connection.RealCall
import okhttp3.Response
import okhttp3.Call
import okhttp3.Dispatcher
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import miuix.androidbasewidget.widget.ProgressBar
import miuix.androidbasewidget.widget.StateEditText
import miuix.appcompat.app.k_2
import android.content.DialogInterface
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import androidx.core.util.Pools
import kotlin.reflect.KClass
import guide.GuideController
import app.service.ServiceTask
import androidx.viewbinding.ViewBindings
import popup.ListPopupWindow
import miuix.appcompat.app.p_2

/**
 * Shared holder whose four slots are used differently depending on [kind].
 */
class MultiStateHolder : ServiceTask {
    /**
     * Selects which constructor filled the four slots. Each method casts the slots to the types
     * its kind stores, so calling it on a holder of another kind fails with a cast exception.
     */
    @JvmField
    val kind: Int
    @JvmField
    var third: Any? = null
    @JvmField
    val fourth: Any?
    @JvmField
    var first: Any? = null
    @JvmField
    val second: Any?

    constructor(root: ViewGroup, view: View, otherView: View, textView: TextView, otherTextView: TextView, kind: Int) {
        this.kind = kind
        this.first = view
        this.second = otherView
        this.third = textView
        this.fourth = otherTextView
    }

    constructor(iccid: String?, imsi: String?, mccmnc: String?, line1Number: String?) {
        this.kind = 12
        this.first = iccid
        this.second = imsi
        this.third = mccmnc
        this.fourth = line1Number
    }

    /**
     * Kind 11 keeps the callback in first, the dialog in second and the kind 7 form holder in
     * third.
     */
    constructor(activity: RealNameRegisterActivity, callback: (String, String) -> Unit, action: AppProviderFactory) {
        this.kind = 11
        this.first = callback
        this.fourth = GuideController("NameSettingResult")
        val view = LayoutInflater.from(activity).inflate(2131558459, null, false)
        // missingId always names the lookup being tried, so the exception below reports the first
        // absent view.
        var missingId = 2131361945
        val nextButton = ViewBindings.findChildViewById<LinearLayout>(view, 2131361945)
        if (nextButton != null) {
            missingId = 2131361946
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131361946)
            if (progressBar != null) {
                missingId = 2131361947
                if (ViewBindings.findChildViewById<TextView>(view, 2131361947) != null) {
                    missingId = 2131362089
                    val nameInput = ViewBindings.findChildViewById<StateEditText>(view, 2131362089)
                    if (nameInput != null) {
                        missingId = 2131362090
                        val codeInput = ViewBindings.findChildViewById<StateEditText>(view, 2131362090)
                        if (codeInput != null) {
                            missingId = 2131362626
                            val closeView = ViewBindings.findChildViewById<TextView>(view, 2131362626)
                            if (closeView != null) {
                                // The inflated root must be a ScrollView; any other root throws a
                                // cast exception here.
                                val scrollView = view as ScrollView
                                val holder = MultiStateHolder(scrollView, nextButton, progressBar, nameInput, codeInput, closeView)
                                this.third = holder
                                val builder = k_2(activity)
                                builder.f()
                                builder.e()
                                builder.c()
                                builder.m(2131886845)
                                builder.o(scrollView)
                                builder.j(DialogInterface.OnDismissListener { action.invoke() })
                                this.second = builder.a()
                                // The spinner shows only while the form is sent (setLoading).
                                progressBar.setVisibility(8)
                                // The button stays disabled until both fields hold text.
                                nextButton.setEnabled(false)
                                codeInput.doAfterTextChanged { nextButton.setEnabled(!nameInput.text.isNullOrEmpty() && !codeInput.text.isNullOrEmpty()) }
                                nameInput.doAfterTextChanged { nextButton.setEnabled(!nameInput.text.isNullOrEmpty() && !codeInput.text.isNullOrEmpty()) }
                                nextButton.setOnClickListener(ActionClickListener(3, holder, this))
                                closeView.setOnClickListener { (this.second as p_2).dismiss() }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultExtras: CreationExtras) {
        this.kind = 10
        this.first = store
        this.second = factory
        this.third = defaultExtras
        this.fourth = Any()
    }

    constructor(context: Context, anchor: View) {
        this.kind = 2
        // The array is recycled in finally, so it is released even if the read throws. A resource
        // id of 0 means the attribute is unset, and the plain context is used.
        val array = context.obtainStyledAttributes(null, R.styleable.ContextMenuPopup, 2130969745, 0)
        val resourceId = try {
            array.getResourceId(0, 0)
        } finally {
            array.recycle()
        }
        if (resourceId != 0) {
            this.first = ContextThemeWrapper(context, resourceId)
        } else {
            this.first = context
        }
        this.second = anchor
        this.fourth = ListPopupWindow(context, null)
        (this.fourth as ListPopupWindow).isFocusable = false
        (this.fourth as ListPopupWindow).setClippingEnabled(true)
        (this.fourth as ListPopupWindow).isOutsideTouchable = false
        // A focusable popup window is dismissed by a touch outside it or by back.
        (this.fourth as ListPopupWindow).isFocusable = true
    }

    constructor(root: ScrollView, nextButton: LinearLayout, progressBar: ProgressBar, nameInput: StateEditText, codeInput: StateEditText, closeView: TextView) {
        this.kind = 7
        this.first = nextButton
        this.second = progressBar
        this.third = nameInput
        this.fourth = codeInput
    }

    /**
     * Kinds 1, 3 and 13 get empty containers. Every other kind gets the metadata path and loader.
     * For kind 3 the first slot holds OkHttp's dispatcher.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.first = Pools.SimplePool<Any>(10)
                this.second = SimpleArrayMap<Any, Any>(0)
                this.third = ArrayList<Any>()
                this.fourth = HashSet<Any>()
            }
            3 -> {
                this.first = Dispatcher()
                this.second = ArrayDeque<Any>()
                this.third = ArrayDeque<Any>()
                this.fourth = ArrayDeque<Any>()
            }
            13 -> {
                this.first = ArrayMap<Any, Any>(0)
                this.second = SparseArray<Any>()
                this.third = LongSparseArray<Any>()
                this.fourth = ArrayMap<Any, Any>(0)
            }
            else -> {
                // The metadata files are read as class-path resources.
                val loader = MultiStateHolder::class.java::getResourceAsStream
                this.third = ConcurrentHashMap<Any, Any>()
                this.fourth = ConcurrentHashMap<Any, Any>()
                this.first = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto"
                this.second = loader
            }
        }
    }

    constructor(call: RealCall, listener: EventListener, finder: ExchangeFinder, codec: ExchangeCodec) {
        this.kind = 4
        this.first = Exchange(call, listener, finder, codec)
        this.second = listener
        this.third = finder
        this.fourth = codec
    }

    /**
     * Kind 8 holds the emoji metadata that emoji2 reads from the font buffer: the metadata list in
     * first, the emoji chars in second and the repo, which indexes them by codepoint, in third.
     */
    constructor(typeface: Typeface, buffer: ByteBuffer) {
        this.kind = 8
        this.fourth = typeface
        val repo = MetadataRepo.create(typeface, buffer)
        this.first = repo.metadataList
        this.second = repo.emojiCharArray
        this.third = repo
    }

    constructor(service: com.market.sdk.c_2, result: CompletableFuture<Boolean>, packageName: String?, ref: String?) {
        this.kind = 9
        this.fourth = service
        this.second = result
        this.first = packageName
        this.third = ref
    }

    constructor(pager: ViewPager2) {
        this.kind = 14
        this.fourth = pager
        // Each command moves one page while user input is enabled, with the scroll animation.
        this.first = AccessibilityViewCommand { _, _ -> if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem + 1, true); true }
        this.second = AccessibilityViewCommand { _, _ -> if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem - 1, true); true }
    }

    /**
     * Failure state is recorded on the finder and connection before messageDone runs. The return
     * value is whatever messageDone gives back.
     */
    fun release(requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        // OkHttp's exchange records the failure, reports the ends to the listener and then
        // runs messageDone.
        return (first as Exchange).bodyComplete(-1L, responseDone, requestDone, e)
    }

    /**
     * Depth-first topological sort: a node is appended only after all nodes in its edge list, so
     * dependencies come first in sorted. visiting holds the current path. For example, with A -> B
     * and B -> A, visiting A reaches B, then A again, and throws. A node with no entry in the map
     * is treated as having no edges.
     */
    fun visit(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (sorted.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (second as SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                this.visit(edges[i], sorted, visiting)
            }
        }
        visiting.remove(node)
        sorted.add(node)
    }

    /**
     * Running calls are searched before ready ones. A null host matches no call.
     */
    fun findCall(host: String?): Call? {
        for (queued in (first as Dispatcher).runningCalls()) {
            if (queued.request().url.host.equals(host)) {
                return queued
            }
        }
        for (queued in (first as Dispatcher).queuedCalls()) {
            if (queued.request().url.host.equals(host)) {
                return queued
            }
        }
        return null
    }

    /**
     * OkHttp's dispatcher drops a finished call from running and from its host's count by itself;
     * the freed slot is then filled by promoteCalls.
     */
    fun finished(call: Call) {
        this.promoteCalls()
    }

    /**
     * The whole lookup and creation runs under the lock on fourth, so two callers with the same
     * key cannot both create a model.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel {
        synchronized(fourth!!) {
            // ViewModelProvider returns the model stored under key when it is of modelClass, and
            // otherwise creates it through the factory with the key in its extras and stores it,
            // clearing the model it displaces.
            return ViewModelProvider(first as ViewModelStore, second as ViewModelProvider.Factory, third as CreationExtras).get(key, modelClass.java as Class<ViewModel>)
        }
    }

    /**
     * Moves ready calls into running while fewer than 64 are running and the call's host has fewer
     * than 5. The first cap ends the scan. The per-host cap skips only that call, so later calls to
     * other hosts can still start. OkHttp's dispatcher runs this promotion when its limit is set;
     * its executor is created on first use with no core threads, no thread cap, 60 second idle
     * expiry and a SynchronousQueue, and a rejected call is failed and finished.
     */
    fun promoteCalls() {
        val dispatcher = first as Dispatcher
        dispatcher.maxRequests = dispatcher.maxRequests
    }

    /**
     * A null response is passed through. On IOException the failure is recorded before the
     * exception is rethrown.
     */
    @Throws(IOException::class)
    fun getResponse(expectContinue: Boolean): Response.Builder? {
        return (first as Exchange).readResponseHeaders(expectContinue)
    }

    /**
     * Kind 11 only: while loading, the button is disabled and the progress bar is VISIBLE (0);
     * otherwise it is GONE (8).
     */
    fun setLoading(loading: Boolean) {
        val holder = third as MultiStateHolder
        (holder.first as LinearLayout).setEnabled(!loading)
        (holder.second as ProgressBar).setVisibility(if (loading) 0 else 8)
    }

    /**
     * OkHttp's exchange records the failure on its finder and connection. Reset code 5 is
     * tolerated once per connection: the increment happens before the comparison, so the first
     * makes the count 1 and only the second stops new exchanges. Code 6 on a canceled call leaves
     * the connection usable. Other failures count only for non-multiplexed connections or
     * shutdowns, and the route is reported only if the connection never succeeded. A null e
     * records nothing.
     */
    fun trackFailure(e: IOException?) {
        // With neither side done, messageDone changes nothing and only the failure is recorded.
        (first as Exchange).bodyComplete(-1L, false, false, e)
    }

    /**
     * All four page actions are cleared first, so none are left behind when the method returns
     * early with no adapter, no items or user input disabled. Forward is offered only before the
     * last item and backward only after the first. For example, 3 items at position 0 get forward
     * only.
     */
    fun addAccessibilityActions() {
        var backwardId = android.R.id.accessibilityActionPageLeft
        val pager = fourth as ViewPager2
        // Each removal also notifies accessibility of the change.
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft)
        var rtl = 0
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight)
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp)
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown)
        if (pager.getAdapter() == null) {
            return
        }
        val itemCount = pager.getAdapter()!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!pager.isUserInputEnabled) {
            return
        }
        val orientation = pager.getOrientation()
        val backward = second as AccessibilityViewCommand
        val forward = first as AccessibilityViewCommand
        if (orientation == 0) {
            // Horizontal paging swaps left and right in right-to-left layouts.
            if (pager.layoutDirection == 1) {
                rtl = 1
            }
            // In right-to-left layouts forward maps to page left and backward to page right.
            val forwardId = if (rtl != 0) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (rtl != 0) {
                backwardId = android.R.id.accessibilityActionPageRight
            }
            if (pager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(forwardId, null), null, forward)
            }
            if (pager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(backwardId, null), null, backward)
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, forward)
            }
            if (pager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, backward)
            }
        }
    }

    /**
     * Exceptions are caught, and the result is always reported. The message is null on success and
     * also when the manager is null, in which case the future is never set.
     */
    override fun run() {
        val service = fourth as com.market.sdk.c_2
        val message: String? = try {
            val manager = service.i
            if (manager != null) {
                (second as CompletableFuture<Boolean>).complete(manager.resume(first as String?, third as String?))
            } else {
                Log.e("MarketSDK", "resume>>IAppDownloadManager is null")
            }
            null
        } catch (e: Exception) {
            Log.e("MarketSDK", "resume error, " + e)
            e.message
        }
        service.c(com.market.sdk.c_2.e(service, "resume", message))
    }

    /**
     * Only kind 12 prints its fields, via a Bundle; other kinds use the default form.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> {
                val bundle = Bundle()
                bundle.putString("iccid", this.first as String?)
                bundle.putString("imsi", this.second as String?)
                bundle.putString("mccmnc", this.third as String?)
                bundle.putString("line1Number", this.fourth as String?)
                bundle.toString()
            }
            else -> super.toString()
        }
    }
}
