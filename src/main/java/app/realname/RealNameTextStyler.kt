/*
 * Acts as one callback whose work depends on type: types 1 and 2 set text on a
 * ClickableSpanBuilder and give it a nested styler, which then styles a TextPaint with a color and
 * no underline. Type 1 nests type 0, while type 2 nests type 3 and registers an anti_addiction
 * click action. Every branch returns Unit.
 */
package app.realname

import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import app.text.ClickableSpanBuilder as SpanBuilder
import app.utils.DeviceUtils
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity

// Types 1 and 2 fill a span builder; the others style link paint.
class RealNameTextStyler(
    @JvmField val activity: RealNameRegisterActivity,
    @JvmField val type: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (this.type) {
            0 -> {
                // The cast throws ClassCastException if the argument is not a TextPaint, so the
                // type must match what the caller passes.
                val ds = obj as TextPaint
                val color = this.activity.getColor(2131099741)
                ds.setColor(color)
                ds.setUnderlineText(false)
                return Unit
            }
            1 -> {
                val builder = obj as SpanBuilder
                val template = this.activity.getText(2131886833)
                // This fills the template's ^1 and ^2 placeholders with hours 20 and 21, formatted
                // for the activity.
                val tag = TextUtils.expandTemplate(template, DeviceUtils.formatHourOfDay(this.activity, 20), DeviceUtils.formatHourOfDay(this.activity, 21))
                builder.text = tag as Spanned
                SpanBuilder.style(builder, RealNameTextStyler(this.activity, 0))
                return Unit
            }
            2 -> {
                val builder = obj as SpanBuilder
                val text = this.activity.getText(2131886853)
                builder.text = text as Spanned
                SpanBuilder.style(builder, RealNameTextStyler(this.activity, 3))
                val source = AntiAddictionLinkListener(this.activity)
                builder.clickActions.put("anti_addiction", source)
                return Unit
            }
            else -> {
                // This branch handles type 3 and any other type not matched above.
                val ds2 = obj as TextPaint
                val color = this.activity.getColor(2131101617)
                ds2.setColor(color)
                ds2.setUnderlineText(false)
                return Unit
            }
        }
    }
}
