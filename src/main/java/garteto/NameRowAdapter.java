/*
 * The base for adapters that show one text per item in item_category rows. A subclass supplies
 * name(T) and exposes listen under its own setter. Each tap gives the listener the current
 * position and the whole backing list, which is the caller's own list, not a copy.
 */
package garteto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;

import java.util.ArrayList;

/**
 * A row of names (item_category); a tap reports its position and the list.
 */
public abstract class NameRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<T> items;
    private OnItemClickListener<T> listener;

    NameRowAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String name(T item);

    void listen(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_category must be a TextView, because onBindViewHolder casts itemView to
        // one.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(name(items.get(position)));
        // Each bind replaces the row's click handler. The listener field is read at tap time, so a
        // listener set after binding still gets taps, and the position comes from the row's
        // current place.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, ArrayList<T> list);
    }
}
