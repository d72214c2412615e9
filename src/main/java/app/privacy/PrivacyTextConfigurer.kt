/*
 * Sets up the privacy statement for a clickable-span builder, with one class serving two callbacks
 * picked by mode. Mode 0 gets the builder, sets the statement text, installs a mode-1 instance of
 * this class as the link style, and maps two link keys to click listeners (modes 2 and 3).
 */
package app.privacy

import android.text.Spanned
import android.text.TextPaint
import app.text.ClickableSpanBuilder as SpanBuilder
import com.xiaomi.bsgamecenter.R
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity

// Mode 0 fills the clickable privacy text; any other mode styles the link paint.
class PrivacyTextConfigurer(private val activity: PrivacyActivity, private val mode: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val builder = p1 as SpanBuilder
                val text = activity.getText(R.string.privacy_statement_content)
                // A string resource without markup comes back as a plain String, which would make
                // this cast throw ClassCastException.
                builder.text = text as Spanned
                SpanBuilder.style(builder, PrivacyTextConfigurer(activity, 1))
                val policyLinkListener = app.privacy.PrivacyClickListener(activity, 2)
                builder.links.put("privacy_policy", policyLinkListener)
                val ruleListener = app.privacy.PrivacyClickListener(activity, 3)
                builder.links.put("kid_protection_rule", ruleListener)
            }
            else -> {
                val paint = p1 as TextPaint
                val linkColor = activity.getColor(R.color.permission_link_color)
                paint.color = linkColor
                // With underlining off, links stand out by color alone.
                paint.isUnderlineText = false
            }
        }
    }
}
