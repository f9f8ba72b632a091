/*
 * ViewTypeProvider that ignores the item and position and returns the delegate's getLayoutRes() as
 * the view type.
 */
package com.raltevo.simple;

public final class ForwardingProvider implements ViewTypeProvider {
    public final ItemAdapterDelegate delegate;

    @Override
    public final int getViewType(Object obj, int i) {
        return delegate.getLayoutRes();
    }

    public ForwardingProvider(ItemAdapterDelegate delegate) {
        this.delegate = delegate;
    }
}
