/*
 * Application object that holds one private SharedPreferences file and a single shared Editor,
 * both created in onCreate, so every method here depends on onCreate having run. Readers return a
 * default for missing keys: an empty string, false or 0. saveTransporter writes the logged-in
 * transporter's fields under tran.* keys, and clearLoginSettings removes only the login keys.
 * isNetworkAvailable is the check OrderLoadThread makes before any request.
 */
package cn.bririlor.freight.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.bririlor.vo.TransporterVo;

import com.baidu.frontia.FrontiaApplication;

public class AppContext extends FrontiaApplication {
    
    private SharedPreferences preferences;
    
    private SharedPreferences.Editor editor;
    
    private void putString(String key, String value) {
        editor.putString(key, value);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getString already sees the value.
        editor.apply();
    }
    
    public final String getString(String key) {
        return preferences.getString(key, "");
    }
    
    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
    
    public final int getInt(String key) {
        return preferences.getInt(key, 0);
    }
    
    public final void saveTransporter(TransporterVo transporterVo, String password) {
        // Each field is applied on its own through putString. tran.isAutoLogin is stored as the
        // text true, not as a boolean preference.
        putString("tran.num", transporterVo.getNum());
        putString("tran.cityCode", transporterVo.getCityCode());
        putString("tran.cityName", transporterVo.getCityName());
        putString("tran.vehNum", transporterVo.getVehNum());
        putString("tran.driverName", transporterVo.getDriverName());
        putString("tran.driverPhone", transporterVo.getDriverPhone());
        putString("tran.driverAddress", transporterVo.getDriverAddress());
        putString("tran.typeCode", transporterVo.getTypeCode());
        putString("tran.typeName", transporterVo.getTypeName());
        putString("tran.levelCode", transporterVo.getLevelCode());
        putString("tran.levelName", transporterVo.getLevelName());
        putString("tran.drvCardImg", transporterVo.getDrvCardImg());
        putString("tran.vehImg", transporterVo.getVehImg());
        putString("tran.pwd", password);
        putString("tran.isAutoLogin", String.valueOf(true));
    }
    
    /**
     * Removals are queued on the shared editor and applied together once. With no keys, apply
     * still runs with nothing pending.
     */
    public final void removeKeys(String... keys) {
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
    
    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    
    public final void clearLoginSettings() {
        // The tran.* profile fields, including tran.num, are kept. Only the password, the
        // auto-login flag and the two receiving keys are cleared.
        removeKeys("tran.pwd", "tran.isAutoLogin", "autoOpenReceiving", "openReceiving");
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = this.getSharedPreferences("cn.bririlor.preferences", MODE_PRIVATE);
        editor = preferences.edit();
    }
    
}
