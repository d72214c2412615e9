package privacy;

/**
 * One row of the game privacy page: a titled section or the link to the full policy.
 */
public abstract class PrivacyItem {
    /** The adapter's view type of this row. */
    public abstract int getViewType();
}
