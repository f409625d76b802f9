// Stand-in for the RongIM chat SDK (io.rong.imkit.widget.provider.CameraInputProvider): the
// "camera" extra of the chat input area.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
