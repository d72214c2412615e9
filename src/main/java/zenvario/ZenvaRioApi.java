package zenvario;

import util.StringUtils;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import api.BaseResponse;

import crypto.RequestCryptoProtocol;

import annotations.JsonWrappedFieldSignature;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Set;

public interface ZenvaRioApi {

    /**
     * Heartbeat body. The names on fuid, gameId, openSession and lastServerTimeStamp are repeated
     * in signedKeys on sendHeartbeat. Renaming one of them means changing both places together.
     */
    public final class HeartbeatRequest {
        @SerializedName("fuid")
        private final long fuid;
        @SerializedName("gameId")
        private final String gameId;
        @SerializedName("bizId")
        private final String bizId;
        @SerializedName("visitor")
        private final int visitor;
        @SerializedName("pi")
        private final String pi;
        @SerializedName("di")
        private final String di;
        @SerializedName("openSession")
        private final String openSession;
        @SerializedName("heartbeatType")
        private final int heartbeatType;
        @SerializedName("lastServerTimeStamp")
        private final long lastServerTimeStamp;
        @SerializedName("sdkVersion")
        private final String sdkVersion;
        @SerializedName("ua")
        private final String ua;

        /**
         * hashCode calls hashCode on gameId, openSession, sdkVersion and ua with no null test, so
         * these four must never be null. bizId, pi and di may be null.
         */
        public HeartbeatRequest(long fuid, String gameId, String bizId, int visitor, String pi, String di, String openSession, int heartbeatType, long lastServerTimeStamp, String sdkVersion, String ua) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(openSession, "openSession");
            Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
            Intrinsics.checkNotNullParameter(ua, "ua");
            this.fuid = fuid;
            this.gameId = gameId;
            this.bizId = bizId;
            this.visitor = visitor;
            this.pi = pi;
            this.di = di;
            this.openSession = openSession;
            this.heartbeatType = heartbeatType;
            this.lastServerTimeStamp = lastServerTimeStamp;
            this.sdkVersion = sdkVersion;
            this.ua = ua;
        }

        // Default-argument constructor: bits set in mask select the default value of a parameter
        public HeartbeatRequest(long fuid, String gameId, String bizId, int visitor, String pi, String di, String openSession, int heartbeatType, long lastServerTimeStamp, String sdkVersion, String ua, int mask, DefaultConstructorMarker marker) {
            // Bit n of mask stands for parameter n, counted from zero. Only bizId (4), pi (16), di
            // (32) and sdkVersion (512) have defaults, and any other set bit is ignored. Example:
            // mask 4 | 16 = 20 gives a null bizId and pi and keeps the passed di.
            this(fuid, gameId, (mask & 4) != 0 ? null : bizId, visitor, (mask & 16) != 0 ? null : pi, (mask & 32) != 0 ? null : di, openSession, heartbeatType, lastServerTimeStamp, (mask & 512) != 0 ? "BSGameCenter_1.0.1.600" : sdkVersion, ua);
        }

        /**
         * A set bit keeps the field of heartbeatRequest, and a clear bit takes the argument. This
         * covers all eleven fields, bit 1 through bit 1024. Example: mask 2047 - 256 = 1791 yields
         * a copy that differs only in lastServerTimeStamp. marker is never read.
         */
        public static HeartbeatRequest copy$default(HeartbeatRequest heartbeatRequest, long fuid, String gameId, String bizId, int visitor, String pi, String di, String openSession, int heartbeatType, long lastServerTimeStamp, String sdkVersion, String ua, int mask, Object marker) {
            return heartbeatRequest.copy((mask & 1) != 0 ? heartbeatRequest.fuid : fuid, (mask & 2) != 0 ? heartbeatRequest.gameId : gameId, (mask & 4) != 0 ? heartbeatRequest.bizId : bizId, (mask & 8) != 0 ? heartbeatRequest.visitor : visitor, (mask & 16) != 0 ? heartbeatRequest.pi : pi, (mask & 32) != 0 ? heartbeatRequest.di : di, (mask & 64) != 0 ? heartbeatRequest.openSession : openSession, (mask & 128) != 0 ? heartbeatRequest.heartbeatType : heartbeatType, (mask & 256) != 0 ? heartbeatRequest.lastServerTimeStamp : lastServerTimeStamp, (mask & 512) != 0 ? heartbeatRequest.sdkVersion : sdkVersion, (mask & 1024) != 0 ? heartbeatRequest.ua : ua);
        }

        /**
         * componentN follows constructor parameter order, not name order, so component10 is
         * sdkVersion and component11 is ua. Reordering the constructor renumbers them.
         */
        public final long component1() {
            return this.fuid;
        }

        public final String component10() {
            return this.sdkVersion;
        }

        public final String component11() {
            return this.ua;
        }

        public final String component2() {
            return this.gameId;
        }

        public final String component3() {
            return this.bizId;
        }

        public final int component4() {
            return this.visitor;
        }

        public final String component5() {
            return this.pi;
        }

        public final String component6() {
            return this.di;
        }

        public final String component7() {
            return this.openSession;
        }

        public final int component8() {
            return this.heartbeatType;
        }

        public final long component9() {
            return this.lastServerTimeStamp;
        }

        public final HeartbeatRequest copy(long fuid, String gameId, String bizId, int visitor, String pi, String di, String openSession, int heartbeatType, long lastServerTimeStamp, String sdkVersion, String ua) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(openSession, "openSession");
            Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
            Intrinsics.checkNotNullParameter(ua, "ua");
            return new HeartbeatRequest(fuid, gameId, bizId, visitor, pi, di, openSession, heartbeatType, lastServerTimeStamp, sdkVersion, ua);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeartbeatRequest)) {
                return false;
            }
            HeartbeatRequest that = (HeartbeatRequest) other;
            // Compares exactly the eleven fields that hashCode mixes. A field added to one method
            // must go into the other too, or equal objects could hash differently.
            return this.fuid == that.fuid && Intrinsics.areEqual(this.gameId, that.gameId) && Intrinsics.areEqual(this.bizId, that.bizId) && this.visitor == that.visitor && Intrinsics.areEqual(this.pi, that.pi) && Intrinsics.areEqual(this.di, that.di) && Intrinsics.areEqual(this.openSession, that.openSession) && this.heartbeatType == that.heartbeatType && this.lastServerTimeStamp == that.lastServerTimeStamp && Intrinsics.areEqual(this.sdkVersion, that.sdkVersion) && Intrinsics.areEqual(this.ua, that.ua);
        }

        public final String getBizId() {
            return this.bizId;
        }

        public final String getDi() {
            return this.di;
        }

        public final long getFuid() {
            return this.fuid;
        }

        public final String getGameId() {
            return this.gameId;
        }

        public final int getHeartbeatType() {
            return this.heartbeatType;
        }

        public final long getLastServerTimeStamp() {
            return this.lastServerTimeStamp;
        }

        public final String getOpenSession() {
            return this.openSession;
        }

        public final String getPi() {
            return this.pi;
        }

        public final String getSdkVersion() {
            return this.sdkVersion;
        }

        public final String getUa() {
            return this.ua;
        }

        public final int getVisitor() {
            return this.visitor;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Each step multiplies by 31 and adds the next field's hash in constructor order. A
            // null bizId, pi or di adds 0. The other strings are read without a null test, which
            // relies on the constructor's rule.
            int hash = (Long.hashCode(this.fuid) * 31) + this.gameId.hashCode();
            String bizId = this.bizId;
            int hash2 = (((((hash * 31) + (bizId == null ? 0 : bizId.hashCode())) * 31) + Integer.hashCode(this.visitor)) * 31) + (this.pi == null ? 0 : this.pi.hashCode());
            String di = this.di;
            return (((((((((((hash2 * 31) + (di != null ? di.hashCode() : 0)) * 31) + this.openSession.hashCode()) * 31) + Integer.hashCode(this.heartbeatType)) * 31) + Long.hashCode(this.lastServerTimeStamp)) * 31) + this.sdkVersion.hashCode()) * 31) + this.ua.hashCode();
        }

        @Override
        public String toString() {
            long fuid = this.fuid;
            String gameId = this.gameId;
            String bizId = this.bizId;
            int visitor = this.visitor;
            String pi = this.pi;
            String di = this.di;
            String openSession = this.openSession;
            int heartbeatType = this.heartbeatType;
            long lastServerTimeStamp = this.lastServerTimeStamp;
            String sdkVersion = this.sdkVersion;
            String ua = this.ua;
            StringBuilder sb = new StringBuilder("HeartbeatRequest(fuid=");
            sb.append(fuid);
            sb.append(", gameId=");
            sb.append(gameId);
            sb.append(", bizId=");
            sb.append(bizId);
            sb.append(", visitor=");
            sb.append(visitor);
            StringUtils.appendAll(sb, ", pi=", pi, ", di=", di);
            sb.append(", openSession=");
            sb.append(openSession);
            sb.append(", heartbeatType=");
            sb.append(heartbeatType);
            sb.append(", lastServerTimestamp=");
            sb.append(lastServerTimeStamp);
            sb.append(", sdkVersion=");
            sb.append(sdkVersion);
            sb.append(", ua=");
            sb.append(ua);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Heartbeat reply. BaseResponse reads code and message through getCode and getMessage.
     */
    public final class HeartbeatResponse extends BaseResponse {
        @SerializedName("code")
        private final int code;
        @SerializedName("message")
        private final String message;
        /**
         * A boxed Long that may be null. Unboxing it without a test throws NullPointerException.
         */
        @SerializedName("serverTimeStamp")
        private final Long serverTimeStamp;

        public HeartbeatResponse(int code, String message, Long serverTimeStamp) {
            this.code = code;
            this.message = message;
            this.serverTimeStamp = serverTimeStamp;
        }

        /**
         * Set bits keep this response's values: 1 for code, 2 for message, 4 for serverTimeStamp.
         * Example: mask 3 gives a copy with only a new serverTimeStamp.
         */
        public static HeartbeatResponse copy$default(HeartbeatResponse heartbeatResponse, int code, String message, Long serverTimeStamp, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = heartbeatResponse.code;
            }
            if ((mask & 2) != 0) {
                message = heartbeatResponse.message;
            }
            if ((mask & 4) != 0) {
                serverTimeStamp = heartbeatResponse.serverTimeStamp;
            }
            return heartbeatResponse.copy(code, message, serverTimeStamp);
        }

        @Override // BaseResponse
        public int getCode() {
            return this.code;
        }

        @Override // BaseResponse
        public String getMessage() {
            return this.message;
        }

        public final int component1() {
            return this.code;
        }

        public final String component2() {
            return this.message;
        }

        public final Long component3() {
            return this.serverTimeStamp;
        }

        public final HeartbeatResponse copy(int code, String message, Long serverTimeStamp) {
            return new HeartbeatResponse(code, message, serverTimeStamp);
        }

        /**
         * The heartbeat passes 0 here, while TimeReportResponse passes 200. The two endpoints do
         * not share a success value.
         */
        @Override // BaseResponse
        public Set<Integer> getSuccessCodes() {
            return SetsKt.setOf(0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeartbeatResponse)) {
                return false;
            }
            HeartbeatResponse heartbeatResponse = (HeartbeatResponse) other;
            // Uses the same three fields as hashCode, so equal responses hash alike.
            return this.code == heartbeatResponse.code && Intrinsics.areEqual(this.message, heartbeatResponse.message) && Intrinsics.areEqual(this.serverTimeStamp, heartbeatResponse.serverTimeStamp);
        }

        public final Long getServerTimeStamp() {
            return this.serverTimeStamp;
        }

        @Override
        public int hashCode() {
            // A null message or serverTimeStamp adds 0 to the hash.
            int hash = Integer.hashCode(this.code) * 31;
            String message = this.message;
            int hash2 = (hash + (message == null ? 0 : message.hashCode())) * 31;
            Long serverTimeStamp = this.serverTimeStamp;
            return hash2 + (serverTimeStamp != null ? serverTimeStamp.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "HeartbeatResponse(code=" + this.code + ", message=" + this.message + ", serverTimestamp=" + this.serverTimeStamp + ")";
        }
    }

    /**
     * Time report fields. The constructor order, not the declaration order below, fixes the mask
     * bits and component numbers. serverTimeStamp is bit 1 and component1, and clientTimeStamp is
     * bit 131072 and component18. fuid is a String here but a long in HeartbeatRequest.
     */
    public final class TimeReportParameters {
        @SerializedName("channel")
        private final String channel;
        @SerializedName("devAppId")
        private final String devAppId;
        @SerializedName("deviceNo")
        private final String deviceNo;
        @SerializedName("deltaTime")
        private final long deltaTime;
        /**
         * deltaTime, packageName, fuid and clientTimeStamp are repeated in signedKeys on
         * reportTime. Keep the names equal in both places.
         */
        @SerializedName("fuid")
        private final String fuid;
        @SerializedName("imei")
        private final String imei;
        @SerializedName("imsi")
        private final String imsi;
        @SerializedName("isForceRealName")
        private final Boolean isForceRealName;
        @SerializedName("isSingleSdk")
        private final Boolean isSingleSdk;
        @SerializedName("oaid")
        private final String oaid;
        @SerializedName("openId")
        private final String openId;
        @SerializedName("openSession")
        private final String openSession;
        @SerializedName("packageName")
        private final String packageName;
        @SerializedName("serverTimeStamp")
        private final long serverTimeStamp;
        @SerializedName("sdkVersion")
        private final String sdkVersion;
        @SerializedName("ua")
        private final String ua;
        @SerializedName("clientTimeStamp")
        private final long clientTimeStamp;
        @SerializedName("visitor")
        private final Integer visitor;

        /**
         * packageName, fuid, deviceNo, devAppId and sdkVersion are the five values passed to
         * h_2.f. hashCode tests every other String, both Booleans and visitor for null itself.
         */
        public TimeReportParameters(long serverTimeStamp, long deltaTime, String packageName, String fuid, String openSession, String openId, String imei, String imsi, String oaid, String deviceNo, String ua, String devAppId, String channel, String sdkVersion, Boolean isSingleSdk, Integer visitor, Boolean isForceRealName, long clientTimeStamp) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(fuid, "fuid");
            Intrinsics.checkNotNullParameter(deviceNo, "deviceNo");
            Intrinsics.checkNotNullParameter(devAppId, "devAppId");
            Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
            this.serverTimeStamp = serverTimeStamp;
            this.deltaTime = deltaTime;
            this.packageName = packageName;
            this.fuid = fuid;
            this.openSession = openSession;
            this.openId = openId;
            this.imei = imei;
            this.imsi = imsi;
            this.oaid = oaid;
            this.deviceNo = deviceNo;
            this.ua = ua;
            this.devAppId = devAppId;
            this.channel = channel;
            this.sdkVersion = sdkVersion;
            this.isSingleSdk = isSingleSdk;
            this.visitor = visitor;
            this.isForceRealName = isForceRealName;
            this.clientTimeStamp = clientTimeStamp;
        }

        // Default-argument constructor: bits set in mask select the default value of a parameter
        public TimeReportParameters(long serverTimeStamp, long deltaTime, String packageName, String fuid, String openSession, String openId, String imei, String imsi, String oaid, String deviceNo, String ua, String devAppId, String channel, String sdkVersion, Boolean isSingleSdk, Integer visitor, Boolean isForceRealName, long clientTimeStamp, int mask, DefaultConstructorMarker marker) {
            // Defaults exist only for openSession, openId, imei, imsi, oaid, ua, channel,
            // isSingleSdk, visitor and isForceRealName, which become null, and for sdkVersion,
            // which becomes the fixed string. Bits 1, 2, 4, 8, 512, 2048 and 131072 have no
            // default and are ignored. Example: mask 8192 | 1024 = 9216 gives the fixed sdkVersion
            // and a null ua.
            this(serverTimeStamp, deltaTime, packageName, fuid, (mask & 16) != 0 ? null : openSession, (mask & 32) != 0 ? null : openId, (mask & 64) != 0 ? null : imei, (mask & 128) != 0 ? null : imsi, (mask & 256) != 0 ? null : oaid, deviceNo, (mask & 1024) != 0 ? null : ua, devAppId, (mask & 4096) != 0 ? null : channel, (mask & 8192) != 0 ? "BSGameCenter_1.0.1.600" : sdkVersion, (mask & 16384) != 0 ? null : isSingleSdk, (32768 & mask) != 0 ? null : visitor, (mask & 65536) != 0 ? null : isForceRealName, clientTimeStamp);
        }

        /**
         * A set bit keeps the existing value and a clear bit takes the argument, over all 18
         * fields. Example: mask 262143 - 2 = 262141 copies everything except deltaTime.
         */
        public static TimeReportParameters copy$default(TimeReportParameters timeReportParameters, long serverTimeStamp, long deltaTime, String packageName, String fuid, String openSession, String openId, String imei, String imsi, String oaid, String deviceNo, String ua, String devAppId, String channel, String sdkVersion, Boolean isSingleSdk, Integer visitor, Boolean isForceRealName, long clientTimeStamp, int mask, Object marker) {
            long newServerTimeStamp = (mask & 1) != 0 ? timeReportParameters.serverTimeStamp : serverTimeStamp;
            long newDeltaTime = (mask & 2) != 0 ? timeReportParameters.deltaTime : deltaTime;
            String newPackageName = (mask & 4) != 0 ? timeReportParameters.packageName : packageName;
            String newFuid = (mask & 8) != 0 ? timeReportParameters.fuid : fuid;
            String newOpenSession = (mask & 16) != 0 ? timeReportParameters.openSession : openSession;
            String newOpenId = (mask & 32) != 0 ? timeReportParameters.openId : openId;
            String newImei = (mask & 64) != 0 ? timeReportParameters.imei : imei;
            String newImsi = (mask & 128) != 0 ? timeReportParameters.imsi : imsi;
            String newOaid = (mask & 256) != 0 ? timeReportParameters.oaid : oaid;
            String newDeviceNo = (mask & 512) != 0 ? timeReportParameters.deviceNo : deviceNo;
            String newUa = (mask & 1024) != 0 ? timeReportParameters.ua : ua;
            String newDevAppId = (mask & 2048) != 0 ? timeReportParameters.devAppId : devAppId;
            String newChannel = (mask & 4096) != 0 ? timeReportParameters.channel : channel;
            String newSdkVersion = (mask & 8192) != 0 ? timeReportParameters.sdkVersion : sdkVersion;
            return timeReportParameters.copy(newServerTimeStamp, newDeltaTime, newPackageName, newFuid, newOpenSession, newOpenId, newImei, newImsi, newOaid, newDeviceNo, newUa, newDevAppId, newChannel, newSdkVersion, (mask & 16384) != 0 ? timeReportParameters.isSingleSdk : isSingleSdk, (mask & 32768) != 0 ? timeReportParameters.visitor : visitor, (65536 & mask) != 0 ? timeReportParameters.isForceRealName : isForceRealName, (mask & 131072) != 0 ? timeReportParameters.clientTimeStamp : clientTimeStamp);
        }

        public final long component1() {
            return this.serverTimeStamp;
        }

        public final String component10() {
            return this.deviceNo;
        }

        public final String component11() {
            return this.ua;
        }

        public final String component12() {
            return this.devAppId;
        }

        public final String component13() {
            return this.channel;
        }

        public final String component14() {
            return this.sdkVersion;
        }

        public final Boolean component15() {
            return this.isSingleSdk;
        }

        public final Integer component16() {
            return this.visitor;
        }

        public final Boolean component17() {
            return this.isForceRealName;
        }

        public final long component18() {
            return this.clientTimeStamp;
        }

        public final long component2() {
            return this.deltaTime;
        }

        public final String component3() {
            return this.packageName;
        }

        public final String component4() {
            return this.fuid;
        }

        public final String component5() {
            return this.openSession;
        }

        public final String component6() {
            return this.openId;
        }

        public final String component7() {
            return this.imei;
        }

        public final String component8() {
            return this.imsi;
        }

        public final String component9() {
            return this.oaid;
        }

        /**
         * Applies the constructor's h_2.f calls to the same five names before building the new
         * instance.
         */
        public final TimeReportParameters copy(long serverTimeStamp, long deltaTime, String packageName, String fuid, String openSession, String openId, String imei, String imsi, String oaid, String deviceNo, String ua, String devAppId, String channel, String sdkVersion, Boolean isSingleSdk, Integer visitor, Boolean isForceRealName, long clientTimeStamp) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(fuid, "fuid");
            Intrinsics.checkNotNullParameter(deviceNo, "deviceNo");
            Intrinsics.checkNotNullParameter(devAppId, "devAppId");
            Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
            return new TimeReportParameters(serverTimeStamp, deltaTime, packageName, fuid, openSession, openId, imei, imsi, oaid, deviceNo, ua, devAppId, channel, sdkVersion, isSingleSdk, visitor, isForceRealName, clientTimeStamp);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimeReportParameters)) {
                return false;
            }
            TimeReportParameters that = (TimeReportParameters) other;
            // Covers all 18 fields, the same set that hashCode mixes. Add a new field to both
            // methods.
            return this.serverTimeStamp == that.serverTimeStamp && this.deltaTime == that.deltaTime && Intrinsics.areEqual(this.packageName, that.packageName) && Intrinsics.areEqual(this.fuid, that.fuid) && Intrinsics.areEqual(this.openSession, that.openSession) && Intrinsics.areEqual(this.openId, that.openId) && Intrinsics.areEqual(this.imei, that.imei) && Intrinsics.areEqual(this.imsi, that.imsi) && Intrinsics.areEqual(this.oaid, that.oaid) && Intrinsics.areEqual(this.deviceNo, that.deviceNo) && Intrinsics.areEqual(this.ua, that.ua) && Intrinsics.areEqual(this.devAppId, that.devAppId) && Intrinsics.areEqual(this.channel, that.channel) && Intrinsics.areEqual(this.sdkVersion, that.sdkVersion) && Intrinsics.areEqual(this.isSingleSdk, that.isSingleSdk) && Intrinsics.areEqual(this.visitor, that.visitor) && Intrinsics.areEqual(this.isForceRealName, that.isForceRealName) && this.clientTimeStamp == that.clientTimeStamp;
        }

        public final String getChannel() {
            return this.channel;
        }

        public final long getClientTimeStamp() {
            return this.clientTimeStamp;
        }

        public final String getDevAppId() {
            return this.devAppId;
        }

        public final String getDeviceNo() {
            return this.deviceNo;
        }

        public final long getDeltaTime() {
            return this.deltaTime;
        }

        public final String getFuid() {
            return this.fuid;
        }

        public final String getImei() {
            return this.imei;
        }

        public final String getImsi() {
            return this.imsi;
        }

        public final Boolean getIsForceRealName() {
            return this.isForceRealName;
        }

        public final Boolean getIsSingleSdk() {
            return this.isSingleSdk;
        }

        public final String getOaid() {
            return this.oaid;
        }

        public final String getOpenId() {
            return this.openId;
        }

        public final String getOpenSession() {
            return this.openSession;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final String getSdkVersion() {
            return this.sdkVersion;
        }

        public final long getServerTimeStamp() {
            return this.serverTimeStamp;
        }

        public final String getUa() {
            return this.ua;
        }

        public final Integer getVisitor() {
            return this.visitor;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-31 chain in constructor order. The five strings passed to
            // h_2.f go through StringUtils.addHash, and each remaining nullable field adds 0 when
            // null. clientTimeStamp is added last, with no further multiply.
            int hash = StringUtils.addHash(StringUtils.addHash(((Long.hashCode(this.serverTimeStamp) * 31) + Long.hashCode(this.deltaTime)) * 31, 31, this.packageName), 31, this.fuid);
            String openSession = this.openSession;
            int hash2 = (hash + (openSession == null ? 0 : openSession.hashCode())) * 31;
            String openId = this.openId;
            int hash3 = (hash2 + (openId == null ? 0 : openId.hashCode())) * 31;
            String imei = this.imei;
            int hash4 = (hash3 + (imei == null ? 0 : imei.hashCode())) * 31;
            String imsi = this.imsi;
            int hash5 = (hash4 + (imsi == null ? 0 : imsi.hashCode())) * 31;
            String oaid = this.oaid;
            int hash6 = StringUtils.addHash((hash5 + (oaid == null ? 0 : oaid.hashCode())) * 31, 31, this.deviceNo);
            String ua = this.ua;
            int hash7 = StringUtils.addHash((hash6 + (ua == null ? 0 : ua.hashCode())) * 31, 31, this.devAppId);
            String channel = this.channel;
            int hash8 = StringUtils.addHash((hash7 + (channel == null ? 0 : channel.hashCode())) * 31, 31, this.sdkVersion);
            Boolean isSingleSdk = this.isSingleSdk;
            int hash9 = (hash8 + (isSingleSdk == null ? 0 : isSingleSdk.hashCode())) * 31;
            Integer visitor = this.visitor;
            int hash10 = (hash9 + (visitor == null ? 0 : visitor.hashCode())) * 31;
            Boolean isForceRealName = this.isForceRealName;
            return Long.hashCode(this.clientTimeStamp) + ((hash10 + (isForceRealName != null ? isForceRealName.hashCode() : 0)) * 31);
        }

        @Override
        public String toString() {
            long serverTimeStamp = this.serverTimeStamp;
            long deltaTime = this.deltaTime;
            String packageName = this.packageName;
            String fuid = this.fuid;
            String openSession = this.openSession;
            String openId = this.openId;
            String imei = this.imei;
            String imsi = this.imsi;
            String oaid = this.oaid;
            String deviceNo = this.deviceNo;
            String ua = this.ua;
            String devAppId = this.devAppId;
            String channel = this.channel;
            String sdkVersion = this.sdkVersion;
            Boolean isSingleSdk = this.isSingleSdk;
            Integer visitor = this.visitor;
            Boolean isForceRealName = this.isForceRealName;
            long clientTimeStamp = this.clientTimeStamp;
            StringBuilder sb = new StringBuilder("TimeReportParameters(serverTimestamp=");
            sb.append(serverTimeStamp);
            sb.append(", deltaTime=");
            sb.append(deltaTime);
            sb.append(", packageName=");
            sb.append(packageName);
            sb.append(", fuid=");
            sb.append(fuid);
            sb.append(", openSession=");
            sb.append(openSession);
            sb.append(", openId=");
            sb.append(openId);
            sb.append(", imei=");
            sb.append(imei);
            sb.append(", imsi=");
            sb.append(imsi);
            sb.append(", oaid=");
            sb.append(oaid);
            StringUtils.appendAll(sb, ", deviceNo=", deviceNo, ", ua=", ua);
            sb.append(", devAppId=");
            sb.append(devAppId);
            sb.append(", channel=");
            sb.append(channel);
            sb.append(", sdkVersion=");
            sb.append(sdkVersion);
            sb.append(", isSingleSdk=");
            sb.append(isSingleSdk);
            sb.append(", visitor=");
            sb.append(visitor);
            sb.append(", isForceRealName=");
            sb.append(isForceRealName);
            sb.append(", clientTimestamp=");
            sb.append(clientTimeStamp);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Time report reply. Its keys are retCode and retMsg, which getCode and getMessage expose
     * under the same names as HeartbeatResponse.
     */
    public final class TimeReportResponse extends BaseResponse {
        /**
         * Only retCode is primitive. leftMillis, limitType, serverTimeStamp and totalMillis are
         * boxed and may be null, so test them before unboxing.
         */
        @SerializedName("leftMillis")
        private final Long leftMillis;
        @SerializedName("limitType")
        private final Integer limitType;
        @SerializedName("retCode")
        private final int retCode;
        @SerializedName("retMsg")
        private final String retMsg;
        @SerializedName("serverTimeStamp")
        private final Long serverTimeStamp;
        @SerializedName("totalMillis")
        private final Long totalMillis;

        public TimeReportResponse(int retCode, String retMsg, Long serverTimeStamp, Long leftMillis, Long totalMillis, Integer limitType) {
            this.retCode = retCode;
            this.retMsg = retMsg;
            this.serverTimeStamp = serverTimeStamp;
            this.leftMillis = leftMillis;
            this.totalMillis = totalMillis;
            this.limitType = limitType;
        }

        /**
         * Set bits keep existing values: 1 retCode, 2 retMsg, 4 serverTimeStamp, 8 leftMillis, 16
         * totalMillis, 32 limitType. Example: mask 63 returns a copy equal to timeReportResponse.
         */
        public static TimeReportResponse copy$default(TimeReportResponse timeReportResponse, int retCode, String retMsg, Long serverTimeStamp, Long leftMillis, Long totalMillis, Integer limitType, int mask, Object marker) {
            if ((mask & 1) != 0) {
                retCode = timeReportResponse.retCode;
            }
            if ((mask & 2) != 0) {
                retMsg = timeReportResponse.retMsg;
            }
            if ((mask & 4) != 0) {
                serverTimeStamp = timeReportResponse.serverTimeStamp;
            }
            Long newServerTimeStamp = serverTimeStamp;
            if ((mask & 8) != 0) {
                leftMillis = timeReportResponse.leftMillis;
            }
            Long newLeftMillis = leftMillis;
            if ((mask & 16) != 0) {
                totalMillis = timeReportResponse.totalMillis;
            }
            Long newTotalMillis = totalMillis;
            if ((mask & 32) != 0) {
                limitType = timeReportResponse.limitType;
            }
            return timeReportResponse.copy(retCode, retMsg, newServerTimeStamp, newLeftMillis, newTotalMillis, limitType);
        }

        @Override // BaseResponse
        public int getCode() {
            return this.retCode;
        }

        @Override // BaseResponse
        public String getMessage() {
            return this.retMsg;
        }

        public final int component1() {
            return this.retCode;
        }

        public final String component2() {
            return this.retMsg;
        }

        public final Long component3() {
            return this.serverTimeStamp;
        }

        public final Long component4() {
            return this.leftMillis;
        }

        public final Long component5() {
            return this.totalMillis;
        }

        public final Integer component6() {
            return this.limitType;
        }

        public final TimeReportResponse copy(int retCode, String retMsg, Long serverTimeStamp, Long leftMillis, Long totalMillis, Integer limitType) {
            return new TimeReportResponse(retCode, retMsg, serverTimeStamp, leftMillis, totalMillis, limitType);
        }

        /**
         * 200 is passed here, unlike the 0 used by HeartbeatResponse.
         */
        @Override // BaseResponse
        public Set<Integer> getSuccessCodes() {
            return SetsKt.setOf(200);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimeReportResponse)) {
                return false;
            }
            TimeReportResponse timeReportResponse = (TimeReportResponse) other;
            // Uses the same six fields as hashCode.
            return this.retCode == timeReportResponse.retCode && Intrinsics.areEqual(this.retMsg, timeReportResponse.retMsg) && Intrinsics.areEqual(this.serverTimeStamp, timeReportResponse.serverTimeStamp) && Intrinsics.areEqual(this.leftMillis, timeReportResponse.leftMillis) && Intrinsics.areEqual(this.totalMillis, timeReportResponse.totalMillis) && Intrinsics.areEqual(this.limitType, timeReportResponse.limitType);
        }

        public final Long getLeftMillis() {
            return this.leftMillis;
        }

        public final Integer getLimitType() {
            return this.limitType;
        }

        public final Long getServerTimeStamp() {
            return this.serverTimeStamp;
        }

        public final Long getTotalMillis() {
            return this.totalMillis;
        }

        @Override
        public int hashCode() {
            int hash = Integer.hashCode(this.retCode) * 31;
            String retMsg = this.retMsg;
            int hash2 = (hash + (retMsg == null ? 0 : retMsg.hashCode())) * 31;
            Long serverTimeStamp = this.serverTimeStamp;
            int hash3 = (hash2 + (serverTimeStamp == null ? 0 : serverTimeStamp.hashCode())) * 31;
            Long leftMillis = this.leftMillis;
            int hash4 = (hash3 + (leftMillis == null ? 0 : leftMillis.hashCode())) * 31;
            Long totalMillis = this.totalMillis;
            int hash5 = (hash4 + (totalMillis == null ? 0 : totalMillis.hashCode())) * 31;
            Integer limitType = this.limitType;
            return hash5 + (limitType != null ? limitType.hashCode() : 0);
        }

        /**
         * Tests the raw retCode through getCode against 6001 and never consults getSuccessCodes.
         * Any code other than 6001 returns false, including 200.
         */
        public final boolean isLimitReached() {
            return getCode() == 6001;
        }

        @Override
        public String toString() {
            int retCode = this.retCode;
            String retMsg = this.retMsg;
            Long serverTimeStamp = this.serverTimeStamp;
            Long leftMillis = this.leftMillis;
            Long totalMillis = this.totalMillis;
            Integer limitType = this.limitType;
            StringBuilder sb = new StringBuilder("TimeReportResponse(code=");
            sb.append(retCode);
            sb.append(", message=");
            sb.append(retMsg);
            sb.append(", serverTimestamp=");
            sb.append(serverTimeStamp);
            sb.append(", leftMillis=");
            sb.append(leftMillis);
            sb.append(", totalMillis=");
            sb.append(totalMillis);
            sb.append(", limitType=");
            sb.append(limitType);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The body parameter is typed RequestBody, not HeartbeatRequest. signedKeys repeats four
     * HeartbeatRequest field names, and signatureKey is sign. A field renamed in HeartbeatRequest
     * must be renamed here too.
     */
    @JsonWrappedFieldSignature(cryptoProtocol = RequestCryptoProtocol.class, signatureKey = "sign", signedKeys = {"fuid", "gameId", "openSession", "lastServerTimeStamp"})
    @POST("https://sdk-anti-addiction.g.mi.com/behavior/heartbeatV2")
    Object sendHeartbeat(@Body RequestBody body, Continuation<? super HeartbeatResponse> continuation);

    /**
     * The string parameter is tagged p, the same name as wrappedField, and the two must stay
     * equal. signedKeys lists deltaTime, packageName, fuid and clientTimeStamp from
     * TimeReportParameters.
     */
    @JsonWrappedFieldSignature(cryptoProtocol = RequestCryptoProtocol.class, signatureKey = "sign", signedKeys = {"deltaTime", "packageName", "fuid", "clientTimeStamp"}, wrappedField = "p")
    @FormUrlEncoded
    @POST("https://sdk-anti-addiction.g.mi.com/migc-anti-addiction/timeReportV2")
    Object reportTime(@Field("p") String payload, Continuation<? super TimeReportResponse> continuation);
}
