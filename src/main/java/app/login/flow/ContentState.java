/*
 * Value holder that wraps one InitResult; its equality, hash and text form depend only on that
 * result.
 */
package app.login.flow;

import app.account.InitResult;

import kotlin.jvm.internal.Intrinsics;

public final class ContentState extends CloseAction {
    public final InitResult content;

    public ContentState(InitResult content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentState)) return false;
        ContentState that = (ContentState) other;
        // Intrinsics.areEqual treats two null contents as equal, which matches the 0 hash that
        // hashCode uses for null.
        return Intrinsics.areEqual(this.content, that.content);
    }

    @Override
    public int hashCode() {
        return this.content == null ? 0 : this.content.hashCode();
    }

    @Override
    public String toString() {
        return "Content(content=" + this.content + ")";
    }
}
