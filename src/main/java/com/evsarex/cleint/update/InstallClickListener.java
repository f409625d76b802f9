/*
 * Click handler for the install-ready dialog: it reads the saved APK path for the manager's
 * context from the user info store and passes that file to the installer.
 */
package com.evsarex.cleint.update;

import android.view.View;

import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ApkInstaller;

import java.io.File;

class InstallClickListener implements View.OnClickListener {

    final UpdateManager updateManager;

    InstallClickListener(UpdateManager updateManager) {
       this.updateManager = updateManager;
    }

    @Override
    public void onClick(View view) {
        String filePath = UserInfoStore.getApkFile(updateManager.context);
        ApkInstaller.install(new File(filePath), updateManager.context);
    }
}
