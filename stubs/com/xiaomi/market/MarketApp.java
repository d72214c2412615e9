// Stands in for the market app (com.xiaomi.market): its user-agreement and download-status providers, and its
// details page, which downloads the package it names, reports through the market's broadcasts and has it installed.
package com.xiaomi.market;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class MarketApp {
    public static final String AGREEMENT_AUTHORITY = "com.xiaomi.market.provider.MarketUserAgreementProvider";
    public static final String DIRECT_MAIL_AUTHORITY = "com.xiaomi.market.provider.DirectMailProvider";
    /** Milliseconds between two steps of a download. */
    public static final long STEP_MILLIS = 1000L;

    /** Whether the user has accepted the market's user agreement. */
    public static volatile boolean agreed = true;
    /** Installs a downloaded package on the device (the system's package installer). */
    public static volatile Consumer<String> installer = packageName -> { };
    /** The last status code and progress of each package the market downloads. */
    private static final Map<String, int[]> downloads = new ConcurrentHashMap<>();

    private MarketApp() {
    }

    /** Answers a VIEW intent for mimarket://details; false when the intent is not the market's. */
    public static boolean open(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || !"mimarket".equals(uri.getScheme()) || !"details".equals(uri.getAuthority())) {
            return false;
        }
        String packageName = uri.getQueryParameter("id");
        if (packageName != null && "true".equals(uri.getQueryParameter("startDownload")) && agreed) {
            download(context.getApplicationContext(), packageName);
        }
        return true;
    }

    /** Start, 30 %, 60 %, 100 %, downloaded, installing, installed: one step a second. */
    private static void download(Context context, String packageName) {
        Handler handler = new Handler(Looper.getMainLooper());
        int[][] steps = {{3001, 0}, {0, 30}, {0, 60}, {0, 100}, {3002, 100}, {3007, 100}, {3008, 100}};
        for (int i = 0; i < steps.length; i++) {
            int[] step = steps[i];
            handler.postDelayed(() -> {
                if (step[0] == 3008) {
                    installer.accept(packageName);
                    downloads.remove(packageName);
                } else {
                    downloads.put(packageName, step);
                }
                Intent broadcast = new Intent(step[0] == 0 ? "com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS"
                        : "com.xiaomi.market.DIRECT_MAIL_STATUS").putExtra("packageName", packageName);
                if (step[0] == 0) {
                    broadcast.putExtra("downloadProgress", step[1]);
                } else {
                    broadcast.putExtra("statusCode", step[0]);
                }
                context.sendBroadcast(broadcast);
            }, (i + 1) * STEP_MILLIS);
        }
    }

    /** content://com.xiaomi.market.provider.MarketUserAgreementProvider: one row, "true" or "false". */
    public static final class AgreementProvider extends EmptyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"column_user_agreement"});
            cursor.addRow(new Object[]{String.valueOf(agreed)});
            return cursor;
        }
    }

    /** content://com.xiaomi.market.provider.DirectMailProvider: the status of the packages asked for. */
    public static final class DirectMailProvider extends EmptyProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ArrayList<Bundle> statuses = new ArrayList<>();
            if ("queryDownloadStatus".equals(method) && extras != null && extras.getStringArrayList("packageNames") != null) {
                for (String packageName : extras.getStringArrayList("packageNames")) {
                    int[] step = downloads.get(packageName);
                    if (step != null) {
                        Bundle status = new Bundle();
                        status.putString("packageName", packageName);
                        status.putInt("status", step[0]);
                        status.putInt("progress", step[1]);
                        statuses.add(status);
                    }
                }
            }
            Bundle answer = new Bundle();
            answer.putParcelableArrayList("packageNames", statuses);
            return answer;
        }
    }

    /** The provider methods the app does not call. */
    public abstract static class EmptyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
