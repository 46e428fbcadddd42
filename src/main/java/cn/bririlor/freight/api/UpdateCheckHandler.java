/*
 * Takes the version-check result and decides whether to offer the update. Nothing happens if an
 * update dialog exists but is not showing. Message 1 carries an UpdateVo, and a higher version
 * code stores the download URL and log on the owner before opening the update dialog. For manual
 * checks, "no newer version" shows error 0 and a failed check shows error 1; automatic checks stay
 * silent.
 */
package cn.bririlor.freight.api;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.vo.UpdateVo;

final class UpdateCheckHandler extends Handler {

	private AppUpdater owner;
	private boolean manualCheck;

	UpdateCheckHandler(AppUpdater owner, boolean manualCheck) {
		super();
		this.owner = owner;
		this.manualCheck = manualCheck;
	}

	@Override
	public final void handleMessage(Message msg) {
		if ((this.owner.updateDialog == null) || (this.owner.updateDialog.isShowing())) {
			// 进行手动检查后需要取消初始化对话框
			if (this.manualCheck && (this.owner.updateDialog != null)) {
				this.owner.updateDialog.dismiss();
				this.owner.setUpdateDialog(null);
			}

			if (msg.what == 1) {
				this.owner.updateVo = (UpdateVo) msg.obj;
				// A null result in message 1 is ignored, even on a manual check.
				if (this.owner.updateVo != null) {
					if (this.owner.currentVersionCode < this.owner.updateVo.getVersionCode()) {
						this.owner.downloadUrl = this.owner.updateVo.getDownloadUrl();
						this.owner.updateLog = this.owner.updateVo.getUpdateLog();
						this.owner.showUpdateDialog();
					} else if (this.manualCheck) {
						this.owner.showErrorDialog(0);
					}
				}
			} else if (this.manualCheck) {
				this.owner.showErrorDialog(1);
			}
		}
	}
}
