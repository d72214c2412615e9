/*
 * Declares a Retrofit service with two form-encoded POST calls that finish through a Kotlin
 * Continuation, plus the request and response models they use. requestRegCode takes its data as
 * one string in form field "p", whose keys line up with the serialized names of
 * RegisterParameters, and completes with a RegisterResponse. verify sends each value as its own
 * form field and completes with a VerifyResponse. Both response types extend BaseResponse, expose
 * errorCode through getCode and add predicates that test that code against fixed sets. Omitted
 * arguments are resolved through int bit masks: for verify via AuthServiceDefaults.verify$default
 * and verifyWithDefaults, and for the models via mask constructors and copyWithDefaults.
 */
package zenvario;

import api.BaseResponse;

import com.google.gson.annotations.SerializedName;

import crypto.SignatureProtocol;

import app.http.HttpUtils;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import annotations.FieldsCaseReverse;
import annotations.FieldSignature;
import annotations.SignedField;
import annotations.JsonWrappedFieldSignature;

import util.StringUtils;

import java.util.Set;

/**
 * Retrofit supplies the implementation of the two abstract methods. Each returns Object because
 * the typed result goes through the trailing Continuation argument, so callers must pass one.
 */
public interface AuthService {

    /**
     * Static holder for the bridge that fills in omitted verify arguments. It keeps no state of
     * its own.
     */
    final class AuthServiceDefaults {
        /**
         * Passes every argument, mask and obj included, to verifyWithDefaults unchanged, so its
         * result and its exceptions are that method's. Callers must pass a null obj, because a
         * non-null obj makes verifyWithDefaults throw.
         */
        public static Object verify$default(AuthService authService,
                                            String pid,
                                            String uid,
                                            String session,
                                            String actionType,
                                            String appId,
                                            String nonce,
                                            String ua,
                                            String ver,
                                            String openId,
                                            String pdl,
                                            Continuation continuation,
                                            int mask,
                                            Object obj) {
            return AuthService.verifyWithDefaults(authService, pid, uid, session, actionType, appId, nonce, ua, ver,
                    openId, pdl, continuation, mask, obj);
        }
    }

    @FieldsCaseReverse
    @JsonWrappedFieldSignature(cryptoProtocol = SignatureProtocol.class, signatureKey = "sign", signedKeys = {"pid", "uid", "session", "name", "identityType", "telNum", "identity", "nonce", "verifyType", "ua", "ver", "appId", "mid", "sessionId", "source"}, wrappedField = "p")
    @FormUrlEncoded
    @POST("https://api.example/rn/regCod")
    Object requestRegCode(@Field("p") String payload, Continuation<? super RegisterResponse> continuation);

    @FieldSignature(cryptoProtocol = SignatureProtocol.class, signatureField = "sign")
    @FormUrlEncoded
    @POST("https://api.example/rn/verify")
    Object verify(@SignedField @Field("pid") String pid,
                  @SignedField @Field("uid") String uid,
                  @SignedField @Field("session") String session,
                  @SignedField @Field("actionType") String actionType,
                  @SignedField @Field("appId") String appId,
                  @SignedField @Field("nonce") String nonce,
                  @SignedField @Field("ua") String ua,
                  @SignedField @Field("ver") String ver,
                  @SignedField @Field("openId") String openId,
                  @Field("pdl") String pdl,
                  Continuation<? super VerifyResponse> continuation);

    /**
     * Immutable value class with 16 String fields, each serialized under its own field name.
     * Fields are declared in alphabetical order, but the constructor, copy, the mask bits,
     * componentN, equals, hashCode and toString all follow the constructor order from pid to
     * source.
     */
    final class RegisterParameters {
        @SerializedName("appId")
        private final String appId;
        @SerializedName("identity")
        private final String identity;
        @SerializedName("identityType")
        private final String identityType;
        @SerializedName("mid")
        private final String mid;
        @SerializedName("name")
        private final String name;
        /**
         * Non-null. With mask bit 128 set, the mask constructor replaces it with a fresh
         * HttpUtils.randomHexString() value, so two instances built that way usually differ in
         * equals.
         */
        @SerializedName("nonce")
        private final String nonce;
        @SerializedName("pdl")
        private final String pdl;
        /**
         * Non-null, checked in the constructor. With mask bit 1 set, the mask constructor swaps in
         * a fixed literal.
         */
        @SerializedName("pid")
        private final String pid;
        @SerializedName("session")
        private final String session;
        @SerializedName("sessionId")
        private final String sessionId;
        @SerializedName("source")
        private final String source;
        @SerializedName("telNum")
        private final String telNum;
        @SerializedName("ua")
        private final String ua;
        @SerializedName("uid")
        private final String uid;
        @SerializedName("verifyType")
        private final String verifyType;
        @SerializedName("ver")
        private final String ver;

        /**
         * Seven parameters are required to be non-null: pid, uid, name, identityType, identity,
         * nonce and verifyType. The other nine may be null and are stored as given.
         */
        public RegisterParameters(String pid,
                                  String uid,
                                  String session,
                                  String name,
                                  String identityType,
                                  String telNum,
                                  String identity,
                                  String nonce,
                                  String verifyType,
                                  String ua,
                                  String ver,
                                  String appId,
                                  String mid,
                                  String pdl,
                                  String sessionId,
                                  String source) {
            // All checks run before the first assignment. A null in any of the seven throws before
            // any field is set, so no partly filled object is left behind.
            Intrinsics.checkNotNullParameter(pid, "pid");
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(identityType, "identityType");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(nonce, "nonce");
            Intrinsics.checkNotNullParameter(verifyType, "verifyType");
            this.pid = pid;
            this.uid = uid;
            this.session = session;
            this.name = name;
            this.identityType = identityType;
            this.telNum = telNum;
            this.identity = identity;
            this.nonce = nonce;
            this.verifyType = verifyType;
            this.ua = ua;
            this.ver = ver;
            this.appId = appId;
            this.mid = mid;
            this.pdl = pdl;
            this.sessionId = sessionId;
            this.source = source;
        }

        // Bits of mask mark arguments that take their default value.
        public RegisterParameters(
                String pid,
                String uid,
                String session,
                String name,
                String identityType,
                String telNum,
                String identity,
                String nonce,
                String verifyType,
                String ua,
                String ver,
                String appId,
                String mid,
                String pdl,
                String sessionId,
                String source,
                int mask,
                DefaultConstructorMarker marker) {
            // Tests bits 1, 4, 32, 128, 512, 1024, 2048, 4096, 8192, 16384 and 32768. Bit 1 gives
            // pid a fixed literal, bit 128 gives a fresh random hex nonce, and each of the others
            // sets its field to null. Bits 2, 8, 16, 64 and 256 are never tested, so uid, name,
            // identityType, identity and verifyType always come from the arguments and still have
            // to pass the non-null checks. For example, mask 129 (1 + 128) replaces pid and nonce
            // and passes every other argument through. The marker argument is not read.
            this((mask & 1) != 0 ? "7010" : pid, uid, (mask & 4) != 0 ? null : session, name, identityType, (mask & 32) != 0 ? null : telNum, identity,
                    (mask & 128) != 0 ? HttpUtils.randomHexString() : nonce, verifyType,
                    (mask & 512) != 0 ? null : ua, (mask & 1024) != 0 ? null : ver, (mask & 2048) != 0 ? null : appId,
                    (mask & 4096) != 0 ? null : mid, (mask & 8192) != 0 ? null : pdl, (mask & 16384) != 0 ? null : sessionId,
                    (mask & 32768) != 0 ? null : source);
        }

        /**
         * The mask works the other way round here: a set bit keeps this object's value and a clear
         * bit takes the argument. Bits 1 to 32768 match the 16 constructor positions, and obj is
         * not read. For example, mask 65533 (all 16 bits but 2) keeps everything except uid, which
         * comes from the argument. The result goes through copy, so the seven non-null checks
         * apply again to whatever is chosen.
         */
        public static RegisterParameters copyWithDefaults(
                RegisterParameters registerParameters,
                String pid,
                String uid,
                String session,
                String name,
                String identityType,
                String telNum,
                String identity,
                String nonce,
                String verifyType,
                String ua,
                String ver,
                String appId,
                String mid,
                String pdl,
                String sessionId,
                String source,
                int mask,
                Object obj) {
            return registerParameters.copy((mask & 1) != 0 ? registerParameters.pid : pid,
                    (mask & 2) != 0 ? registerParameters.uid : uid,
                    (mask & 4) != 0 ? registerParameters.session : session,
                    (mask & 8) != 0 ? registerParameters.name : name,
                    (mask & 16) != 0 ? registerParameters.identityType : identityType,
                    (mask & 32) != 0 ? registerParameters.telNum : telNum,
                    (mask & 64) != 0 ? registerParameters.identity : identity,
                    (mask & 128) != 0 ? registerParameters.nonce : nonce,
                    (mask & 256) != 0 ? registerParameters.verifyType : verifyType,
                    (mask & 512) != 0 ? registerParameters.ua : ua,
                    (mask & 1024) != 0 ? registerParameters.ver : ver,
                    (mask & 2048) != 0 ? registerParameters.appId : appId,
                    (mask & 4096) != 0 ? registerParameters.mid : mid,
                    (mask & 8192) != 0 ? registerParameters.pdl : pdl,
                    (mask & 16384) != 0 ? registerParameters.sessionId : sessionId,
                    (mask & 32768) != 0 ? registerParameters.source : source);
        }

        /**
         * component1 to component16 return fields by constructor position, not by field order.
         * component10 is ua, the tenth constructor argument, and component2 is uid. This lets
         * Kotlin callers destructure the value.
         */
        public final String component1() {
            return this.pid;
        }

        public final String component10() {
            return this.ua;
        }

        public final String component11() {
            return this.ver;
        }

        public final String component12() {
            return this.appId;
        }

        public final String component13() {
            return this.mid;
        }

        public final String component14() {
            return this.pdl;
        }

        public final String component15() {
            return this.sessionId;
        }

        public final String component16() {
            return this.source;
        }

        public final String component2() {
            return this.uid;
        }

        public final String component3() {
            return this.session;
        }

        public final String component4() {
            return this.name;
        }

        public final String component5() {
            return this.identityType;
        }

        public final String component6() {
            return this.telNum;
        }

        public final String component7() {
            return this.identity;
        }

        public final String component8() {
            return this.nonce;
        }

        public final String component9() {
            return this.verifyType;
        }

        /**
         * Returns a new instance and leaves this one untouched. The checks repeat the
         * constructor's, so a null in a required slot fails here before any construction starts.
         */
        public final RegisterParameters copy(String pid,
                                             String uid,
                                             String session,
                                             String name,
                                             String identityType,
                                             String telNum,
                                             String identity,
                                             String nonce,
                                             String verifyType,
                                             String ua,
                                             String ver,
                                             String appId,
                                             String mid,
                                             String pdl,
                                             String sessionId,
                                             String source) {
            Intrinsics.checkNotNullParameter(pid, "pid");
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(identityType, "identityType");
            Intrinsics.checkNotNullParameter(identity, "identity");
            Intrinsics.checkNotNullParameter(nonce, "nonce");
            Intrinsics.checkNotNullParameter(verifyType, "verifyType");
            return new RegisterParameters(pid, uid, session, name, identityType, telNum, identity, nonce, verifyType, ua,
                    ver, appId, mid, pdl, sessionId, source);
        }

        /**
         * Equality covers all 16 fields. Because the class is final, the instanceof test cannot
         * admit a subclass that compares differently.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterParameters)) {
                return false;
            }
            RegisterParameters registerParameters = (RegisterParameters) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The &&
            // chain stops at the first field that differs.
            return Intrinsics.areEqual(this.pid, registerParameters.pid)
                    && Intrinsics.areEqual(this.uid, registerParameters.uid)
                    && Intrinsics.areEqual(this.session, registerParameters.session)
                    && Intrinsics.areEqual(this.name, registerParameters.name)
                    && Intrinsics.areEqual(this.identityType, registerParameters.identityType)
                    && Intrinsics.areEqual(this.telNum, registerParameters.telNum)
                    && Intrinsics.areEqual(this.identity, registerParameters.identity)
                    && Intrinsics.areEqual(this.nonce, registerParameters.nonce)
                    && Intrinsics.areEqual(this.verifyType, registerParameters.verifyType)
                    && Intrinsics.areEqual(this.ua, registerParameters.ua)
                    && Intrinsics.areEqual(this.ver, registerParameters.ver)
                    && Intrinsics.areEqual(this.appId, registerParameters.appId)
                    && Intrinsics.areEqual(this.mid, registerParameters.mid)
                    && Intrinsics.areEqual(this.pdl, registerParameters.pdl)
                    && Intrinsics.areEqual(this.sessionId, registerParameters.sessionId)
                    && Intrinsics.areEqual(this.source, registerParameters.source);
        }

        /**
         * Getters return the stored references as they are. The nine optional fields (session,
         * telNum, ua, ver, appId, mid, pdl, sessionId, source) can return null.
         */
        public final String getAppId() {
            return this.appId;
        }

        public final String getIdentity() {
            return this.identity;
        }

        public final String getIdentityType() {
            return this.identityType;
        }

        public final String getMid() {
            return this.mid;
        }

        public final String getName() {
            return this.name;
        }

        public final String getNonce() {
            return this.nonce;
        }

        public final String getPdl() {
            return this.pdl;
        }

        public final String getPid() {
            return this.pid;
        }

        public final String getSession() {
            return this.session;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        public final String getSource() {
            return this.source;
        }

        public final String getTelNum() {
            return this.telNum;
        }

        public final String getUa() {
            return this.ua;
        }

        public final String getUid() {
            return this.uid;
        }

        public final String getVer() {
            return this.ver;
        }

        public final String getVerifyType() {
            return this.verifyType;
        }

        /**
         * Folds all 16 fields, the same ones equals compares, in constructor order. The running
         * total is multiplied by 31 before the next field is added, so equal objects always get
         * equal hashes.
         */
        @Override
        public int hashCode() {
            // pid is read without a null test because the constructor forbids null there. Every
            // other non-null field (uid, name, identityType, identity, nonce, verifyType) goes
            // through StringUtils.addHash rather than an inline null test.
            int result = StringUtils.addHash(this.pid.hashCode() * 31, 31, this.uid);
            String session = this.session;
            // A null session adds 0 before the multiply. Two instances that differ only in session
            // being null or a string whose hash is 0 therefore hash alike, but equals still tells
            // them apart.
            result = StringUtils.addHash(StringUtils.addHash((result + (session == null ? 0 : session.hashCode())) * 31, 31, this.name), 31, this.identityType);
            String telNum = this.telNum;
            result = StringUtils.addHash(StringUtils.addHash(StringUtils.addHash((result + (telNum == null ? 0 : telNum.hashCode())) * 31, 31, this.identity), 31, this.nonce), 31, this.verifyType);
            String ua = this.ua;
            // From here each optional field adds its hash, or 0 when null, and the sum is
            // multiplied by 31. The last field, source, is added without a multiply.
            result = (result + (ua == null ? 0 : ua.hashCode())) * 31;
            String ver = this.ver;
            result = (result + (ver == null ? 0 : ver.hashCode())) * 31;
            String appId = this.appId;
            result = (result + (appId == null ? 0 : appId.hashCode())) * 31;
            String mid = this.mid;
            result = (result + (mid == null ? 0 : mid.hashCode())) * 31;
            String pdl = this.pdl;
            result = (result + (pdl == null ? 0 : pdl.hashCode())) * 31;
            String sessionId = this.sessionId;
            result = (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
            String source = this.source;
            return result + (source != null ? source.hashCode() : 0);
        }

        /**
         * Builds "RegisterParameters(pid=..., uid=..., ...)" with every field in constructor
         * order. Each appendAll call takes the value after the previous label, the next label, the
         * next value and the label after that. A null field printed through StringBuilder.append
         * shows as the text null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("RegisterParameters(pid=");
            sb.append(this.pid);
            sb.append(", uid=");
            sb.append(this.uid);
            sb.append(", session=");
            // The labels passed here and below must stay in constructor order, because each call
            // supplies the label for the value that the next line prints first.
            StringUtils.appendAll(sb, this.session, ", name=", this.name, ", identityType=");
            StringUtils.appendAll(sb, this.identityType, ", telNum=", this.telNum, ", identity=");
            StringUtils.appendAll(sb, this.identity, ", nonce=", this.nonce, ", verifyType=");
            StringUtils.appendAll(sb, this.verifyType, ", ua=", this.ua, ", ver=");
            StringUtils.appendAll(sb, this.ver, ", appId=", this.appId, ", mid=");
            StringUtils.appendAll(sb, this.mid, ", pdl=", this.pdl, ", sessionId=");
            sb.append(this.sessionId);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Response to requestRegCode with 12 fields; errorCode is what getCode returns. pid, name and
     * identityInfo are required to be non-null only through the constructor and copy.
     */
    final class RegisterResponse extends BaseResponse {
        @SerializedName("isAdult")
        private final Boolean isAdult;

        /**
         * Primitive field, so it can never be null.
         */
        @SerializedName("ageType")
        private final int ageType;

        @SerializedName("errorCode")
        private final int errorCode;

        @SerializedName("extension")
        private final String extension;

        /**
         * Boxed Long, so it can be null, unlike the primitive timestamp.
         */
        @SerializedName("frozenTime")
        private final Long frozenTime;

        @SerializedName("identityInfo")
        private final String identityInfo;

        private final String message;

        @SerializedName("name")
        private final String name;

        @SerializedName("pi")
        private final String pi;

        @SerializedName("pid")
        private final String pid;

        @SerializedName("regStatus")
        private final int regStatus;

        @SerializedName("timestamp")
        private final long timestamp;

        /**
         * By default Gson builds a class that has no no-argument constructor without calling any
         * constructor. The null checks below then guard only direct construction and copy, not
         * parsed responses.
         */
        public RegisterResponse(int errorCode,
                                String message,
                                Boolean isAdult,
                                String pid,
                                String extension,
                                String name,
                                String identityInfo,
                                long timestamp,
                                int ageType,
                                Long frozenTime,
                                String pi,
                                int regStatus) {
            // Only these three of the 12 arguments are required; message, isAdult, extension,
            // frozenTime and pi may be null.
            Intrinsics.checkNotNullParameter(pid, "pid");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(identityInfo, "identityInfo");
            this.errorCode = errorCode;
            this.message = message;
            this.isAdult = isAdult;
            this.pid = pid;
            this.extension = extension;
            this.name = name;
            this.identityInfo = identityInfo;
            this.timestamp = timestamp;
            this.ageType = ageType;
            this.frozenTime = frozenTime;
            this.pi = pi;
            this.regStatus = regStatus;
        }

        // Bits of mask mark arguments that take their default value.
        public RegisterResponse(int errorCode, String message, Boolean isAdult, String pid, String extension, String name, String identityInfo, long timestamp, int ageType, Long frozenTime, String pi, int regStatus, int mask, DefaultConstructorMarker marker) {
            // Only bits 2, 16, 512 and 1024 are tested, and each sets message, extension,
            // frozenTime or pi to null. For example, mask 18 (2 + 16) clears message and
            // extension. The other eight arguments are always taken as given, and the marker is
            // not read.
            this(errorCode, (mask & 2) != 0 ? null : message, isAdult, pid, (mask & 16) != 0 ? null : extension, name, identityInfo, timestamp, ageType, (mask & 512) != 0 ? null : frozenTime, (mask & 1024) != 0 ? null : pi, regStatus);
        }

        /**
         * A set bit keeps this response's value and a clear bit takes the argument, across bits 1
         * to 2048 for the 12 positions; obj is not read. For example, mask 4094 (all 12 bits but
         * 1) keeps everything except errorCode. Primitive positions such as timestamp cannot
         * receive null, and copy repeats the three non-null checks.
         */
        public static RegisterResponse copyWithDefaults(
                RegisterResponse registerResponse,
                int errorCode,
                String message,
                Boolean isAdult,
                String pid,
                String extension,
                String name,
                String identityInfo,
                long timestamp,
                int ageType,
                Long frozenTime,
                String pi,
                int regStatus,
                int mask,
                Object obj) {
            return registerResponse.copy((mask & 1) != 0 ? registerResponse.errorCode : errorCode,
                    (mask & 2) != 0 ? registerResponse.message : message,
                    (mask & 4) != 0 ? registerResponse.isAdult : isAdult,
                    (mask & 8) != 0 ? registerResponse.pid : pid,
                    (mask & 16) != 0 ? registerResponse.extension : extension,
                    (mask & 32) != 0 ? registerResponse.name : name,
                    (mask & 64) != 0 ? registerResponse.identityInfo : identityInfo,
                    (mask & 128) != 0 ? registerResponse.timestamp : timestamp,
                    (mask & 256) != 0 ? registerResponse.ageType : ageType,
                    (mask & 512) != 0 ? registerResponse.frozenTime : frozenTime,
                    (mask & 1024) != 0 ? registerResponse.pi : pi,
                    (mask & 2048) != 0 ? registerResponse.regStatus : regStatus);
        }

        /**
         * component1 to component12 follow constructor order: component8 is timestamp and
         * component12 is regStatus.
         */
        public final int component1() {
            return this.errorCode;
        }

        public final Long component10() {
            return this.frozenTime;
        }

        public final String component11() {
            return this.pi;
        }

        public final int component12() {
            return this.regStatus;
        }

        public final String component2() {
            return this.message;
        }

        public final Boolean component3() {
            return this.isAdult;
        }

        public final String component4() {
            return this.pid;
        }

        public final String component5() {
            return this.extension;
        }

        public final String component6() {
            return this.name;
        }

        public final String component7() {
            return this.identityInfo;
        }

        public final long component8() {
            return this.timestamp;
        }

        public final int component9() {
            return this.ageType;
        }

        /**
         * Creates a new response from the arguments. The three checks run first, so a null pid,
         * name or identityInfo throws before construction.
         */
        public final RegisterResponse copy(int errorCode,
                                           String message,
                                           Boolean isAdult,
                                           String pid,
                                           String extension,
                                           String name,
                                           String identityInfo,
                                           long timestamp,
                                           int ageType,
                                           Long frozenTime,
                                           String pi,
                                           int regStatus) {
            Intrinsics.checkNotNullParameter(pid, "pid");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(identityInfo, "identityInfo");
            return new RegisterResponse(errorCode, message, isAdult, pid, extension, name, identityInfo, timestamp,
                    ageType, frozenTime, pi, regStatus);
        }

        /**
         * getCode returns the stored errorCode, and isBlocked and isRejected both read the code
         * through it.
         */
        @Override
        public int getCode() {
            return this.errorCode;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        /**
         * Builds a new set holding 400 and 415 on every call. Callers that compare results must
         * use equals, not reference identity.
         */
        @Override
        public Set<Integer> getHandledCodes() {
            return SetsKt.setOf(new Integer[]{400, 415});
        }

        /**
         * Primitive fields are compared with ==, and the boxed and String fields with the
         * null-safe Intrinsics.areEqual. All 12 fields take part.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterResponse)) {
                return false;
            }
            RegisterResponse registerResponse = (RegisterResponse) obj;
            return this.errorCode == registerResponse.errorCode
                    && Intrinsics.areEqual(this.message, registerResponse.message)
                    && Intrinsics.areEqual(this.isAdult, registerResponse.isAdult)
                    && Intrinsics.areEqual(this.pid, registerResponse.pid)
                    && Intrinsics.areEqual(this.extension, registerResponse.extension)
                    && Intrinsics.areEqual(this.name, registerResponse.name)
                    && Intrinsics.areEqual(this.identityInfo, registerResponse.identityInfo)
                    && this.timestamp == registerResponse.timestamp
                    && this.ageType == registerResponse.ageType
                    && Intrinsics.areEqual(this.frozenTime, registerResponse.frozenTime)
                    && Intrinsics.areEqual(this.pi, registerResponse.pi)
                    && this.regStatus == registerResponse.regStatus;
        }

        public final int getAgeType() {
            return this.ageType;
        }

        public final String getExtension() {
            return this.extension;
        }

        public final Long getFrozenTime() {
            return this.frozenTime;
        }

        public final String getIdentityInfo() {
            return this.identityInfo;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPi() {
            return this.pi;
        }

        public final String getPid() {
            return this.pid;
        }

        public final int getRegStatus() {
            return this.regStatus;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final Boolean isAdult() {
            return this.isAdult;
        }

        /**
         * True only when the code is 413. That value is in neither the isRejected set nor the
         * handled set.
         */
        public final boolean isBlocked() {
            return getCode() == 413;
        }

        /**
         * True for 402 or 414 only. getCode is boxed for contains, and a new set is built on each
         * call. For example, code 414 gives true, while 413 gives false here and true in
         * isBlocked.
         */
        public final boolean isRejected() {
            return SetsKt.setOf(new Integer[]{402, 414}).contains(getCode());
        }

        /**
         * Uses the same 12 fields as equals, in constructor order, multiplying by 31 between
         * fields and adding 0 for each null.
         */
        @Override
        public int hashCode() {
            // Integer.hashCode(x) is x itself, so errorCode 400 starts the total at 400 * 31 =
            // 12400.
            int result = Integer.hashCode(this.errorCode) * 31;
            String message = this.message;
            result = (result + (message == null ? 0 : message.hashCode())) * 31;
            Boolean isAdult = this.isAdult;
            result = StringUtils.addHash((result + (isAdult == null ? 0 : isAdult.hashCode())) * 31, 31, this.pid);
            String extension = this.extension;
            result = StringUtils.addHash(StringUtils.addHash((result + (extension == null ? 0 : extension.hashCode())) * 31, 31, this.name), 31, this.identityInfo);
            // Long.hashCode folds the high 32 bits into the low ones. A timestamp of 1 adds 1, and
            // one of 4294967296 (2^32) also adds 1.
            result = (Long.hashCode(this.timestamp) + result) * 31;
            result = (Integer.hashCode(this.ageType) + result) * 31;
            Long frozenTime = this.frozenTime;
            result = (result + (frozenTime == null ? 0 : frozenTime.hashCode())) * 31;
            String pi = this.pi;
            result = (result + (pi != null ? pi.hashCode() : 0)) * 31;
            // regStatus is added last with no multiply; for example, regStatus 3 raises the final
            // value by exactly 3.
            return Integer.hashCode(this.regStatus) + result;
        }

        /**
         * The output labels errorCode as code. The appendAll call prints extension, the name
         * label, name and the identityInfo label in that order, and the next line fills in
         * identityInfo.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("RegisterResponse(code=");
            sb.append(this.errorCode);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", isAdult=");
            sb.append(this.isAdult);
            sb.append(", pid=");
            sb.append(this.pid);
            sb.append(", extension=");
            StringUtils.appendAll(sb, this.extension, ", name=", this.name, ", identityInfo=");
            sb.append(this.identityInfo);
            sb.append(", timestamp=");
            sb.append(this.timestamp);
            sb.append(", ageType=");
            sb.append(this.ageType);
            sb.append(", frozenTime=");
            sb.append(this.frozenTime);
            sb.append(", pi=");
            sb.append(this.pi);
            sb.append(", regStatus=");
            sb.append(this.regStatus);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Response to verify with 16 fields. Only pid is required to be non-null, and this class has
     * no mask constructor, so every constructor argument is passed explicitly.
     */
    final class VerifyResponse extends BaseResponse {
        @SerializedName("bgUrl")
        private final String bgUrl;

        @SerializedName("confId")
        private final String confId;

        @SerializedName("errorCode")
        private final int errorCode;

        /**
         * The JSON key is spelled "extention", unlike the field name. Gson reads the value only
         * under that exact key, so changing the annotation changes what is parsed.
         */
        @SerializedName("extention")
        private final String extension;

        @SerializedName("identityInfo")
        private final String identityInfo;

        @SerializedName("isAdult")
        private final Boolean isAdult;

        /**
         * The account flags around here are nullable Booleans, except isXiaomiAdult, which is a
         * String, and its getter returns that String.
         */
        @SerializedName("isXiaomiAccountAuthed")
        private final Boolean isXiaomiAccountAuthed;

        @SerializedName("isXiaomiAdult")
        private final String isXiaomiAdult;

        @SerializedName("isXiaomiAccountSync")
        private final Boolean isXiaomiAccountSync;

        private final String message;

        @SerializedName("name")
        private final String name;

        @SerializedName("pi")
        private final String pi;

        @SerializedName("pid")
        private final String pid;

        /**
         * A boxed Integer, so it can be null here, unlike the primitive int regStatus in
         * RegisterResponse. equals and hashCode handle null for it.
         */
        @SerializedName("regStatus")
        private final Integer regStatus;

        @SerializedName("strategyNo")
        private final Long strategyNo;

        @SerializedName("xiaomiUserAuthUrl")
        private final String xiaomiUserAuthUrl;

        /**
         * Only pid is checked. The other 15 arguments, errorCode aside, are stored even when null.
         */
        public VerifyResponse(int errorCode,
                              String message,
                              Boolean isAdult,
                              String pid,
                              String extension,
                              String confId,
                              String bgUrl,
                              String identityInfo,
                              String name,
                              Boolean isXiaomiAccountSync,
                              Boolean isXiaomiAccountAuthed,
                              String xiaomiUserAuthUrl,
                              String isXiaomiAdult,
                              String pi,
                              Integer regStatus,
                              Long strategyNo) {
            Intrinsics.checkNotNullParameter(pid, "pid");
            this.errorCode = errorCode;
            this.message = message;
            this.isAdult = isAdult;
            this.pid = pid;
            this.extension = extension;
            this.confId = confId;
            this.bgUrl = bgUrl;
            this.identityInfo = identityInfo;
            this.name = name;
            this.isXiaomiAccountSync = isXiaomiAccountSync;
            this.isXiaomiAccountAuthed = isXiaomiAccountAuthed;
            this.xiaomiUserAuthUrl = xiaomiUserAuthUrl;
            this.isXiaomiAdult = isXiaomiAdult;
            this.pi = pi;
            this.regStatus = regStatus;
            this.strategyNo = strategyNo;
        }

        /**
         * A set bit keeps this response's value and a clear bit takes the argument, for bits 1 to
         * 32768 across the 16 positions; obj is not read. For example, mask 32767 (all bits but
         * 32768) keeps everything except strategyNo. Only pid is rechecked for null through copy.
         */
        public static VerifyResponse copyWithDefaults(
                VerifyResponse verifyResponse,
                int errorCode,
                String message,
                Boolean isAdult,
                String pid,
                String extension,
                String confId,
                String bgUrl,
                String identityInfo,
                String name,
                Boolean isXiaomiAccountSync,
                Boolean isXiaomiAccountAuthed,
                String xiaomiUserAuthUrl,
                String isXiaomiAdult,
                String pi,
                Integer regStatus,
                Long strategyNo,
                int mask,
                Object obj) {
            return verifyResponse.copy((mask & 1) != 0 ? verifyResponse.errorCode : errorCode,
                    (mask & 2) != 0 ? verifyResponse.message : message,
                    (mask & 4) != 0 ? verifyResponse.isAdult : isAdult,
                    (mask & 8) != 0 ? verifyResponse.pid : pid,
                    (mask & 16) != 0 ? verifyResponse.extension : extension,
                    (mask & 32) != 0 ? verifyResponse.confId : confId,
                    (mask & 64) != 0 ? verifyResponse.bgUrl : bgUrl,
                    (mask & 128) != 0 ? verifyResponse.identityInfo : identityInfo,
                    (mask & 256) != 0 ? verifyResponse.name : name,
                    (mask & 512) != 0 ? verifyResponse.isXiaomiAccountSync : isXiaomiAccountSync,
                    (mask & 1024) != 0 ? verifyResponse.isXiaomiAccountAuthed : isXiaomiAccountAuthed,
                    (mask & 2048) != 0 ? verifyResponse.xiaomiUserAuthUrl : xiaomiUserAuthUrl,
                    (mask & 4096) != 0 ? verifyResponse.isXiaomiAdult : isXiaomiAdult,
                    (mask & 8192) != 0 ? verifyResponse.pi : pi,
                    (mask & 16384) != 0 ? verifyResponse.regStatus : regStatus,
                    (mask & 32768) != 0 ? verifyResponse.strategyNo : strategyNo);
        }

        /**
         * component1 to component16 follow constructor order. component10 to component13 are the
         * three account flags and the auth URL, and component16 is strategyNo.
         */
        public final int component1() {
            return this.errorCode;
        }

        public final Boolean component10() {
            return this.isXiaomiAccountSync;
        }

        public final Boolean component11() {
            return this.isXiaomiAccountAuthed;
        }

        public final String component12() {
            return this.xiaomiUserAuthUrl;
        }

        public final String component13() {
            return this.isXiaomiAdult;
        }

        public final String component14() {
            return this.pi;
        }

        public final Integer component15() {
            return this.regStatus;
        }

        public final Long component16() {
            return this.strategyNo;
        }

        public final String component2() {
            return this.message;
        }

        public final Boolean component3() {
            return this.isAdult;
        }

        public final String component4() {
            return this.pid;
        }

        public final String component5() {
            return this.extension;
        }

        public final String component6() {
            return this.confId;
        }

        public final String component7() {
            return this.bgUrl;
        }

        public final String component8() {
            return this.identityInfo;
        }

        public final String component9() {
            return this.name;
        }

        /**
         * Creates a new response. Only a null pid is rejected, and it is rejected before
         * construction.
         */
        public final VerifyResponse copy(int errorCode,
                                         String message,
                                         Boolean isAdult,
                                         String pid,
                                         String extension,
                                         String confId,
                                         String bgUrl,
                                         String identityInfo,
                                         String name,
                                         Boolean isXiaomiAccountSync,
                                         Boolean isXiaomiAccountAuthed,
                                         String xiaomiUserAuthUrl,
                                         String isXiaomiAdult,
                                         String pi,
                                         Integer regStatus,
                                         Long strategyNo) {
            Intrinsics.checkNotNullParameter(pid, "pid");
            return new VerifyResponse(errorCode, message, isAdult, pid, extension, confId, bgUrl, identityInfo, name,
                    isXiaomiAccountSync, isXiaomiAccountAuthed, xiaomiUserAuthUrl, isXiaomiAdult, pi, regStatus,
                    strategyNo);
        }

        /**
         * Supplies errorCode to BaseResponse and to isInvalidStatus and isSpecialStatus.
         */
        @Override
        public int getCode() {
            return this.errorCode;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        /**
         * A new one-element set holding 407 on every call.
         */
        @Override
        public Set<Integer> getHandledCodes() {
            return SetsKt.setOf(407);
        }

        /**
         * The int code is compared with ==, and the other 15 fields with null-safe
         * Intrinsics.areEqual, stopping at the first mismatch.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyResponse)) {
                return false;
            }
            VerifyResponse verifyResponse = (VerifyResponse) obj;
            return this.errorCode == verifyResponse.errorCode
                    && Intrinsics.areEqual(this.message, verifyResponse.message)
                    && Intrinsics.areEqual(this.isAdult, verifyResponse.isAdult)
                    && Intrinsics.areEqual(this.pid, verifyResponse.pid)
                    && Intrinsics.areEqual(this.extension, verifyResponse.extension)
                    && Intrinsics.areEqual(this.confId, verifyResponse.confId)
                    && Intrinsics.areEqual(this.bgUrl, verifyResponse.bgUrl)
                    && Intrinsics.areEqual(this.identityInfo, verifyResponse.identityInfo)
                    && Intrinsics.areEqual(this.name, verifyResponse.name)
                    && Intrinsics.areEqual(this.isXiaomiAccountSync, verifyResponse.isXiaomiAccountSync)
                    && Intrinsics.areEqual(this.isXiaomiAccountAuthed, verifyResponse.isXiaomiAccountAuthed)
                    && Intrinsics.areEqual(this.xiaomiUserAuthUrl, verifyResponse.xiaomiUserAuthUrl)
                    && Intrinsics.areEqual(this.isXiaomiAdult, verifyResponse.isXiaomiAdult)
                    && Intrinsics.areEqual(this.pi, verifyResponse.pi)
                    && Intrinsics.areEqual(this.regStatus, verifyResponse.regStatus)
                    && Intrinsics.areEqual(this.strategyNo, verifyResponse.strategyNo);
        }

        public final String getBgUrl() {
            return this.bgUrl;
        }

        public final String getConfId() {
            return this.confId;
        }

        public final String getExtension() {
            return this.extension;
        }

        public final String getIdentityInfo() {
            return this.identityInfo;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPi() {
            return this.pi;
        }

        public final String getPid() {
            return this.pid;
        }

        public final Integer getRegStatus() {
            return this.regStatus;
        }

        public final Long getStrategyNo() {
            return this.strategyNo;
        }

        public final String getXiaomiUserAuthUrl() {
            return this.xiaomiUserAuthUrl;
        }

        public final Boolean isAdult() {
            return this.isAdult;
        }

        public final Boolean isXiaomiAccountAuthed() {
            return this.isXiaomiAccountAuthed;
        }

        public final Boolean isXiaomiAccountSync() {
            return this.isXiaomiAccountSync;
        }

        public final String isXiaomiAdult() {
            return this.isXiaomiAdult;
        }

        /**
         * True for 404 or 405 only. A new set is built and the code is boxed on each call.
         */
        public final boolean isInvalidStatus() {
            return SetsKt.setOf(new Integer[]{404, 405}).contains(getCode());
        }

        /**
         * True only for 406, which is outside the isInvalidStatus pair and the handled set.
         */
        public final boolean isSpecialStatus() {
            return getCode() == 406;
        }

        /**
         * Covers the same 16 fields as equals, in constructor order. Each nullable field adds 0
         * when null, and the total is multiplied by 31 before the next field.
         */
        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.errorCode) * 31;
            String message = this.message;
            result = (result + (message == null ? 0 : message.hashCode())) * 31;
            Boolean isAdult = this.isAdult;
            // pid is the one field here passed to StringUtils.addHash, matching the one non-null
            // check in the constructor.
            result = StringUtils.addHash((result + (isAdult == null ? 0 : isAdult.hashCode())) * 31, 31, this.pid);
            String extension = this.extension;
            result = (result + (extension == null ? 0 : extension.hashCode())) * 31;
            String confId = this.confId;
            result = (result + (confId == null ? 0 : confId.hashCode())) * 31;
            String bgUrl = this.bgUrl;
            result = (result + (bgUrl == null ? 0 : bgUrl.hashCode())) * 31;
            String identityInfo = this.identityInfo;
            result = (result + (identityInfo == null ? 0 : identityInfo.hashCode())) * 31;
            String name = this.name;
            result = (result + (name == null ? 0 : name.hashCode())) * 31;
            Boolean accountSync = this.isXiaomiAccountSync;
            result = (result + (accountSync == null ? 0 : accountSync.hashCode())) * 31;
            Boolean accountAuthed = this.isXiaomiAccountAuthed;
            result = (result + (accountAuthed == null ? 0 : accountAuthed.hashCode())) * 31;
            String authUrl = this.xiaomiUserAuthUrl;
            result = (result + (authUrl == null ? 0 : authUrl.hashCode())) * 31;
            String adult = this.isXiaomiAdult;
            result = (result + (adult == null ? 0 : adult.hashCode())) * 31;
            String pi = this.pi;
            result = (result + (pi == null ? 0 : pi.hashCode())) * 31;
            Integer regStatus = this.regStatus;
            result = (result + (regStatus == null ? 0 : regStatus.hashCode())) * 31;
            Long strategyNo = this.strategyNo;
            // strategyNo is added last with no multiply. A null strategyNo leaves the total from
            // regStatus unchanged.
            return result + (strategyNo != null ? strategyNo.hashCode() : 0);
        }

        /**
         * Prints errorCode as code, and every other field under its own name in constructor order.
         * The appendAll calls print a value, the next label, the next value and the label after
         * it.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("VerifyResponse(code=");
            sb.append(this.errorCode);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", isAdult=");
            sb.append(this.isAdult);
            sb.append(", pid=");
            sb.append(this.pid);
            sb.append(", extension=");
            StringUtils.appendAll(sb, this.extension, ", confId=", this.confId, ", bgUrl=");
            StringUtils.appendAll(sb, this.bgUrl, ", identityInfo=", this.identityInfo, ", name=");
            sb.append(this.name);
            sb.append(", isXiaomiAccountSync=");
            sb.append(this.isXiaomiAccountSync);
            sb.append(", isXiaomiAccountAuthed=");
            sb.append(this.isXiaomiAccountAuthed);
            sb.append(", xiaomiUserAuthUrl=");
            sb.append(this.xiaomiUserAuthUrl);
            sb.append(", isXiaomiAdult=");
            // Supplies isXiaomiAdult, the pi label, pi and the regStatus label, and the next line
            // prints regStatus itself.
            StringUtils.appendAll(sb, this.isXiaomiAdult, ", pi=", this.pi, ", regStatus=");
            sb.append(this.regStatus);
            sb.append(", strategyNo=");
            sb.append(this.strategyNo);
            sb.append(")");
            return sb.toString();
        }
    }

    // Fills in the default arguments of verify; bits of mask mark the omitted ones.
    static Object verifyWithDefaults(AuthService authService,
                                     String pid,
                                     String uid,
                                     String session,
                                     String actionType,
                                     String appId,
                                     String nonce,
                                     String ua,
                                     String ver,
                                     String openId,
                                     String pdl,
                                     Continuation continuation,
                                     int mask,
                                     Object obj) {
        // A non-null obj stops the call with UnsupportedOperationException before any argument is
        // resolved.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verify");
        }
        // Bits follow the verify parameter order: 1 pid, 2 uid, 4 session, 8 actionType, 16 appId,
        // 32 nonce, 64 ua, 128 ver, 256 openId, 512 pdl. Bits 2 and 8 are never tested, so uid and
        // actionType always come from the caller. Bit 1 gives pid a fixed literal.
        String pidOrDefault = (mask & 1) != 0 ? "7010" : pid;
        if ((mask & 4) != 0) {
            session = null;
        }
        String appIdOrDefault = (mask & 16) != 0 ? null : appId;
        // Bit 32 draws a new random hex nonce on each call, so two defaulted calls do not send the
        // same nonce.
        String nonceOrDefault = (mask & 32) != 0 ? HttpUtils.randomHexString() : nonce;
        if ((mask & 64) != 0) {
            ua = null;
        }
        // Bits 128 and 256 set ver and openId to null, and bit 512 gives pdl a fixed literal. For
        // example, mask 545 (1 + 32 + 512) defaults pid, nonce and pdl and passes the other seven
        // values through. The continuation is handed on unchanged, and the result of verify is
        // returned as is.
        return authService.verify(pidOrDefault, uid, session, actionType, appIdOrDefault, nonceOrDefault, ua,
                (mask & 128) != 0 ? null : ver, (mask & 256) != 0 ? null : openId,
                (mask & 512) != 0 ? "BS_GAMECENTER" : pdl, continuation);
    }
}
