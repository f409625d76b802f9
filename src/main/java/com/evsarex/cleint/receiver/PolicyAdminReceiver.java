package com.evsarex.cleint.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component that ClearDataActivity asks the user to activate before it clears
 * the phone's data.
 */
public class PolicyAdminReceiver extends DeviceAdminReceiver {
}
