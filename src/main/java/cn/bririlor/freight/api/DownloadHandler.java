/*
 * Applies the download thread's messages on this handler's thread. Message 1 copies the owner's
 * progress and size strings into the bar and text, 2 closes the progress dialog and installs, and
 * 0 closes it and shows a failure toast.
 */
package cn.bririlor.freight.api;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DownloadHandler extends Handler {

	private AppUpdater owner;

	DownloadHandler(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				this.owner.progressBar.setProgress(this.owner.progress);
				// Both sizes are Strings, so '/' is joined as text, as in "1.50MB/3.00MB".
				this.owner.progressText.setText(this.owner.downloadedSize + '/' + this.owner.totalSize);
				break;
			case 2:
				this.owner.progressDialog.dismiss();
				this.owner.installApk();
				break;
			case 0:
				this.owner.progressDialog.dismiss();
				Toast.makeText(this.owner.context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
