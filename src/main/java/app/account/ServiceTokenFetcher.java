/*
 * Coroutine body that fetches a service token for the device account and turns the outcome into a
 * FetchResult. A non-empty token gives SuccessResult with the token. A result carrying an Intent
 * gives ErrorResult wrapping RequireSystemVerification. Anything else is logged and gives
 * ErrorResult(InitFailure).
 */
package app.account;

import android.content.Intent;
import android.util.Log;

import androidx.datastore.preferences.core.Preferences;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.scope.CoroutineScope;
import app.text.StringsKt;
import app.util2.CommonUtils;

import com.xiaomi.passport.servicetoken.ServiceTokenResult;

public final class ServiceTokenFetcher extends SuspendLambda implements Function2 {
    public final AccountRepository this$0;

    public ServiceTokenFetcher(AccountRepository accountRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServiceTokenFetcher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServiceTokenFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        Log.d("AccountRepository", "getSystemMiServiceToken");
        Preferences.Key key = AccountRepository.accountMidKey;
        AccountRepository accountRepository = this.this$0;
        // get() makes the calling thread wait for the token result. Nothing in this method catches
        // an exception thrown by this call.
        ServiceTokenResult serviceTokenResult = accountRepository.getAccountManager().getServiceToken(accountRepository.getAccountManager().getXiaomiAccount(), "YOUR_SERVICE_ID", null).get();
        String str = serviceTokenResult.serviceToken;
        // A token counts only when it is non-null and non-empty. An empty string falls through to
        // the checks below.
        if (str != null && str.length() > 0) {
            Log.d("AccountRepository", "Get service token successful");
            return new SuccessResult(serviceTokenResult.serviceToken);
        }
        Intent intent = serviceTokenResult.intent;
        // Checked before the error fields, so a result carrying both an Intent and an error code
        // reports verification, not InitFailure.
        if (intent != null) {
            return new ErrorResult(new RequireSystemVerification(intent));
        }
        ServiceTokenResult.ErrorCode errorCode = serviceTokenResult.errorCode;
        String errorMessage = serviceTokenResult.errorMessage;
        String errorStackTrace = serviceTokenResult.errorStackTrace;
        // trimIndent removes the common leading whitespace of the multi-line literal, so the log
        // shows code, message and stackTrace on separate lines.
        Log.e("AccountRepository", StringsKt.trimIndent("\n                Failed to get service token: code = " + errorCode + ", \n                message = " + errorMessage + ", \n                stackTrace = " + errorStackTrace + "\n            "));
        return new ErrorResult(InitFailure.INSTANCE);
    }
}
