/*
 * Declares two form-encoded POST calls to the account service: one maps a mid to a fuid and the
 * other performs the misso4web exchange. Each call takes a Continuation, as Kotlin suspend
 * functions do. Gson fills final-field reply classes that extend BaseResponse; each exposes code,
 * message and fuid. gameCenterSSO$default lets callers omit cUserId, slh or ph, which are then
 * sent as "0". GameCenterSsoApiDefaults forwards to it unchanged.
 */
package zenvario;

import api.BaseResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Set;

/**
 * Account endpoints: mapping a mid to a fuid, and the misso4web exchange. Both replies pass 0 to
 * getSuccessCodes.
 */
public interface GameCenterSsoApi {
    // Default-argument bridge: masked arguments are sent as "0"
    static Object gameCenterSSO$default(GameCenterSsoApi api, String appId, String cUserId, String st, String slh,
            String ph, long ts, Continuation continuation, int mask, Object handler) {
        // A non-null handler would mean a super call with defaults; the bridge refuses it by
        // throwing before any request is built.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gameCenterSSO");
        }
        // Mask bits follow parameter positions: 2 for cUserId, 8 for slh and 0x10 for ph. appId,
        // st and ts have no bit and always pass through. For mask 0x12, cUserId and ph are sent as
        // "0" while slh keeps its value.
        return api.gameCenterSSO(appId, (mask & 2) != 0 ? "0" : cUserId, st, (mask & 8) != 0 ? "0" : slh,
                (mask & 0x10) != 0 ? "0" : ph, ts, continuation);
    }

    /**
     * Sends mid as the only form field. A reply with code 3001 is the case isMidNotFound reports;
     * since 3001 is not 0, that reply does not count as success.
     */
    @FormUrlEncoded
    @POST("https://account.migc.g.mi.com/migc/v1/getfuidbymid")
    Object getFuidByMid(@Field("mid") String mid, Continuation<? super GetFuidByMidResponse> continuation);

    /**
     * Every argument becomes one form field, ts included as a decimal long. Reordering these
     * parameters would shift the mask bits that the $default bridge relies on.
     */
    @FormUrlEncoded
    @POST("https://account.migc.g.mi.com/migc/v1/misso4web")
    Object gameCenterSSO(@Field("appid") String appId, @Field("cUserId") String cUserId, @Field("st") String st,
            @Field("slh") String slh, @Field("ph") String ph, @Field("ts") long ts,
            Continuation<? super GameCenterSSOResponse> continuation);

    /**
     * Nested holder that forwards every argument unchanged to the interface's static bridge.
     */
    final class GameCenterSsoApiDefaults {
        public static Object gameCenterSSO$default(GameCenterSsoApi api, String appId, String cUserId, String st,
                String slh, String ph, long ts, Continuation continuation, int mask, Object handler) {
            return GameCenterSsoApi.gameCenterSSO$default(api, appId, cUserId, st, slh, ph, ts, continuation, mask,
                    handler);
        }
    }

    /**
     * Reply of gameCenterSSO, read by Gson from the JSON keys code, msg and fuid. Equality and
     * hashing cover all three fields.
     */
    final class GameCenterSSOResponse extends BaseResponse {
        @SerializedName("code")
        private final int code;
        @SerializedName("msg")
        private final String message;
        @SerializedName("fuid")
        private final long fuid;

        public GameCenterSSOResponse(int code, String message, long fuid) {
            this.code = code;
            this.message = message;
            this.fuid = fuid;
        }

        /**
         * Here a set bit keeps this object's current value and a clear bit takes the argument. For
         * example, mask 5 keeps code and fuid and takes only the new message.
         */
        public static GameCenterSSOResponse copy$default(GameCenterSSOResponse response, int code, String message,
                long fuid, int mask, Object handler) {
            return response.copy((mask & 1) != 0 ? response.code : code, (mask & 2) != 0 ? response.message : message,
                    (mask & 4) != 0 ? response.fuid : fuid);
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public Set<Integer> getSuccessCodes() {
            return SetsKt.setOf(0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GameCenterSSOResponse)) {
                return false;
            }
            GameCenterSSOResponse that = (GameCenterSSOResponse) other;
            // Fields are compared in declaration order, with message compared null-safely through
            // Intrinsics.areEqual, so two replies with null messages can still be equal.
            if (code != that.code) {
                return false;
            }
            if (!Intrinsics.areEqual(message, that.message)) {
                return false;
            }
            return fuid == that.fuid;
        }

        public final int component1() {
            return code;
        }

        public final String component2() {
            return message;
        }

        public final long component3() {
            return fuid;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31, counting a null message as 0. For code 0, a
            // null message and fuid 7: 0*31 = 0, then (0 + 0)*31 = 0, then 0 + Long.hashCode(7) =
            // 7.
            int codeHash = Integer.hashCode(code) * 31;
            String message = this.message;
            int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
            return Long.hashCode(fuid) + messageHash;
        }

        public final GameCenterSSOResponse copy(int code, String message, long fuid) {
            return new GameCenterSSOResponse(code, message, fuid);
        }

        public final long getFuid() {
            return fuid;
        }

        @Override
        public String toString() {
            return "GameCenterSSOResponse(code=" + code + ", message=" + message + ", fuid=" + fuid + ")";
        }
    }

    /**
     * Reply of getFuidByMid. Its message field carries no SerializedName, so Gson reads it from
     * the JSON key message by field name, while the SSO reply reads msg.
     */
    final class GetFuidByMidResponse extends BaseResponse {
        @SerializedName("code")
        private final int code;
        private final String message;
        @SerializedName("fuid")
        private final long fuid;

        public GetFuidByMidResponse(int code, String message, long fuid, int mask, DefaultConstructorMarker marker) {
            // Mask bit 2 drops the passed message and stores null; code and fuid are always taken
            // as given.
            this(code, (mask & 2) != 0 ? null : message, fuid);
        }

        public GetFuidByMidResponse(int code, String message, long fuid) {
            this.code = code;
            this.message = message;
            this.fuid = fuid;
        }

        public static GetFuidByMidResponse copy$default(GetFuidByMidResponse response, int code, String message,
                long fuid, int mask, Object handler) {
            return response.copy((mask & 1) != 0 ? response.code : code, (mask & 2) != 0 ? response.message : message,
                    (mask & 4) != 0 ? response.fuid : fuid);
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public Set<Integer> getSuccessCodes() {
            // Only 0 is a success code, so a reply with code 3001 counts as a failure even though
            // isMidNotFound singles it out.
            return SetsKt.setOf(0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetFuidByMidResponse)) {
                return false;
            }
            GetFuidByMidResponse that = (GetFuidByMidResponse) other;
            if (code != that.code) {
                return false;
            }
            if (!Intrinsics.areEqual(message, that.message)) {
                return false;
            }
            return fuid == that.fuid;
        }

        public final int component1() {
            return code;
        }

        public final String component2() {
            return message;
        }

        public final long component3() {
            return fuid;
        }

        @Override
        public int hashCode() {
            int codeHash = Integer.hashCode(code) * 31;
            String message = this.message;
            int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
            return Long.hashCode(fuid) + messageHash;
        }

        public final GetFuidByMidResponse copy(int code, String message, long fuid) {
            return new GetFuidByMidResponse(code, message, fuid);
        }

        /**
         * True only for code 3001, which separates this case from other non-zero codes.
         */
        public final boolean isMidNotFound() {
            return getCode() == 3001;
        }

        public final long getFuid() {
            return fuid;
        }

        @Override
        public String toString() {
            return "GetFuidByMidResponse(code=" + code + ", message=" + message + ", fuid=" + fuid + ")";
        }
    }
}
