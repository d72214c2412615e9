package app.zenvario

/** Posted on the event bus when an anti-addiction notice of the given type is due. */
data class ZenvaRioNoticeEvent(val type: Int)
