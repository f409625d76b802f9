// Stand-in for the RongIM chat SDK (io.rong.imkit.widget.provider.InputProvider): an entry of the
// chat input area; ExtendProvider is an extra item (picture, camera ...).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {
    private final RongContext context;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    public static abstract class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
