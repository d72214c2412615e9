/*
 * Suspend lambda that asks the market app's user-agreement content provider whether the user has
 * agreed, returning a Boolean. It reads the column_user_agreement column of the first row and
 * accepts only the exact strings "true" and "false". Every other outcome gives false: a null
 * cursor, an empty result, another string, or a thrown error, which is logged first. create binds
 * the scope argument to a fresh copy, and invoke runs that copy at once.
 */
package app.account;

import kotlin.Result;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UserAgreementQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarketManager repository;
    public Object argument;

    public UserAgreementQuery(MarketManager repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserAgreementQuery query = new UserAgreementQuery(repository, completion);
        query.argument = value;

        return query;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserAgreementQuery) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) argument;
        CommonUtils.throwOnFailure(result);

        MarketManager repository = this.repository;
        Object maybeResult;

        try {
            boolean agreed = false;

            String[] projection = {"column_user_agreement"};
            ContentResolver resolver = repository.context.getContentResolver();
            // Only column_user_agreement is requested; a null cursor leaves agreed at false.
            Cursor cursor = resolver.query(Uri.parse("content://com.xiaomi.market.provider.MarketUserAgreementProvider"), projection, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider lacks the column, and a
                        // null cell makes equals throw; the outer catch turns either case into
                        // false.
                        String s = cursor.getString(cursor.getColumnIndexOrThrow("column_user_agreement"));

                        Boolean b = null;
                        // Matching is exact and case-sensitive, so "True" or "1" leave agreed
                        // false.
                        if (s.equals("true")) {
                            b = Boolean.TRUE;
                        } else if (s.equals("false")) {
                            b = Boolean.FALSE;
                        }

                        if (b != null) {
                            agreed = b;
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CommonUtils.closeFinally(cursor, error);

                        throw rethrown;
                    }
                }

                // On the normal path the cursor is handed to closeFinally with no error after the
                // first row has been read.
                CommonUtils.closeFinally(cursor, null);
            }

            maybeResult = agreed;
        } catch (Throwable failure) {
            Log.e("MiMarketRepository", "An exception was caught in runCatching", failure);
            maybeResult = CommonUtils.createFailure(failure);
        }

        // Any failure is reported as "not agreed"
        Object exception = maybeResult instanceof Boolean ? null : maybeResult;
        if (exception != null) {
            maybeResult = Boolean.FALSE;
        }

        return maybeResult;
    }
}
