/*
 * Sends the URL, parameters, headers, cookies, body flag and timeout held in a
 * PassportRequestArguments object through SimpleRequestForAccount, with one subclass issuing GET
 * and the other POST. Each subclass turns access-denied and authentication failures into
 * PassportRequestException, the form the inherited executeEx unwraps. The arguments object is
 * required at construction and kept for the request's lifetime.
 */
package com.xiaomi.accountsdk.request;

/**
 * A request executed as a plain HTTP GET or POST.
 */
public abstract class PassportSimpleRequest extends PassportRequest {
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_GET = "GET";
    /**
     * The arguments of current request.
     */
    protected final PassportRequestArguments arguments;

    public PassportSimpleRequest(PassportRequestArguments arguments) {
        // A null arguments object is rejected here, so execute, copy and isHTTPS can read its
        // fields without a null check.
        if (arguments == null) {
            throw new IllegalArgumentException("arguments can't be null");
        }
        this.arguments = arguments;
    }

    /**
     * Duplicates the arguments and builds a new instance of the matching built-in subclass; any
     * other subclass reaches the IllegalStateException, and a subclass of GetAsString or
     * PostAsString comes back as its base type.
     */
    public PassportSimpleRequest copy() {
        PassportRequestArguments newArguments = arguments.copy();
        if (this instanceof PassportSimpleRequest.GetAsString) {
            return new PassportSimpleRequest.GetAsString(newArguments);
        } else if (this instanceof PassportSimpleRequest.PostAsString) {
            return new PassportSimpleRequest.PostAsString(newArguments);
        } else {
            throw new IllegalStateException("");
        }
    }

    public abstract String getMethod();

    public boolean isHTTPS() {
        final String url = arguments.url;
        return url != null && url.toLowerCase().startsWith("https");
    }

    public static class GetAsString extends PassportSimpleRequest {

        public GetAsString(PassportRequestArguments arguments) {
            super(arguments);
        }

        @Override
        public SimpleRequest.StringContent execute()
                throws PassportRequestException {
            try {
                // Headers are passed before cookies here, while PostAsString passes cookies before
                // headers and adds urlParams; keep each order when editing these calls.
                return SimpleRequestForAccount.getAsString(
                        arguments.url,
                        arguments.params,
                        arguments.headers,
                        arguments.cookies,
                        arguments.readBody,
                        arguments.timeoutMillis);
            } catch (AccessDeniedException e) {
                throw new PassportRequestException(e);
            } catch (AuthenticationFailureException e) {
                throw new PassportRequestException(e);
            }
        }

        @Override
        public String getMethod() {
            return HTTP_METHOD_GET;
        }
    }

    public static class PostAsString extends PassportSimpleRequest {

        public PostAsString(PassportRequestArguments arguments) {
            super(arguments);
        }

        @Override
        public SimpleRequest.StringContent execute()
                throws PassportRequestException {
            try {
                return SimpleRequestForAccount.postAsString(
                        arguments.url,
                        arguments.params,
                        arguments.cookies,
                        arguments.headers,
                        arguments.urlParams,
                        arguments.readBody,
                        arguments.timeoutMillis);
            } catch (AccessDeniedException e) {
                throw new PassportRequestException(e);
            } catch (AuthenticationFailureException e) {
                throw new PassportRequestException(e);
            }
        }

        @Override
        public String getMethod() {
            return HTTP_METHOD_POST;
        }
    }
}
