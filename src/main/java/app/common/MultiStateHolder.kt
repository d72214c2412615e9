package app.common

import accessibility.AccessibilityAction
import actions.DialogAction
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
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
import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Z_2
import androidx.lifecycle.m_2
import androidx.lifecycle.viewmodel.CreationExtras
import attrs.StyleableAttrs
import clicks.HolderClickListener
import codec.StreamCodec
import collect.LongKeyMap
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity
import compat.ViewAccessibility
import connection.CallTransmitter
import connection.ConnectionFinder
import emoji.CodepointNode
import emoji.GlyphEntry
import extras.MutableExtras
import futures.ResultFuture
import http.CallListener
import http.HttpCall
import http.PendingResponse
import http.QueuedCall
import http2.ShutdownError
import http2.StreamResetError
import httputil.HttpUtil
import httputil.NamedThreadFactory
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
import metadata.MetadataTable
import miuix.androidbasewidget.widget.ProgressBar
import miuix.androidbasewidget.widget.StateEditText
import miuix.appcompat.app.k_2
import namesetting.ActionListener
import namesetting.InputWatcher
import namesetting.NameSettingCallback
import pager.PageScrollCommand
import pager.PagerLayout
import pools.ObjectPool
import popupbase.BasePopupWindow
import progress.ProgressBars
import reflect.ClassRef
import reflect.FunctionTypes
import reflect.KotlinClasses
import results.NamedResult
import shared.SharedInstance
import app.service.ServiceTask
import theming.StyleResolver
import viewfinder.ViewFinder
import widgets.ListPopup
import widgets.ViewClickListener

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
    constructor(activity: RealNameRegisterActivity, callback: NameSettingCallback, action: DialogAction) {
        this.kind = 11
        this.first = callback
        this.fourth = NamedResult("NameSettingResult")
        val view = LayoutInflater.from(activity).inflate(2131558459, null, false)
        // missingId always names the lookup being tried, so the exception below reports the first
        // absent view.
        var missingId = 2131361945
        val nextButton = ViewFinder.find(view, 2131361945) as LinearLayout?
        if (nextButton != null) {
            missingId = 2131361946
            val progressBar = ViewFinder.find(view, 2131361946) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131361947
                if (ViewFinder.find(view, 2131361947) as TextView? != null) {
                    missingId = 2131362089
                    val nameInput = ViewFinder.find(view, 2131362089) as StateEditText?
                    if (nameInput != null) {
                        missingId = 2131362090
                        val codeInput = ViewFinder.find(view, 2131362090) as StateEditText?
                        if (codeInput != null) {
                            missingId = 2131362626
                            val closeView = ViewFinder.find(view, 2131362626) as TextView?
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
                                builder.j(ActionListener(action, 1))
                                this.second = builder.a()
                                ProgressBars.applyStyle(progressBar)
                                // The button stays disabled until the input watchers enable it.
                                nextButton.setEnabled(false)
                                codeInput.addTextChangedListener(InputWatcher(holder, 0))
                                nameInput.addTextChangedListener(InputWatcher(holder, 1))
                                nextButton.setOnClickListener(HolderClickListener(3, holder, this))
                                closeView.setOnClickListener(ViewClickListener(this, 2))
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
        this.fourth = SharedInstance(25)
    }

    constructor(context: Context, anchor: View) {
        this.kind = 2
        // The array is recycled in finally, so it is released even if the read throws. A resource
        // id of 0 means the attribute is unset, and the plain context is used.
        val array = context.obtainStyledAttributes(null, StyleableAttrs.popup, 2130969745, 0)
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
        StyleResolver(this.first as Context)
        this.fourth = ListPopup(context, null)
        (this.fourth as BasePopupWindow).autoDismiss = false
        (this.fourth as ListPopup).setClippingEnabled(true)
        (this.fourth as BasePopupWindow).outsideTouchable = false
        (this.fourth as BasePopupWindow).autoDismiss = true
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
     * For kind 3 the first slot is left null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.first = ObjectPool<Any>(10)
                this.second = SimpleArrayMap<Any, Any>(0)
                this.third = ArrayList<Any>()
                this.fourth = HashSet<Any>()
            }
            3 -> {
                this.second = ArrayDeque<Any>()
                this.third = ArrayDeque<Any>()
                this.fourth = ArrayDeque<Any>()
            }
            13 -> {
                this.first = ArrayMap<Any, Any>(0)
                this.second = SparseArray<Any>()
                this.third = LongKeyMap<Any>()
                this.fourth = ArrayMap<Any, Any>(0)
            }
            else -> {
                val loader = MetadataDefaults.loader
                this.third = ConcurrentHashMap<Any, Any>()
                this.fourth = ConcurrentHashMap<Any, Any>()
                this.first = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto"
                this.second = loader
            }
        }
    }

    constructor(transmitter: CallTransmitter, call: HttpCall, listener: CallListener, finder: ConnectionFinder, codec: StreamCodec) {
        this.kind = 4
        this.first = transmitter
        this.second = listener
        this.third = finder
        this.fourth = codec
    }

    /**
     * Kind 8 reads entry counts from the metadata buffer. An offset of 0 means the field is
     * absent, which gives a count of 0, an empty char array and no loop passes.
     */
    constructor(typeface: Typeface, metadata: MetadataTable) {
        this.kind = 8
        this.fourth = typeface
        this.first = metadata
        this.third = CodepointNode(1024)
        val listOffset = metadata.offset(6)
        val count: Int
        if (listOffset != 0) {
            val start = listOffset + metadata.position
            // The int at start is a relative offset to the vector; the first int of the vector is
            // its element count.
            val vector = (metadata.buffer as ByteBuffer).getInt(start) + start
            count = (metadata.buffer as ByteBuffer).getInt(vector)
        } else {
            count = 0
        }
        this.second = CharArray(count * 2)
        val secondOffset = metadata.offset(6)
        val length: Int
        if (secondOffset != 0) {
            val start = secondOffset + metadata.position
            val vector = (metadata.buffer as ByteBuffer).getInt(start) + start
            length = (metadata.buffer as ByteBuffer).getInt(vector)
        } else {
            length = 0
        }
        for (index in 0 until length) {
            val entry = GlyphEntry(this, index)
            val item = entry.metadataItem()
            val codepointOffset = item.offset(4)
            val codepoint = if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0
            val charIndex = index * 2
            Character.toChars(codepoint, this.second as CharArray, charIndex)
            // codepointsLength must be at least 1, so end below is never negative.
            com.bumptech.glide.c_2.l("invalid metadata codepoint length", entry.codepointsLength() > 0)
            val end = entry.codepointsLength() - 1
            (this.third as CodepointNode).put(entry, 0, end)
        }
    }

    constructor(service: com.market.sdk.c_2, result: ResultFuture, packageName: String?, ref: String?) {
        this.kind = 9
        this.fourth = service
        this.second = result
        this.first = packageName
        this.third = ref
    }

    constructor(pager: PagerLayout) {
        this.kind = 14
        this.fourth = pager
        this.first = PageScrollCommand(this, 0)
        this.second = PageScrollCommand(this, 1)
    }

    /**
     * Failure state is recorded on the finder and connection before messageDone runs. The return
     * value is whatever messageDone gives back.
     */
    fun release(requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            this.trackFailure(e)
        }
        val listener = second as CallListener
        // Listener callbacks reduce to null checks here.
        if (responseDone) {
            if (e != null) {
                listener.javaClass
            } else {
                listener.javaClass
            }
        }
        if (requestDone) {
            if (e != null) {
                listener.javaClass
            } else {
                listener.javaClass
            }
        }
        return (first as CallTransmitter).messageDone(this, responseDone, requestDone, e)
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
    fun findCall(host: String?): QueuedCall? {
        for (queued in third as ArrayDeque<QueuedCall>) {
            if (queued.call.request.url.host.equals(host)) {
                return queued
            }
        }
        for (queued in second as ArrayDeque<QueuedCall>) {
            if (queued.call.request.url.host.equals(host)) {
                return queued
            }
        }
        return null
    }

    /**
     * The per-host count drops before removal. Removal then frees a slot, and promoteCalls can
     * fill it. A call that is not running throws AssertionError.
     */
    fun finished(call: QueuedCall) {
        call.hostCallCount.decrementAndGet()
        val running = third as ArrayDeque<QueuedCall>
        synchronized(this) {
            if (!running.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        this.promoteCalls()
    }

    /**
     * The whole lookup and creation runs under the lock on fourth, so two callers with the same
     * key cannot both create a model.
     */
    fun getViewModel(modelClass: ClassRef, key: String): ViewModel {
        synchronized(fourth as SharedInstance) {
            val store = first as ViewModelStore
            val viewModel = store.a[key] as ViewModel?
            val jClass = modelClass.jClass
            val arity = ClassRef.arityMap[jClass] as Int?
            val matches = if (arity != null) {
                FunctionTypes.isFunctionOfArity(arity, viewModel)
            } else {
                (if (jClass.isPrimitive) com.bumptech.glide.c_2.x(KotlinClasses.of(jClass)) else jClass).isInstance(viewModel)
            }
            if (matches) {
                val factory = second as ViewModelProvider.Factory?
                if (factory is S_2) {
                    val model = viewModel!!
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        m_2.a(model, registry, lifecycle)
                    }
                }
                return viewModel!!
            }
            val extras = MutableExtras(third as CreationExtras)
            extras.extrasMap.put(Z_2.b, key)
            val factory = second as ViewModelProvider.Factory
            // Each factory method is tried in turn. A factory that lacks an overload raises
            // AbstractMethodError, and the next, older form is tried.
            val created: ViewModel = try {
                factory.c(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.b(com.bumptech.glide.c_2.w(modelClass), extras)
                } catch (e2: AbstractMethodError) {
                    factory.a(com.bumptech.glide.c_2.w(modelClass))
                }
            }
            val targetStore = first as ViewModelStore
            // A model previously stored under key is displaced and has b() called on it.
            val previous = targetStore.a.put(key, created) as ViewModel?
            previous?.b()
            return created
        }
    }

    /**
     * Moves ready calls (second) into running (third) while fewer than 64 are running and the
     * call's host has fewer than 5. The first cap ends the scan. The per-host cap skips only that
     * call, so later calls to other hosts can still start.
     */
    fun promoteCalls() {
        val executable = ArrayList<QueuedCall>()
        synchronized(this) {
            val iterator = (second as ArrayDeque<QueuedCall>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                if ((third as ArrayDeque<QueuedCall>).size >= 64) {
                    break
                }
                if (call.hostCallCount.get() >= 5) {
                    continue
                }
                iterator.remove()
                call.hostCallCount.incrementAndGet()
                executable.add(call)
                (third as ArrayDeque<QueuedCall>).add(call)
            }
            synchronized(this) {
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }
        val size = executable.size
        for (i in 0 until size) {
            val call = executable[i]
            val executor = synchronized(this) {
                // Created lazily under the lock with no core threads, no thread cap, 60 second
                // idle expiry and a SynchronousQueue, so each task is handed straight to a thread.
                if ((first as ThreadPoolExecutor?) == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val emptyBytes = HttpUtil.emptyBytes
                    val threadFactory = NamedThreadFactory("OkHttp Dispatcher", false)
                    this.first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                first as ThreadPoolExecutor
            }
            val realCall = call.call
            try {
                try {
                    // Execution happens outside the lock. A rejected or throwing call is failed
                    // and then passed to finished, which removes it from running and promotes
                    // again.
                    executor.execute(call)
                    continue
                } catch (e: RejectedExecutionException) {
                    val failure = InterruptedIOException("executor rejected")
                    failure.initCause(e)
                    realCall.transmitter.noMoreExchanges(failure)
                    call.callback.onFailure(failure)
                }
            } catch (t: Throwable) {
                realCall.client.dispatcher.finished(call)
                throw t
            }
            realCall.client.dispatcher.finished(call)
        }
    }

    /**
     * A null response is passed through. On IOException the failure is recorded before the
     * exception is rethrown.
     */
    @Throws(IOException::class)
    fun getResponse(expectContinue: Boolean): PendingResponse? {
        try {
            val response = (fourth as StreamCodec).readResponseHeaders(expectContinue)
            if (response != null) {
                CallListener.instance.javaClass
                response.exchange = this
            }
            return response
        } catch (e: IOException) {
            (second as CallListener).javaClass
            this.trackFailure(e)
            throw e
        }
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
     * Reset code 5 is tolerated once per connection: the increment happens before the comparison,
     * so the first makes the count 1 and only the second stops new exchanges. Code 6 leaves the
     * connection usable. Other failures count only for non-multiplexed connections or shutdowns,
     * and the route is reported only if the connection never succeeded and e is non-null.
     */
    fun trackFailure(e: IOException?) {
        val finder = third as ConnectionFinder
        synchronized(finder.lock) {
            finder.hasStreamFailure = true
        }
        val connection = (fourth as StreamCodec).connection()
        synchronized(connection.pool) {
            if (e is StreamResetError) {
                val errorCode = e.errorCode
                if (errorCode == 5) {
                    if (++connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                } else if (errorCode != 6) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++
                }
            } else if (connection.http2Connection == null || e is ShutdownError) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    if (e != null) {
                        connection.pool.connectFailed(connection.route, e)
                    }
                    connection.routeFailureCount++
                }
            }
        }
    }

    /**
     * All four page actions are cleared first, so none are left behind when the method returns
     * early with no adapter, no items or user input disabled. Forward is offered only before the
     * last item and backward only after the first. For example, 3 items at position 0 get forward
     * only.
     */
    fun addAccessibilityActions() {
        var backwardId = android.R.id.accessibilityActionPageLeft
        val pager = fourth as PagerLayout
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageLeft)
        var rtl = 0
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyStateChanged(pager, 0)
        if (pager.getAdapter() == null) {
            return
        }
        val itemCount = pager.getAdapter().itemCount()
        if (itemCount == 0) {
            return
        }
        if (!pager.userInputEnabled) {
            return
        }
        val orientation = pager.getOrientation()
        val backward = second as PageScrollCommand
        val forward = first as PageScrollCommand
        if (orientation == 0) {
            // Horizontal paging swaps left and right in right-to-left layouts.
            if (pager.layoutManager.layoutDirection() == 1) {
                rtl = 1
            }
            // In right-to-left layouts forward maps to page left and backward to page right.
            val forwardId = if (rtl != 0) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (rtl != 0) {
                backwardId = android.R.id.accessibilityActionPageRight
            }
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(pager, AccessibilityAction(forwardId), forward)
            }
            if (pager.currentItem > 0) {
                ViewAccessibility.replaceAction(pager, AccessibilityAction(backwardId), backward)
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageDown), forward)
            }
            if (pager.currentItem > 0) {
                ViewAccessibility.replaceAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageUp), backward)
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
                (second as ResultFuture).set(manager.resume(first as String?, third as String?))
            } else {
                com.bumptech.glide.c_2.r("resume>>IAppDownloadManager is null")
            }
            null
        } catch (e: Exception) {
            com.bumptech.glide.c_2.r("resume error, " + e)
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
