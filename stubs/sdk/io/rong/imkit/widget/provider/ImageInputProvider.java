// Stand-in for the RongIM chat SDK (io.rong.imkit.widget.provider.ImageInputProvider): the
// "picture" extra of the chat input area.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {
    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
