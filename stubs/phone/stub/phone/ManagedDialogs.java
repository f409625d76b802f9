/*
 * Stand-in for the device's managed dialogs (Activity.showDialog / dismissDialog / removeDialog):
 * Robolectric's own shadow builds the dialog with onCreateDialog(int) only, so an activity that
 * builds it in onCreateDialog(int, Bundle), as the platform calls it, would show nothing. Here the
 * platform's own methods run.
 */
package stub.phone;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

@Implements(Activity.class)
public class ManagedDialogs extends ShadowActivity {

    @Override
    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        return reflector(Platform.class, realActivity).showDialog(id, args);
    }

    @Override
    @Implementation
    protected void dismissDialog(int id) {
        reflector(Platform.class, realActivity).dismissDialog(id);
    }

    @Override
    @Implementation
    protected void removeDialog(int id) {
        reflector(Platform.class, realActivity).removeDialog(id);
    }

    @ForType(value = Activity.class, direct = true)
    public interface Platform {
        boolean showDialog(int id, Bundle args);

        void dismissDialog(int id);

        void removeDialog(int id);
    }
}
