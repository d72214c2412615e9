// Stand-in for the account SDK's local fallback service factory (renamed app.service).
package app.service;

public class FallbackServiceFactory extends ServiceFactory {
}
