/*
 * Shows the privacy rows in TextViews built in code, one per row. getItemViewType takes each row's
 * own type: 0 for a titled section, 1 for the link. onCreateViewHolder sets up a view for that
 * type, and onBindViewHolder fills it from the row at that position.
 */
package privacy;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the privacy rows: each section as its bold title over its paragraphs, and the policy
 * address as a link that opens in the browser.
 */
public final class PrivacyAdapter extends RecyclerView.Adapter {
    public final List items;

    public PrivacyAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((PrivacyItem) this.items.get(position)).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp converted to pixels and rounded. At density 2.0 that gives 32 px at the sides and
        // 16 px above and below.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        // Only link rows get auto-linking of web addresses and LinkMovementMethod, which makes the
        // linked text respond to taps.
        if (viewType == 1) {
            textView.setAutoLinkMask(Linkify.WEB_URLS);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        Object item = this.items.get(position);
        if (item instanceof PrivacyLinkItem) {
            textView.setText(((PrivacyLinkItem) item).url);
            return;
        }
        PrivacyTitleItem section = (PrivacyTitleItem) item;
        Context context = textView.getContext();
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(section.titleRes));
        // The bold span ends at the title's length and is set before the paragraphs are appended.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text out of it, so only the title is bold.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (Object bodyRes : section.bodyRes) {
            text.append("\n").append(context.getString((Integer) bodyRes));
        }
        textView.setText(text);
    }
}
