/*
 * DataStore edit step that writes the timestamp captured at construction into the preferences
 * passed to create. The value goes under AccountRepository.accountMidKey, boxed as a Long.
 */
package app.account;

import androidx.datastore.preferences.core.MutablePreferences;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.util2.CommonUtils;

public final class SetTimestampPreference extends SuspendLambda implements Function2 {
    public Object L$0;
    public final long $timestamp;

    public SetTimestampPreference(long timestamp, Continuation continuation) {
        super(2, continuation);
        this.$timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The timestamp is copied into each fresh instance, so every run writes the value captured
        // when the first instance was built.
        SetTimestampPreference setTimestampPreference = new SetTimestampPreference(this.$timestamp, continuation);
        setTimestampPreference.L$0 = obj;
        return setTimestampPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTimestampPreference) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before writing anything.
        CommonUtils.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(AccountRepository.accountMidKey, new Long(this.$timestamp));
        return Unit.INSTANCE;
    }
}
