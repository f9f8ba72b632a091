package com.raltevo.simple;

public final class ForwardingProvider implements ItemIdResolver {
    public final ItemAdapterDelegate delegate;

    @Override
    public final int getItemId(Object obj, int i) {
        return delegate.getLayoutRes();
    }

    public ForwardingProvider(ItemAdapterDelegate delegate) {
        this.delegate = delegate;
    }
}
