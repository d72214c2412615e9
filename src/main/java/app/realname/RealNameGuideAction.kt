package app.realname

/**
 * The real-name page's events on the app event bus: RealNameGuideAction when the page is left
 * unfinished, which closes the back screen's guide; RealNameDismissed when the registration has
 * succeeded.
 */
object RealNameGuideAction

object RealNameDismissed
