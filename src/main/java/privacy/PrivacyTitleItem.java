package privacy;

import java.util.List;

/**
 * A titled section: the title string and the string resources of its paragraphs, in order.
 */
public final class PrivacyTitleItem extends PrivacyItem {
    public final int titleRes;
    public final List bodyRes;

    public PrivacyTitleItem(int titleRes, List bodyRes) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
