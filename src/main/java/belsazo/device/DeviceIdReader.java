/*
 * Reads two telephony identifiers by reflectively invoking a TelephonyManager method whose name
 * comes from StringDecoder. Each method caches the raw result in its own static field and passes
 * it through IdFormatter on every return. Both methods are synchronized on the class, so checking
 * and filling a cache cannot interleave.
 */
package belsazo.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class DeviceIdReader {
    static String imeiCache = null;
    static String meidCache = null;

    @SuppressLint({"MissingPermission"})
    public static synchronized String getImei(Context context) {
        String imei;
        // A null cache means either never fetched or failed, so a failed lookup is retried on the
        // next call.
        if (imeiCache != null) {
            imei = IdFormatter.format(imeiCache);
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // getDeclaredMethod only finds methods declared on the runtime class itself.
                    // setAccessible lets a non-public one be invoked.
                    Method declaredMethod = telephonyManager.getClass().getDeclaredMethod(new String(StringDecoder.decode("")));
                    declaredMethod.setAccessible(true);
                    imeiCache = (String) declaredMethod.invoke(telephonyManager, new Object[0]);
                } else {
                    // The throw is caught just below, so a missing service leaves the cache null.
                    throw new NullPointerException("null TM");
                }
            } catch (Throwable unused) {
            }
            // IdFormatter runs even when the lookup failed, receiving the null cache in that case.
            imei = IdFormatter.format(imeiCache);
        }
        return imei;
    }

    @SuppressLint({"MissingPermission"})
    public static synchronized String getMeid(Context context) {
        String meid;
        if (meidCache != null) {
            meid = IdFormatter.format(meidCache);
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    Method declaredMethod = telephonyManager.getClass().getDeclaredMethod(new String(StringDecoder.decode("")));
                    declaredMethod.setAccessible(true);
                    meidCache = (String) declaredMethod.invoke(telephonyManager, new Object[0]);
                } else {
                    throw new NullPointerException("null TM");
                }
            } catch (Throwable unused) {
            }
            meid = IdFormatter.format(meidCache);
        }
        return meid;
    }
}
