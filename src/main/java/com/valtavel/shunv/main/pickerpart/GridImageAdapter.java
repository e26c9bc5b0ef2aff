/*
 * Shows picked media as a grid with an add cell at the end. Position list.size() is the add cell,
 * which exists only while the list holds fewer than selectMax items. Owners change the list
 * through getData and the limit through setSelectMax, and must notify the adapter afterwards. A
 * tap on the add cell calls listener.openPicture and a tap on a media cell calls
 * listener.onItemClick. The delete button removes an item and notifies the grid itself.
 */
package com.valtavel.shunv.main.pickerpart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.valtavel.shunv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo-picker grid: one cell per picked LocalMedia (with a delete button and, for videos,
 * the length), followed by an "add" cell while fewer than selectMax items are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the add cell; TYPE_PICTURE is any picked item.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * getData hands out this same list, so changes made by callers show in the grid once they
     * notify. The constructor copies the given items into it.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * Both tap handlers call it without a check, so it has to be set before the grid can be
     * tapped.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public GridImageAdapter(Context context, List<LocalMedia> result) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        list.addAll(result);
    }

    /**
     * Changes the cell count without notifying. Callers follow it with a refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Does not notify. Pair it with notifyRemoved.
     */
    public void remove(int position) {
        list.remove(position);
    }

    /** Tells the grid that the item at position is gone, and that the add cell is back when the grid was full. */
    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
        // The add cell reappears only when the grid was full. Example: limit 9, nine items and no
        // add cell; after a removal 8 == 9 - 1, so the add cell is inserted at position 8.
        if (list.size() == selectMax - 1) {
            notifyItemInserted(list.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // Example: 3 picks with a limit of 9 give 4 cells, 9 picks give 9 cells with no add cell,
        // and in video mode one pick gives 1 cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full the count equals its size, so no position reaches list.size() and
        // no add cell is bound.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout, and binding decides what each cell shows.
        return new ViewHolder(inflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Holders are reused, so each branch sets the delete button and duration visibility
            // again.
            holder.fiv.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_del.setVisibility(View.INVISIBLE);
            holder.tv_duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openPicture();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.iv_del.setImageResource(R.drawable.ps_ic_delete);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because earlier deletions shift items without
                // rebinding this holder. NO_POSITION during a layout change is ignored.
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyRemoved(index);
                    // Rebinds every shifted cell plus the add cell. Example: deleting index 1 of 5
                    // leaves 4 items, and the range covers positions 1 to 4.
                    notifyItemRangeChanged(index, list.size() + 1 - index);
                }
            }
        });
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.tv_duration.setVisibility(View.VISIBLE);
            holder.tv_duration.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            holder.tv_duration.setVisibility(View.GONE);
        }
        // Uses the path the library reports as usable for this item.
        String path = media.getAvailablePath();
        Glide.with(context).load(path).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder).into(holder.fiv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, index);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView iv_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }
    }
}
