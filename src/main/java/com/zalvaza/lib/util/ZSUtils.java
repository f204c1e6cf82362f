/*
 * Static helpers that read device identifiers (IMEI, Android ID, Wi-Fi MAC, IPv4 address, a
 * per-install UUID), hash text with MD5, read the version code and convert between px and dp.
 * Every getter catches its failure and returns a fallback instead of throwing, so callers can
 * concatenate or hash the results without null checks. getClientUuid is the only helper with
 * persistent state, which it keeps in PreferenceStore; oaid is a plain static that stays "" until
 * something assigns it.
 */
package com.zalvaza.lib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalvaza.sdk.storage.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/**
 * Device identifiers and small conversions. Identifiers that can't be read are "".
 */
public class ZSUtils {

    // Set by OaidIdentifierListener once the device id service answers.
    public static String oaid = "";

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        // getInstance can throw NoSuchAlgorithmException and getBytes with a charset name can
        // throw UnsupportedEncodingException. Both give "", and since a real digest is always 32
        // hex characters, "" can only mean failure.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so %02x prints exactly two
                // digits: byte -1 becomes ff, not ffffffff.
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * "" without READ_PHONE_STATE, or when the system refuses it.
     */
    public static String getImei(Context context) {
        // Checked first, so the no-permission case returns before TelephonyManager is touched.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Both the service and the IMEI are null-checked, so the result is never null.
            String imei = telephonyManager == null ? null : telephonyManager.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent, and that becomes "".
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The Wi-Fi MAC, "aa:bb:cc:dd:ee:ff", read from wlan0 or else from WifiManager. The
     * placeholder 02:00:00:00:00:00 that newer systems return means unknown and gives "".
     */
    public static String getMacAddress(Context context) {
        String mac = null;
        try {
            // getByName returns null when no interface has this name, which leaves mac null and
            // leads to the WifiManager fallback.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null && address.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    // The separator goes before every byte except the first, so six bytes give
                    // five colons.
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                mac = builder.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // This fallback runs when wlan0 is missing, has no hardware address, or threw.
        if (mac == null) {
            // getApplicationContext is used so the Wi-Fi service is obtained from the application
            // rather than from a possibly short-lived Activity.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            mac = info == null ? null : info.getMacAddress();
        }
        // The placeholder is tested after both sources, so either source reporting it gives "".
        if (mac == null || mac.equals("02:00:00:00:00:00")) {
            return "";
        }
        return mac;
    }

    /**
     * The IPv4 address of the Wi-Fi connection, or else of the first other interface that is up;
     * "" when there is none.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // 0 stands for no Wi-Fi address, whether the manager, the info or the address itself is
        // missing.
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip != 0) {
            // WifiInfo keeps the address with the first octet in the low byte.
            return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        }
        try {
            // Interfaces are scanned in enumeration order, and the first one that is up and not
            // loopback and has an IPv4 address wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; IPv6 addresses have 16 bytes and are skipped.
                    if (address.getAddress().length == 4 && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A random UUID made on first use and kept in PreferenceStore, so it stays the same for this
     * install.
     */
    public static synchronized String getClientUuid(Context context) {
        // synchronized, so two concurrent first calls cannot each generate and store a different
        // UUID. The cast assumes the key only ever holds a String.
        PreferenceStore store = PreferenceStore.getInstance(context);
        String uuid = (String) store.get("client_uuid", "");
        // An empty value, whether never stored or reset to "", triggers generation of a new UUID.
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            store.put("client_uuid", uuid);
        }
        return uuid;
    }

    /**
     * The installed versionCode, 0 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Looks up this app's own package, so the catch only covers an unexpected lookup
            // failure.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Pixels to dp, rounded: 720 px at density 2.0 gives 360.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up for positive values: 301 px at density
        // 2.0 is 150.5 and gives 151.
        return (int) (px / density + 0.5f);
    }

    /**
     * dp to pixels, rounded: 300 dp at density 2.0 gives 600.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 25 dp at density 1.5 is 37.5, which gives 38.
        return (int) (dp * density + 0.5f);
    }
}
