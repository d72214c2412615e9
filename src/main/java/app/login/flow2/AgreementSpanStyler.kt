/*
 * Builds the login agreement text. AgreementSpanBuilder loads a spanned string resource into a
 * ClickableSpanBuilder and sets AgreementSpanStyler in mode 1 as the style for its links. It then
 * maps four link keys to AgreementLinkAction instances numbered 2 to 5.
 */
package app.login.flow2

import android.text.Spanned
import android.text.TextPaint
import app.login.flow2.LoginLinkClickListener as AgreementLinkAction
import app.text.ClickableSpanBuilder
import com.xiaomi.bsgamecenter.R
import com.xiaomi.bsgamecenter.ui.login.LoginActivity

class AgreementSpanBuilder(
    private val activity: LoginActivity,
) : Function1<ClickableSpanBuilder, Unit> {
    override fun invoke(builder: ClickableSpanBuilder) {
        // The cast requires the resource to hold styled text; a plain CharSequence that is not
        // Spanned fails here with ClassCastException.
        builder.text = activity.getText(2131886390) as Spanned
        builder.style(AgreementSpanStyler(activity, 1))
        val links = builder.links
        // Each key gets its own listener instance, and the listeners differ only in the number
        // passed with the activity.
        links["user_agreement_sys"] = AgreementLinkAction(activity, 2)
        links["privacy_policy_sys"] = AgreementLinkAction(activity, 3)
        links["user_agreement_gc"] = AgreementLinkAction(activity, 4)
        links["privacy_policy_gc"] = AgreementLinkAction(activity, 5)
    }
}

/**
 * By mode: 0 fills the span builder (AgreementSpanBuilder), 1 paints the links.
 */
class AgreementSpanStyler(
    private val activity: LoginActivity,
    private val mode: Int,
) : Function1<Any, Unit> {
    override fun invoke(target: Any) {
        if (mode == 0) return AgreementSpanBuilder(activity).invoke(target as ClickableSpanBuilder)
        // Any mode other than 0 treats the target as a TextPaint, so every link is drawn white and
        // without an underline.
        val paint = target as TextPaint
        paint.color = activity.getColor(R.color.white)
        paint.isUnderlineText = false
    }
}
