/*
 * Handler that receives the version check outcome on the looper of the thread that created it and
 * passes the outcome to UpdateManager. Message 0 carries error text to show as a toast; message 1
 * carries an UpdateVersion whose fields are copied into the manager before a show method runs.
 */
package com.evsarex.cleint.update;

import android.os.Handler;
import android.os.Message;

import com.evsarex.cleint.model.UpdateVersionModel;
import com.evsarex.cleint.util.ToastUtil;

class VersionCheckHandler extends Handler {

    final UpdateManager updateManager;
    private final boolean ifNewer;

    VersionCheckHandler(UpdateManager updateManager, boolean updateIfNewer) {
       this.updateManager = updateManager;
        this.ifNewer = updateIfNewer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.show(updateManager.context, msg.obj.toString());
                break;
            case 1:
                UpdateVersionModel.UpdateVersion version = (UpdateVersionModel.UpdateVersion)msg.obj;
                // All fields are copied first because the show methods read latestVersionCode,
                // forceUpgrade, versionName and versionNote from the manager.
                updateManager.latestVersionCode = version.version;
                updateManager.downloadUrl = version.download;
                updateManager.versionNote = version.versionNote;
                updateManager.forceUpgrade = version.forceUpgrade;
                updateManager.versionName = version.versionName;
                if (this.ifNewer) {
                    updateManager.showUpdateIfNewer();
                } else {
                    updateManager.showUpdateOrToast();
                }
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
