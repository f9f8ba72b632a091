package com.raltevo.simple;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a MultiTypeAdapter. It caches child views by id, passes row clicks to the
 * adapter's ItemEventListener and reads its item from the adapter.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ItemDataProvider<?> adapter;
    public final ItemAdapterDelegate binder;
    public ItemEventListener attachListener;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(@NonNull ItemDataProvider<?> adapter, @NonNull View itemView, @NonNull ItemAdapterDelegate binder) {
        super(itemView);
        this.adapter = adapter;
        this.binder = binder;
        itemView.setOnClickListener(this);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public int getItemPosition() {
        return getBindingAdapterPosition();
    }

    /** The item of this row, or null while the row has no position. */
    public Object getItem() {
        int position = getItemPosition();
        if (position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.getItem(position);
    }

    public int lastIndex() {
        return adapter.getItemCount() - 1;
    }

    public Context context() {
        return itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        int position = getItemPosition();
        if (attachListener != null && position != RecyclerView.NO_POSITION) {
            attachListener.onItemClick(v, this, getItem(), position);
        }
    }
}
