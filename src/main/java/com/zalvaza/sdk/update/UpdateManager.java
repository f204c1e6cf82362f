/*
 * Offers an in-app update of the APK and installs it. getInstance binds the shared instance to an
 * activity, and the caller then sets the public fields; activity and configuration must be
 * non-null before start. start compares versionCode with the installed version and shows a dialog
 * whose button calls download. download streams the file on a background thread, showing an
 * optional indeterminate notification. install then copies the file into a PackageInstaller
 * session and commits it, and the system's result comes back as a broadcast to installReceiver,
 * which opens the confirmation screen.
 */
package com.zalvaza.sdk.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.config.UpdateConfiguration;
import com.zalvaza.sdk.core.SdkLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Process-wide app updater. The caller fills the public fields, then start() offers the update
 * when versionCode is above the installed version: the button downloads downloadUrl to apkName
 * off the main thread and hands the file to the system installer.
 */
public class UpdateManager {

    /**
     * Action of the status broadcast; install puts this app's package on the intent, and the
     * receiver filters on this action, so the status reaches only this app.
     */
    public static final String ACTION_INSTALL_STATUS = "com.zalvaza.sdk.update.INSTALL_STATUS";
    /**
     * Notification channel id, created on each download on Android O and later.
     */
    public static final String CHANNEL_ID = "zs_update";
    /**
     * Id of the single progress notification; download posts it and cancels it by this id.
     */
    public static final int NOTIFICATION_ID = 1001;

    public static UpdateManager instance;

    public Activity activity;
    public String apkName;
    public String downloadUrl;
    public boolean showNotification;
    /**
     * Only a strictly greater code shows the dialog: with 12 installed, versionCode 12 shows
     * nothing and 13 offers the update.
     */
    public int versionCode;
    public String title;
    public String message;
    public String buttonText;
    /**
     * Drawable resource id of the notification icon, read only when showNotification is set.
     */
    public int smallIcon;
    /**
     * Its forcedUpgrade is read in start; true makes the dialog non-cancelable.
     */
    public UpdateConfiguration configuration;

    /**
     * Registered on the first install and kept; it starts the installer's confirmation screen.
     */
    public BroadcastReceiver installReceiver;

    /**
     * One instance per process; every call binds it to the given activity.
     */
    public static synchronized UpdateManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateManager();
        }
        // download reads activity when the button is pressed, so a later getInstance from another
        // activity changes the one an open dialog's download uses.
        instance.activity = activity;
        return instance;
    }

    /**
     * Runs on the UI thread. A version at or below the installed one shows nothing.
     */
    public void start() {
        int installedVersion = ZSUtils.getVersionCode(activity);
        if (versionCode <= installedVersion) {
            SdkLog.getInstance().info("no update: version %d, installed %d", versionCode, installedVersion);
            return;
        }
        // Back and outside taps can't dismiss a forced dialog, but the positive button still
        // closes it, since AlertDialog buttons dismiss their dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!configuration.forcedUpgrade)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .show();
    }

    /**
     * Downloads on a new thread into the app's external files dir, then installs.
     */
    public void download() {
        // The application context is taken on the main thread, so the worker never touches the
        // activity, which may be gone by the time the download ends.
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir(null) is the app's own external directory; a file already
                // there under apkName is overwritten by the FileOutputStream below.
                File apkFile = new File(context.getExternalFilesDir(null), apkName);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = null;
                if (showNotification) {
                    // From Android O every notification needs a channel; creating one with an
                    // existing id keeps that channel, so repeating this on each download is
                    // harmless.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
                        builder = new Notification.Builder(context, CHANNEL_ID);
                    } else {
                        builder = new Notification.Builder(context);
                    }
                    // setProgress(0, 0, true) draws an indeterminate bar, since the byte count
                    // isn't tracked; setOngoing stops the user from swiping it away during the
                    // download.
                    builder.setSmallIcon(smallIcon)
                            .setContentTitle(title)
                            .setContentText(apkName)
                            .setOngoing(true)
                            .setProgress(0, 0, true);
                    notificationManager.notify(NOTIFICATION_ID, builder.build());
                }

                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    // Timeouts are in milliseconds: 15 s to connect and 30 s per read, so a
                    // stalled server ends in an IOException caught below.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    int status = connection.getResponseCode();
                    // Any other status, e.g. 404, becomes an IOException, so it takes the same
                    // path as a network error.
                    if (status != HttpURLConnection.HTTP_OK) {
                        connection.disconnect();
                        throw new IOException("HTTP " + status);
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream,
                    // writing only the bytes actually read into each chunk.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    // builder is non-null exactly when a notification was posted, so it serves as
                    // that flag here and in the catch.
                    if (builder != null) {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    SdkLog.getInstance().info("update downloaded: %s", apkFile.getPath());
                    // install runs on this worker thread, and its IOException lands in the same
                    // catch, so a failed install is logged as a failed update.
                    install(context, apkFile);
                } catch (IOException e) {
                    if (builder != null) {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    // Failures are only logged; nothing is retried and no message is shown.
                    SdkLog.getInstance().error("update failed: %s", e);
                }
            }
        }).start();
    }

    /**
     * Writes the APK into a PackageInstaller session and commits it. The system answers on
     * installReceiver, which shows the confirmation the user has to accept.
     */
    public void install(Context context, File apkFile) throws IOException {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // MODE_FULL_INSTALL installs a complete package; openWrite below declares the file's exact
        // length as the size of the entry written under apkName.
        int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        PackageInstaller.Session session = installer.openSession(sessionId);
        InputStream in = new FileInputStream(apkFile);
        OutputStream out = session.openWrite(apkName, 0, apkFile.length());
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // fsync flushes the written bytes into the session before the stream is closed and the
        // session committed.
        session.fsync(out);
        out.close();
        in.close();

        // Registered before commit, so the status broadcast can't arrive before a receiver is
        // listening.
        registerInstallReceiver(context);
        Intent intent = new Intent(ACTION_INSTALL_STATUS);
        // Limits delivery of the status broadcast to this app's own receivers.
        intent.setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // The installer adds its status to the intent, so it must stay mutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Using sessionId as the request code gives each session its own PendingIntent, so
        // FLAG_UPDATE_CURRENT doesn't fold two installs into one intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, flags);
        // commit hands the session to the system; closing this handle afterwards doesn't cancel
        // the install.
        session.commit(pendingIntent.getIntentSender());
        session.close();
    }

    public synchronized void registerInstallReceiver(Context context) {
        // Checked under the method's lock, so only one receiver is ever registered, on the
        // application context passed in by the first install.
        if (installReceiver != null) {
            return;
        }
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as STATUS_FAILURE, so such a broadcast is only logged.
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    // This status carries the system's confirmation activity intent; NEW_TASK is
                    // needed to start an activity from a receiver's non-activity context.
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(confirm);
                } else {
                    // Every other status, success included, is only logged with the installer's
                    // message.
                    SdkLog.getInstance().info("install status %d: %s", status, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
        // Android 13 and later require runtime receivers to declare whether they are exported;
        // NOT_EXPORTED keeps other apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(installReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(installReceiver, filter);
        }
    }
}
