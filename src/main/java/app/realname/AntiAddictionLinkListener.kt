package app.realname

import android.content.Intent
import android.net.Uri
import android.view.View
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity

/** The "anti_addiction" link of the real-name page: opens the rules page of the game agreements. */
class AntiAddictionLinkListener(private val activity: RealNameRegisterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://static.game.example/game/newAct/legalRegulations/index.html")
        activity.startActivity(intent)
    }
}
