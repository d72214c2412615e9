package app.text

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds a text with links: [text] is a string resource whose `<annotation>` tags mark the
 * linked parts, [links] maps an annotation's value to the click action of that part, and the
 * paint of every marked part goes through the [style] function.
 */
class ClickableSpanBuilder {
    var text: Spanned = SpannedString("")

    val links: MutableMap<String, View.OnClickListener> = LinkedHashMap()

    /** The name some callers use for [links]. */
    val clickActions: MutableMap<String, View.OnClickListener>
        get() = links

    private var linkStyle: ((TextPaint) -> Any?)? = null

    fun style(style: (TextPaint) -> Any?) {
        linkStyle = style
    }

    /** The marked parts of [text] as clickable spans painted by the style. */
    fun build(): SpannableString {
        val result = SpannableString(text)
        for (annotation in result.getSpans(0, result.length, Annotation::class.java)) {
            val action = links[annotation.value]
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action?.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    linkStyle?.invoke(ds)
                }
            }
            result.setSpan(span, result.getSpanStart(annotation), result.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    companion object {
        /** Runs [fill] on a new builder and returns the text it built. */
        @JvmStatic
        fun build(fill: (ClickableSpanBuilder) -> Any?): SpannableString = ClickableSpanBuilder().also { fill(it) }.build()

        @JvmStatic
        fun style(builder: ClickableSpanBuilder, style: (TextPaint) -> Any?) = builder.style(style)
    }
}
