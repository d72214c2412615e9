// Stand-in for the account SDK's service factory type (renamed app.service).
package app.service;

public class ServiceFactory {
}
