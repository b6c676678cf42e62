/*
 * Hands out the Context stored in a MessageHelper, both directly and through the Provider
 * interface, and checks that it is non-null each time it is read.
 */
package app.slices;

import android.content.Context;

import message.MessageHelper;

// Supplies the Context held by a MessageHelper.
public final class ContextSupplier implements provider.Provider {
    public final MessageHelper contextHolder;

    public final Context getContext() {
        Context context = this.contextHolder.context;
        // If the helper's context is null, this throws Dagger's null-from-provides error instead
        // of returning null.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override // provider.Provider
    public final Object get() {
        Context context = this.contextHolder.context;
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    public ContextSupplier(MessageHelper contextHolder) {
        this.contextHolder = contextHolder;
    }
}
