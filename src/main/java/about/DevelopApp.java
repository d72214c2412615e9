package about;

/**
 * A developer app listed on the about page; its page opens at {@code url}.
 */
public final class DevelopApp {
    public final String url;

    public DevelopApp(String url) {
        this.url = url;
    }
}
