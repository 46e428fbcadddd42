/*
 * Process-wide update helper. checkUpdate records the context and the installed versionCode, may
 * show a cancelable waiting dialog, and starts UpdateCheckThread with UpdateCheckHandler. The
 * package-private fields are the state shared with those classes and with the dialog listeners,
 * all of which receive this instance. startDownload resets progress, builds a dialog holding a
 * horizontal bar and a text line, and starts ApkDownloadRunnable on a new thread; installApk needs
 * apkPath set beforehand.
 */
package cn.bririlor.freight.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import cn.bririlor.vo.UpdateVo;

/**
 * 版本更新：检查云端版本，提示更新，下载并安装新版本
 */
public final class AppUpdater {

	private static AppUpdater instance;

	Context context;
	UpdateVo updateVo;
	int currentVersionCode;
	String downloadUrl;
	String updateLog;
	String apkPath;
	String tmpPath;
	String totalSize;
	String downloadedSize;
	int progress;
	boolean cancelled;
	Dialog updateDialog;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	Handler downloadHandler;

	private AppUpdater() {
	}

	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}

	/**
	 * 检查更新：manual为true时显示检查中对话框，并提示已是最新版本或获取失败
	 */
	public void checkUpdate(Context context, boolean manual) {
		this.context = context;
		try {
			// If the package lookup fails, the stack trace is printed and currentVersionCode keeps
			// its previous value, which is 0 on first use.
			currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// updateDialog is non-null only for a manual check, shown indeterminate and cancelable.
		setUpdateDialog(manual ? ProgressDialog.show(context, null, "正在检查新版本，请稍候…", true, true) : null);
		new UpdateCheckThread(this, new UpdateCheckHandler(this, manual)).start();
	}

	void setUpdateDialog(Dialog dialog) {
		this.updateDialog = dialog;
	}

	void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("发现新版本");
		builder.setMessage(updateLog);
		builder.setPositiveButton("立即更新", new ConfirmClickListener(this));
		builder.setNegativeButton("以后再说", new DismissClickListener(this));
		builder.show();
	}

	/**
	 * @param type 0：已是最新版本；1：无法获取版本信息
	 */
	void showErrorDialog(int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("系统提示");
		// Example: type 0 shows the up-to-date text, and any other value shows the cannot-fetch
		// text.
		builder.setMessage(type == 0 ? "您当前已经是最新版本" : "无法获取版本更新信息");
		builder.setPositiveButton("确定", new DismissClickListener(this));
		builder.show();
	}

	/**
	 * 下载新版本：显示下载进度，取消时停止下载
	 */
	void startDownload() {
		resetUpdate(false);
		apkPath = null;
		tmpPath = null;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 16, 32, 16);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The bar runs from 0 to 100, so progress values are percentages.
		progressBar.setMax(100);
		progressText = new TextView(context);
		layout.addView(progressBar);
		layout.addView(progressText);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("正在下载新版本");
		builder.setView(layout);
		builder.setNegativeButton("取消", new RetryClickListener(this));
		builder.setOnCancelListener(new CancelListener(this));
		progressDialog = builder.show();

		// The field is assigned before Thread.start, so the new thread sees it.
		downloadHandler = new DownloadHandler(this);
		new Thread(new ApkDownloadRunnable(this)).start();
	}

	/**
	 * @param cancelled true停止正在进行的下载，false开始新的下载
	 */
	void resetUpdate(boolean cancelled) {
		this.cancelled = cancelled;
		this.progress = 0;
	}

	void installApk() {
		File apkFile = new File(apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK is required when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
