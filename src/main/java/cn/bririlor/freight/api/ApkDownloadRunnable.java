/*
 * Downloads the update package on a background thread into a .tmp file under external storage,
 * then renames it to the .apk and asks the owner to install it. It shares state only through
 * AppUpdater fields: it writes the paths, size strings and progress, and the owner's download
 * handler reads them. It tells that handler what happened by message number: 0 for failure, 1 for
 * progress and 2 for finished. If the .apk is already on disk, it installs that file without
 * downloading.
 */
package cn.bririlor.freight.api;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

final class ApkDownloadRunnable implements Runnable {

	private AppUpdater owner;

	ApkDownloadRunnable(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String apkFileName = "BririLorApp_" + this.owner.updateVo.getVersionName() + ".apk";
			String tmpFileName = "BririLorApp_" + this.owner.updateVo.getVersionName() + ".tmp";
			// Paths are set only when external storage is mounted; otherwise apkPath keeps its
			// earlier value, and a null one leads to failure message 0.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String apkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BririLorApp/Update/";
				File file = new File(apkFilePath);
				// 目录不存在时创建目录
				if (!file.exists()) {
					file.mkdirs();
				}

				// The .tmp and .apk names share the version, so a partial download never carries
				// the final .apk name.
				this.owner.apkPath = apkFilePath + apkFileName;
				this.owner.tmpPath = apkFilePath + tmpFileName;
			}

			if ((this.owner.apkPath == null) || (this.owner.apkPath == "")) {
				this.owner.downloadHandler.sendEmptyMessage(0);
			} else {
				File apkFile = new File(this.owner.apkPath);
				// 先判断文件是否存在，如果存在，则直接安装
				if (!apkFile.exists()) {
					File tmpFile = new File(this.owner.tmpPath);
					FileOutputStream fos = new FileOutputStream(tmpFile);

					URL url = new URL(this.owner.downloadUrl);

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// 获取文件大小
					int fileSize = conn.getContentLength();
					// 创建输入流
					InputStream input = conn.getInputStream();
					DecimalFormat decimalFormat = new DecimalFormat("0.00");

					// Example: a content length of 3,145,728 bytes gives 3145728 / 1024 / 1024 =
					// 3.00, so "3.00MB".
					this.owner.totalSize = decimalFormat.format(fileSize / 1024f / 1024f) + "MB";

					int downloadSize = 0;
					byte[] buffer = new byte[1024];
					int nowSize;
					do {
						// 读取包中字节数
						nowSize = input.read(buffer);
						// At end of stream read returns -1, and clamping it to zero keeps the
						// final count from dropping by one.
						downloadSize += Math.max(nowSize, 0);
						this.owner.downloadedSize = decimalFormat.format(downloadSize / 1024f / 1024f) + "MB";
						// Example: 1,572,864 of 3,145,728 bytes gives 0.5 * 100 = 50.
						this.owner.progress = (int) (((float) downloadSize / fileSize) * 100);

						// Message 1 is sent on every pass, including the last, so the bar shows
						// the full size before the rename.
						this.owner.downloadHandler.sendEmptyMessage(1);

						// 写入到文件中
						if (nowSize > 0) {
							fos.write(buffer, 0, nowSize);
						} else {
							// 下载完毕后将临时文件改名
							if (tmpFile.renameTo(apkFile)) {
								this.owner.downloadHandler.sendEmptyMessage(2);
							}
							break;
						}
					} while (!this.owner.cancelled);

					// Reached after end of stream and also when owner.cancelled is set between
					// reads, in which case the .tmp file is left partial.
					fos.close();
					input.close();
				} else {
					this.owner.progressDialog.dismiss();
					this.owner.installApk();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Any I/O failure is reported with the same message 0 as missing storage.
			this.owner.downloadHandler.sendEmptyMessage(0);
		}
	}
}
