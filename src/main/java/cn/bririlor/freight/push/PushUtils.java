/*
 * Static helpers for the push code: one reads a string from the application's manifest meta-data,
 * one splits a comma-separated tag string into a list, and one records whether push binding
 * succeeded. MyPushMessageReceiver calls saveBindFlag from onBind and onUnbind, and splitTags
 * reverses the comma joining that onListTags uses when it stores tags.
 */
package cn.bririlor.freight.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public final class PushUtils {

	/**
	 * get和清单文件中匹配的字符串
	 * @param context:上下文
	 * @param key:key字符串
	 * @return 成功则返回对应的value，否则返回null
	 */
	public static String getMetaData(Context context, String key) {
		// Stays null, and is returned as null, when context or key is null, the package is not
		// found, the application has no meta-data, or the key is absent or not a string.
		String   value   = null;
		if(context   != null && key != null){
			try {
				//meta data一定要在application节点下面 
				ApplicationInfo   ai   =   context.getPackageManager().getApplicationInfo(
						context.getPackageName(),  
						PackageManager.GET_META_DATA);
				Bundle   bundle   =   ai!=null
						?ai.metaData:null; 
				value   =   bundle  !=  null
						?bundle.getString(key):null; 
			}   catch   (PackageManager.NameNotFoundException e) {
			}
		}
		return value; 
	}

	/**
	 * 把用逗号分隔的字符串放到list容器
	 * @param customTagString:逗号分隔的字符串
	 * @return 把字符串拆分好的容器
	 */
	public static List<String> splitTags(String customTagString){
		List<String> tags = null;
		// Null or "" returns null, not an empty list.
		if(customTagString != null && !customTagString.equals("")){
			tags = new ArrayList<>();
			// Cuts at each comma in turn and adds the remaining piece after the loop, so empty
			// pieces are kept: "a,,b" gives ["a", "", "b"] and "a," gives ["a", ""].
			int index = customTagString.indexOf(',');
			while(index != -1){
				tags.add(customTagString.substring(0,index));
				customTagString = customTagString.substring(index+1);
				index = customTagString.indexOf(',');
			}
			tags.add(customTagString);
		}
		return tags;
	}

	public static void saveBindFlag(Context context, boolean isBind){
		String bindFlag = isBind?"ok":"not";
		// The bind flag is stored in the default preferences, not in "cn.bririlor.preferences".
		// commit() writes synchronously.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bind_flag",bindFlag);//true - ok; false - not
		editor.commit();
	}
}
