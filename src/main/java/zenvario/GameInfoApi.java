/*
 * Models two POST lookups of app details by package name, each with its own request and reply
 * classes. For getGameInfo, GetGameInfoRequest.Companion.buildRequest wraps the package list in
 * Arg and pairs it with an all-default Field inside GameInfo. It then serializes that tree with
 * Gson and hands the JSON to HttpUtils.toRequestBody. getGameInfoV2 also takes a ready
 * RequestBody; GetGameInfoV2Request only holds a packageNames list. Both replies extend
 * BaseResponse, read their status from errCode, accept 200 as success and carry a list of
 * per-package records. Each model has final fields with copy, componentN, equals, hashCode and
 * toString over all of them.
 */
package zenvario;

import util.StringUtils;

import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import api.BaseResponse;

import app.http.HttpUtils;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Set;

/**
 * Retrofit builds the implementation from these annotations, and each call hands back its parsed
 * reply through the Continuation.
 */
public interface GameInfoApi {
    /**
     * The body for this call is expected to come from GetGameInfoRequest.Companion.buildRequest,
     * which returns the same RequestBody type.
     */
    @POST("https://api-external.g.mi.com/contentapi/external/gameinfo/v2")
    Object getGameInfo(@Body RequestBody body, Continuation<? super GetGameInfoResponse> continuation);

    /**
     * Posts to a different host than getGameInfo. Its records arrive under data, and each record
     * adds minVersionCode to the four fields that getGameInfo's records hold.
     */
    @POST("https://gc.s.migames.com/cmsgameapi/c/appinfo")
    Object getGameInfoV2(@Body RequestBody body, Continuation<? super GetGameInfoV2Response> continuation);

    /**
     * Root of the getGameInfo body. With Gson it serializes as
     * {"gameInfo":{"arg":{"pkg":[...]},"field":{...}}}, one key per nesting level.
     */
    final class GetGameInfoRequest {
        /**
         * Single shared Companion, created with a null marker, through which buildRequest is
         * reached.
         */
        public static final Companion Companion = new Companion(null);
        @SerializedName("gameInfo")
        private final GameInfo gameInfo;

        public GetGameInfoRequest(GameInfo gameInfo) {
            // Null is rejected here, which is why hashCode can call gameInfo.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
            this.gameInfo = gameInfo;
        }

        // Replaces every argument whose bit is set in mask with the current value
        public static GetGameInfoRequest copy$default(GetGameInfoRequest request, GameInfo gameInfo, int mask,
                Object handler) {
            return request.copy((mask & 1) != 0 ? request.gameInfo : gameInfo);
        }

        public final GameInfo component1() {
            return gameInfo;
        }

        public final GetGameInfoRequest copy(GameInfo gameInfo) {
            // copy repeats the null check, so a copied request also always holds a gameInfo.
            Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
            return new GetGameInfoRequest(gameInfo);
        }

        public final GameInfo getGameInfo() {
            return gameInfo;
        }

        @Override
        public boolean equals(Object other) {
            // Equality rests only on gameInfo, so two requests built from equal package lists with
            // equal field specs are equal.
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetGameInfoRequest)) {
                return false;
            }
            GetGameInfoRequest that = (GetGameInfoRequest) other;
            if (!Intrinsics.areEqual(gameInfo, that.gameInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return gameInfo.hashCode();
        }

        @Override
        public String toString() {
            return "GetGameInfoRequest(gameInfo=" + gameInfo + ")";
        }

        /**
         * Package-list part of the query; its only field is written under the JSON key pkg.
         */
        public static final class Arg {
            @SerializedName("pkg")
            private final List<String> packages;

            public Arg(List<String> packages) {
                Intrinsics.checkNotNullParameter(packages, "packages");
                // The list is stored as given, not copied, so later changes the caller makes to it
                // also change this Arg's JSON, equality and hash.
                this.packages = packages;
            }

            public static Arg copy$default(Arg arg, List list, int mask, Object handler) {
                // Uses the same mask sense as GetGameInfoRequest.copy$default: bit 1 keeps the
                // current list and ignores the argument.
                return arg.copy((mask & 1) != 0 ? arg.packages : list);
            }

            public final List<String> component1() {
                return packages;
            }

            public final Arg copy(List<String> packages) {
                Intrinsics.checkNotNullParameter(packages, "packages");
                return new Arg(packages);
            }

            public final List<String> getPackages() {
                return packages;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Arg)) {
                    return false;
                }
                Arg that = (Arg) other;
                if (!Intrinsics.areEqual(packages, that.packages)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Delegates to the list's hashCode, which depends on both the elements and their
                // order, matching how equals compares the lists.
                return packages.hashCode();
            }

            @Override
            public String toString() {
                return "Arg(packages=" + packages + ")";
            }
        }

        public static final class Companion {
            /**
             * The marker is ignored; this constructor just runs the private one, letting the outer
             * class create the single Companion.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            /**
             * Field is built with mask 15 (bits 1, 2, 4 and 8 all set), so every spec takes its
             * default and the four nulls passed are discarded. For packages ["com.a"], the JSON
             * holds "pkg":["com.a"] under arg, next to the four gameInfo|... keys under field.
             */
            public final RequestBody buildRequest(List<String> packages) {
                Intrinsics.checkNotNullParameter(packages, "packages");
                String json = new Gson().toJson(new GetGameInfoRequest(
                        new GameInfo(new Arg(packages), new Field(null, null, null, null, 15, null))));
                // Throws with a message naming the expression if Gson returns null, so
                // toRequestBody never receives a null string.
                Intrinsics.checkNotNullExpressionValue(json, "json(...)");
                // toJsonBody turns the JSON string into the RequestBody body type that getGameInfo takes.
                return HttpUtils.toRequestBody(json);
            }
        }

        /**
         * Selector part of the query. Each key joins gameInfo, a bar and a property name; the four
         * names match the four fields ResultItem holds. Each value is a spec string giving a path
         * and a type.
         */
        public static final class Field {
            @SerializedName("gameInfo|packageName")
            private final String gameInfoPackageName;
            @SerializedName("gameInfo|versionName")
            private final String gameInfoVersionName;
            @SerializedName("gameInfo|versionCode")
            private final String gameInfoVersionCode;
            @SerializedName("gameInfo|changeLog")
            private final String gameInfoChangeLog;

            /**
             * Mask 15 sets all four default bits, so this builds the same all-default Field that
             * buildRequest uses.
             */
            public Field() {
                this(null, null, null, null, 15, null);
            }

            public Field(String gameInfoPackageName, String gameInfoVersionName, String gameInfoVersionCode,
                    String gameInfoChangeLog) {
                // All four specs must be non-null, so equals and hashCode never meet a null spec
                // in an instance built here.
                Intrinsics.checkNotNullParameter(gameInfoPackageName, "gameInfoPackageName");
                Intrinsics.checkNotNullParameter(gameInfoVersionName, "gameInfoVersionName");
                Intrinsics.checkNotNullParameter(gameInfoVersionCode, "gameInfoVersionCode");
                Intrinsics.checkNotNullParameter(gameInfoChangeLog, "gameInfoChangeLog");
                this.gameInfoPackageName = gameInfoPackageName;
                this.gameInfoVersionName = gameInfoVersionName;
                this.gameInfoVersionCode = gameInfoVersionCode;
                this.gameInfoChangeLog = gameInfoChangeLog;
            }

            // Every argument whose bit is set in mask takes its default field spec
            public Field(String gameInfoPackageName, String gameInfoVersionName, String gameInfoVersionCode,
                    String gameInfoChangeLog, int mask, DefaultConstructorMarker marker) {
                // Bits follow parameter order: 1 is package name, 2 version name, 4 version code
                // and 8 change log. Only the version code spec uses type=numerical. With mask 4,
                // the caller's other three strings are kept and only the version code spec is
                // defaulted.
                this((mask & 1) != 0 ? "path=strict,type=string" : gameInfoPackageName,
                        (mask & 2) != 0 ? "path=strict,type=string" : gameInfoVersionName,
                        (mask & 4) != 0 ? "path=strict,type=numerical" : gameInfoVersionCode,
                        (mask & 8) != 0 ? "path=strict,type=string" : gameInfoChangeLog);
            }

            public static Field copy$default(Field field, String gameInfoPackageName, String gameInfoVersionName,
                    String gameInfoVersionCode, String gameInfoChangeLog, int mask, Object handler) {
                // This mask works the opposite way to the constructor's: a set bit keeps this
                // Field's current spec, not the default. Mask 0 takes all four arguments.
                return field.copy((mask & 1) != 0 ? field.gameInfoPackageName : gameInfoPackageName,
                        (mask & 2) != 0 ? field.gameInfoVersionName : gameInfoVersionName,
                        (mask & 4) != 0 ? field.gameInfoVersionCode : gameInfoVersionCode,
                        (mask & 8) != 0 ? field.gameInfoChangeLog : gameInfoChangeLog);
            }

            public final String component1() {
                return gameInfoPackageName;
            }

            public final String component2() {
                return gameInfoVersionName;
            }

            public final String component3() {
                return gameInfoVersionCode;
            }

            public final String component4() {
                return gameInfoChangeLog;
            }

            public final Field copy(String gameInfoPackageName, String gameInfoVersionName,
                    String gameInfoVersionCode, String gameInfoChangeLog) {
                Intrinsics.checkNotNullParameter(gameInfoPackageName, "gameInfoPackageName");
                Intrinsics.checkNotNullParameter(gameInfoVersionName, "gameInfoVersionName");
                Intrinsics.checkNotNullParameter(gameInfoVersionCode, "gameInfoVersionCode");
                Intrinsics.checkNotNullParameter(gameInfoChangeLog, "gameInfoChangeLog");
                return new Field(gameInfoPackageName, gameInfoVersionName, gameInfoVersionCode, gameInfoChangeLog);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Field)) {
                    return false;
                }
                Field that = (Field) other;
                // Compares the four specs one by one in declaration order and stops at the first
                // mismatch.
                if (!Intrinsics.areEqual(gameInfoPackageName, that.gameInfoPackageName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(gameInfoVersionName, that.gameInfoVersionName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(gameInfoVersionCode, that.gameInfoVersionCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(gameInfoChangeLog, that.gameInfoChangeLog)) {
                    return false;
                }
                return true;
            }

            public final String getGameInfoChangeLog() {
                return gameInfoChangeLog;
            }

            public final String getGameInfoPackageName() {
                return gameInfoPackageName;
            }

            @Override
            public int hashCode() {
                // Combines the strings in the order equals compares them, passing 31 as the
                // multiplier to StringUtils.addHash for the two middle ones. The change log hash
                // is added last, with no further multiply.
                int result = StringUtils.addHash(
                        StringUtils.addHash(gameInfoPackageName.hashCode() * 31, 31, gameInfoVersionName), 31,
                        gameInfoVersionCode);
                return gameInfoChangeLog.hashCode() + result;
            }

            public final String getGameInfoVersionCode() {
                return gameInfoVersionCode;
            }

            public final String getGameInfoVersionName() {
                return gameInfoVersionName;
            }

            @Override
            public String toString() {
                return "Field(gameInfoPackageName=" + gameInfoPackageName + ", gameInfoVersionName="
                        + gameInfoVersionName + ", gameInfoVersionCode=" + gameInfoVersionCode
                        + ", gameInfoChangeLog=" + gameInfoChangeLog + ")";
            }
        }

        /**
         * Joins the package argument and the field selector, serialized as an object with keys arg
         * and field; both parts must be non-null.
         */
        public static final class GameInfo {
            @SerializedName("arg")
            private final Arg arg;
            @SerializedName("field")
            private final Field field;

            public GameInfo(Arg arg, Field field) {
                Intrinsics.checkNotNullParameter(arg, "arg");
                Intrinsics.checkNotNullParameter(field, "field");
                this.arg = arg;
                this.field = field;
            }

            public static GameInfo copy$default(GameInfo gameInfo, Arg arg, Field field, int mask, Object handler) {
                // Bit 1 keeps the current arg and bit 2 the current field; mask 3 returns an equal
                // copy whatever is passed.
                return gameInfo.copy((mask & 1) != 0 ? gameInfo.arg : arg, (mask & 2) != 0 ? gameInfo.field : field);
            }

            public final Arg component1() {
                return arg;
            }

            public final Field component2() {
                return field;
            }

            public final GameInfo copy(Arg arg, Field field) {
                Intrinsics.checkNotNullParameter(arg, "arg");
                Intrinsics.checkNotNullParameter(field, "field");
                return new GameInfo(arg, field);
            }

            public final Arg getArg() {
                return arg;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GameInfo)) {
                    return false;
                }
                GameInfo that = (GameInfo) other;
                if (!Intrinsics.areEqual(arg, that.arg)) {
                    return false;
                }
                if (!Intrinsics.areEqual(field, that.field)) {
                    return false;
                }
                return true;
            }

            public final Field getField() {
                return field;
            }

            @Override
            public int hashCode() {
                // Multiplies the arg hash by 31 and adds the field hash. Both fields are checked
                // non-null at construction, so no guards are needed.
                int result = arg.hashCode() * 31;
                return field.hashCode() + result;
            }

            @Override
            public String toString() {
                Arg arg = this.arg;
                Field field = this.field;
                return "GameInfo(arg=" + arg + ", field=" + field + ")";
            }
        }
    }

    /**
     * Reply of getGameInfo. The status comes from the JSON key errCode. message has no
     * SerializedName, so Gson matches it by the field name message. result holds the ResultItem
     * records.
     */
    final class GetGameInfoResponse extends BaseResponse {
        @SerializedName("errCode")
        private final int code;
        private final String message;
        @SerializedName("result")
        private final List<ResultItem> result;

        public GetGameInfoResponse(int code, String message, List list, int mask, DefaultConstructorMarker marker) {
            // Mask bit 2 replaces the passed message with null; the other two arguments pass
            // through.
            this(code, (mask & 2) != 0 ? null : message, list);
        }

        public GetGameInfoResponse(int code, String message, List<ResultItem> result) {
            super();
            // This null check covers only objects built through this constructor. Gson, finding no
            // no-argument constructor, allocates instances without running it, so a parsed reply's
            // result is set only from the JSON.
            Intrinsics.checkNotNullParameter(result, "result");
            this.code = code;
            this.message = message;
            this.result = result;
        }

        public static GetGameInfoResponse copy$default(GetGameInfoResponse response, int code, String message,
                List list, int mask, Object handler) {
            return response.copy((mask & 1) != 0 ? response.code : code, (mask & 2) != 0 ? response.message : message,
                    (mask & 4) != 0 ? response.result : list);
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
            // Only 200 is a success code here, unlike the 0 that the account replies in
            // GameCenterSsoApi accept.
            return SetsKt.setOf(200);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetGameInfoResponse)) {
                return false;
            }
            GetGameInfoResponse that = (GetGameInfoResponse) other;
            if (code != that.code) {
                return false;
            }
            if (!Intrinsics.areEqual(message, that.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(result, that.result)) {
                return false;
            }
            return true;
        }

        public final int component1() {
            return code;
        }

        public final String component2() {
            return message;
        }

        public final List<ResultItem> component3() {
            return result;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based fold as the account replies, with a null message counted as 0
            // and the list's own hashCode added last.
            int codeHash = Integer.hashCode(code) * 31;
            String message = this.message;
            int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
            return result.hashCode() + messageHash;
        }

        /**
         * copy re-checks result, so a copy made by hand cannot hold a null list.
         */
        public final GetGameInfoResponse copy(int code, String message, List<ResultItem> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            return new GetGameInfoResponse(code, message, result);
        }

        public final List<ResultItem> getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "GetGameInfoResponse(code=" + code + ", message=" + message + ", result=" + result + ")";
        }

        /**
         * One returned package. packageName and versionName must be non-null, changeLog may be
         * null, and versionCode is held as a long.
         */
        public static final class ResultItem {
            @SerializedName("packageName")
            private final String packageName;
            @SerializedName("versionName")
            private final String versionName;
            @SerializedName("versionCode")
            private final long versionCode;
            @SerializedName("changeLog")
            private final String changeLog;

            public ResultItem(String packageName, String versionName, long versionCode, String changeLog) {
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                Intrinsics.checkNotNullParameter(versionName, "versionName");
                this.packageName = packageName;
                this.versionName = versionName;
                this.versionCode = versionCode;
                this.changeLog = changeLog;
            }

            public ResultItem(String packageName, String versionName, long versionCode, String changeLog, int mask,
                    DefaultConstructorMarker marker) {
                // Mask bit 8 stores null as the change log; the other three arguments are kept.
                this(packageName, versionName, versionCode, (mask & 8) != 0 ? null : changeLog);
            }

            public static ResultItem copy$default(ResultItem item, String packageName, String versionName,
                    long versionCode, String changeLog, int mask, Object handler) {
                // Bits 1, 2, 4 and 8 follow field order, and each set bit keeps this item's
                // current value. Mask 12 keeps versionCode and changeLog and takes the two new
                // names.
                return item.copy((mask & 1) != 0 ? item.packageName : packageName,
                        (mask & 2) != 0 ? item.versionName : versionName,
                        (mask & 4) != 0 ? item.versionCode : versionCode,
                        (mask & 8) != 0 ? item.changeLog : changeLog);
            }

            public final String component1() {
                return packageName;
            }

            public final String component2() {
                return versionName;
            }

            public final long component3() {
                return versionCode;
            }

            public final String component4() {
                return changeLog;
            }

            public final ResultItem copy(String packageName, String versionName, long versionCode, String changeLog) {
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                Intrinsics.checkNotNullParameter(versionName, "versionName");
                return new ResultItem(packageName, versionName, versionCode, changeLog);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ResultItem)) {
                    return false;
                }
                ResultItem that = (ResultItem) other;
                if (!Intrinsics.areEqual(packageName, that.packageName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(versionName, that.versionName)) {
                    return false;
                }
                // versionCode is compared by value as a long; the strings around it are compared
                // null-safely.
                if (versionCode != that.versionCode) {
                    return false;
                }
                if (!Intrinsics.areEqual(changeLog, that.changeLog)) {
                    return false;
                }
                return true;
            }

            public final String getChangeLog() {
                return changeLog;
            }

            public final String getPackageName() {
                return packageName;
            }

            @Override
            public int hashCode() {
                // Folds the fields in order with multiplier 31. versionCode goes through
                // Long.hashCode, so a version code of 5 adds 5, and a null changeLog adds 0.
                int result = StringUtils.addHash(packageName.hashCode() * 31, 31, versionName);
                int versionHash = (Long.hashCode(versionCode) + result) * 31;
                String changeLog = this.changeLog;
                return versionHash + (changeLog == null ? 0 : changeLog.hashCode());
            }

            public final long getVersionCode() {
                return versionCode;
            }

            public final String getVersionName() {
                return versionName;
            }

            @Override
            public String toString() {
                return "ResultItem(packageName=" + packageName + ", versionName=" + versionName + ", versionCode="
                        + versionCode + ", changeLog=" + changeLog + ")";
            }
        }
    }

    /**
     * Body model for getGameInfoV2; Gson writes it as {"packageNames":[...]}. It has to be turned
     * into a RequestBody before the call, because the method takes no model type.
     */
    final class GetGameInfoV2Request {
        @SerializedName("packageNames")
        private final List<String> packageNames;

        public GetGameInfoV2Request(List<String> packageNames) {
            // packageNames must be non-null; copy applies the same check.
            Intrinsics.checkNotNullParameter(packageNames, "packageNames");
            this.packageNames = packageNames;
        }

        public static GetGameInfoV2Request copy$default(GetGameInfoV2Request request, List list, int mask,
                Object handler) {
            return request.copy((mask & 1) != 0 ? request.packageNames : list);
        }

        public final List<String> component1() {
            return packageNames;
        }

        public final GetGameInfoV2Request copy(List<String> packageNames) {
            Intrinsics.checkNotNullParameter(packageNames, "packageNames");
            return new GetGameInfoV2Request(packageNames);
        }

        public final List<String> getPackageNames() {
            return packageNames;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetGameInfoV2Request)) {
                return false;
            }
            GetGameInfoV2Request that = (GetGameInfoV2Request) other;
            if (!Intrinsics.areEqual(packageNames, that.packageNames)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return packageNames.hashCode();
        }

        @Override
        public String toString() {
            return "GetGameInfoV2Request(packageNames=" + packageNames + ")";
        }
    }

    /**
     * Reply of getGameInfoV2: the status comes from errCode, the message from errMsg and the
     * records from data, each record a Data entry.
     */
    final class GetGameInfoV2Response extends BaseResponse {
        @SerializedName("errCode")
        private final int code;
        @SerializedName("errMsg")
        private final String message;
        @SerializedName("data")
        private final List<Data> data;

        public GetGameInfoV2Response(int code, String message, List<Data> data) {
            super();
            // data must be non-null for replies built by hand; copy repeats the check.
            Intrinsics.checkNotNullParameter(data, "data");
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static GetGameInfoV2Response copy$default(GetGameInfoV2Response response, int code, String message,
                List list, int mask, Object handler) {
            return response.copy((mask & 1) != 0 ? response.code : code, (mask & 2) != 0 ? response.message : message,
                    (mask & 4) != 0 ? response.data : list);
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
            // Accepts only 200, the same as GetGameInfoResponse.
            return SetsKt.setOf(200);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetGameInfoV2Response)) {
                return false;
            }
            GetGameInfoV2Response that = (GetGameInfoV2Response) other;
            if (code != that.code) {
                return false;
            }
            if (!Intrinsics.areEqual(message, that.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(data, that.data)) {
                return false;
            }
            return true;
        }

        public final int component1() {
            return code;
        }

        public final String component2() {
            return message;
        }

        public final List<Data> component3() {
            return data;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based fold as the other replies; a null message counts as 0.
            int codeHash = Integer.hashCode(code) * 31;
            String message = this.message;
            int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
            return data.hashCode() + messageHash;
        }

        public final GetGameInfoV2Response copy(int code, String message, List<Data> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new GetGameInfoV2Response(code, message, data);
        }

        public final List<Data> getData() {
            return data;
        }

        @Override
        public String toString() {
            return "GetGameInfoV2Response(code=" + code + ", message=" + message + ", data=" + data + ")";
        }

        /**
         * One package entry of the V2 reply. Its fields, and so its componentN order and copy
         * arguments, run packageName, changeLog, versionCode, versionName, minVersionCode, which
         * differs from ResultItem's order.
         */
        public static final class Data {
            @SerializedName("packageName")
            private final String packageName;
            @SerializedName("changeLog")
            private final String changeLog;
            @SerializedName("versionCode")
            private final long versionCode;
            @SerializedName("versionName")
            private final String versionName;
            @SerializedName("minVersionCode")
            private final long minVersionCode;

            public Data(String packageName, String changeLog, long versionCode, String versionName,
                    long minVersionCode) {
                // packageName and versionName are required; changeLog may be null, which equals
                // and hashCode both handle.
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                Intrinsics.checkNotNullParameter(versionName, "versionName");
                this.packageName = packageName;
                this.changeLog = changeLog;
                this.versionCode = versionCode;
                this.versionName = versionName;
                this.minVersionCode = minVersionCode;
            }

            public static Data copy$default(Data data, String packageName, String changeLog, long versionCode,
                    String versionName, long minVersionCode, int mask, Object handler) {
                // Bits 1 through 0x10 follow that field order, and each set bit keeps the current
                // value. Mask 0x10 keeps minVersionCode and takes the other four values from the
                // arguments.
                return data.copy((mask & 1) != 0 ? data.packageName : packageName,
                        (mask & 2) != 0 ? data.changeLog : changeLog,
                        (mask & 4) != 0 ? data.versionCode : versionCode,
                        (mask & 8) != 0 ? data.versionName : versionName,
                        (mask & 0x10) != 0 ? data.minVersionCode : minVersionCode);
            }

            public final String component1() {
                return packageName;
            }

            public final String component2() {
                return changeLog;
            }

            public final long component3() {
                return versionCode;
            }

            public final String component4() {
                return versionName;
            }

            public final long component5() {
                return minVersionCode;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Data)) {
                    return false;
                }
                Data that = (Data) other;
                if (!Intrinsics.areEqual(packageName, that.packageName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(changeLog, that.changeLog)) {
                    return false;
                }
                if (versionCode != that.versionCode) {
                    return false;
                }
                if (!Intrinsics.areEqual(versionName, that.versionName)) {
                    return false;
                }
                // minVersionCode is compared last, so two entries differing only in it are still
                // unequal.
                return minVersionCode == that.minVersionCode;
            }

            public final Data copy(String packageName, String changeLog, long versionCode, String versionName,
                    long minVersionCode) {
                // copy applies the same two non-null checks as the constructor, so a copy keeps
                // the rule on packageName and versionName.
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                Intrinsics.checkNotNullParameter(versionName, "versionName");
                return new Data(packageName, changeLog, versionCode, versionName, minVersionCode);
            }

            public final String getChangeLog() {
                return changeLog;
            }

            @Override
            public int hashCode() {
                // Folds all five fields in field order with multiplier 31, a null changeLog adding
                // 0. For a packageName hash h, the first step gives h*31; the changeLog hash is
                // then added and the sum multiplied by 31.
                int result = packageName.hashCode() * 31;
                String changeLog = this.changeLog;
                int changeLogHash = (result + (changeLog == null ? 0 : changeLog.hashCode())) * 31;
                int versionHash = StringUtils.addHash((Long.hashCode(versionCode) + changeLogHash) * 31, 31,
                        versionName);
                // The minVersionCode hash is added last without a further multiply, as the replies
                // do with their final field.
                return Long.hashCode(minVersionCode) + versionHash;
            }

            public final long getMinVersionCode() {
                return minVersionCode;
            }

            public final String getPackageName() {
                return packageName;
            }

            public final long getVersionCode() {
                return versionCode;
            }

            public final String getVersionName() {
                return versionName;
            }

            @Override
            public String toString() {
                return "Data(packageName=" + packageName + ", changeLog=" + changeLog + ", versionCode=" + versionCode
                        + ", versionName=" + versionName + ", minVersionCode=" + minVersionCode + ")";
            }
        }
    }
}
