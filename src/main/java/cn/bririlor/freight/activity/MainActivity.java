/*
 * Home screen that wires six image buttons to listeners that each receive this activity. It then
 * starts the push service and tags the device from two stored codes, installs a custom
 * notification layout, and asks a location service to start. Back is handled as a double-press
 * exit with a two-second window. onResume consumes a one-shot flag left in the shared app store,
 * using it to jump straight to the receiving screen on a chosen tab.
 */
package cn.bririlor.freight.activity;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import java.util.List;

import cn.bririlor.freight.R;
import cn.bririlor.freight.push.PushUtils;
import cn.bririlor.freight.api.HttpUtils;

public class MainActivity extends BaseActivity {

	/**
	 * 上次按下后退键的时间，用于双击后退键退出
	 */
	private long lastBackPressTime;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);

		// 设置
		ImageView settingImage = (ImageView) findViewById(R.id.go_setting);
		settingImage.setOnClickListener(new MainSettingListener(this));
		// 消息
		ImageView messageImage = (ImageView) findViewById(R.id.go_message);
		messageImage.setOnClickListener(new MainMessageClickListener(this));
		// 收货
		ImageView receivingImage = (ImageView) findViewById(R.id.go_receiving);
		receivingImage.setOnClickListener(new MainReceivingNavListener(this));
		// 订单
		ImageView orderImage = (ImageView) findViewById(R.id.go_order);
		orderImage.setOnClickListener(new MainOrderNavListener(this));
		// 收益
		ImageView incomeImage = (ImageView) findViewById(R.id.go_income);
		incomeImage.setOnClickListener(new MainIncomeClickListener(this));
		// 加微
		ImageView addweiImage = (ImageView) findViewById(R.id.go_addwei);
		addweiImage
				.setOnClickListener(new MainAddWeiClickListener(this));

		// 集成推送通知，启动推送服务
		PushManager.startWork(getApplicationContext(),
				0,
				PushUtils.getMetaData(this, "api_key"));

		// 绑定对应的TAG
		List<String> tags = PushUtils.splitTags(app.getString("tran.levelCode")
				+ app.getString("tran.cityCode"));
		// The level code and city code are joined with no separator before splitting, so how they
		// become separate tags depends entirely on PushUtils.splitTags.
		PushManager.setTags(getApplicationContext(), tags);

		// 显示调用PushManager.setTags后，是否设置成功
		PushManager.listTags(getApplicationContext());

		// 自定义通知栏，如果要使用默认的，就不需要调用了
		Resources resource = this.getResources();
		String pkgName = this.getPackageName();
		// Layout and view ids are looked up by name at runtime rather than through R.
		// getIdentifier returns 0 for a name that does not exist, so renaming any of these
		// resources breaks the notification without a compile error.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				this.getApplicationContext(), resource.getIdentifier(
						"notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// FLAG_AUTO_CANCEL removes the notification once it is tapped. The defaults add the system
		// sound and vibration to each notification built with this builder.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		// The status bar icon reuses the application's own launcher icon taken from
		// ApplicationInfo.
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));
		// 推送高级设置，通知栏样式设置为自定义的通知栏
		PushManager.setNotificationBuilder(this, 1, cBuilder);

		// 实时追踪
		Intent intent = new Intent("cn.bririlor.freight.location.MyLocationService");
		intent.putExtra("startingMode",2);
		// The intent is built from an action string, so setting the package scopes it to this app.
		// Newer Android releases reject service starts from intents that name neither a component
		// nor a package.
		intent.setPackage(getPackageName());
        startService(intent);
	}

	/**
	 * 监听返回键
	 * <p>
	 * 当前Activity在双击返回时，关闭当前系统。
	 * </p>
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Worked trace: with lastBackPressTime at 0 the first press gives a huge difference,
			// so the code shows the toast and records the time. A second press 1500 ms later falls
			// into the else branch and exits. A press 2500 ms later is treated as a first press
			// again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this,
						R.string.MAIN_DOUBLE_BACK_TO_EXIT, Toast.LENGTH_SHORT)
						.show();
			} else {
				// 两秒内再次按下，退出程序
				HttpUtils.getInstance().exitApp(this);
			}
			// Returning true consumes the back key, so the default handler never finishes this
			// activity; leaving happens only through exitApp.
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 监听返回页面
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The flag and the tab index are removed before the activity starts, so coming back to
		// this screen later does not reopen the receiving screen. The stored openReceiving value
		// becomes the tabNum extra.
		if(app.getBoolean("autoOpenReceiving")){
			// 打开收货页面
			Intent intent = new Intent(this, ReceivingActivity.class);
			intent.putExtra("tabNum", app.getInt("openReceiving"));
			app.removeKeys("autoOpenReceiving", "openReceiving");
			startActivity(intent);
		}
	}
}
