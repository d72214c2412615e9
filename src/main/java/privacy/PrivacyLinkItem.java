package privacy;

/**
 * The closing row: the address of the developer's full privacy policy.
 */
public final class PrivacyLinkItem extends PrivacyItem {
    public final String url;

    public PrivacyLinkItem(String url) {
        this.url = url;
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}
