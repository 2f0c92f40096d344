/*
 * RecyclerView adapter for an image picker. It shows one row per PickerItem and, while the list
 * holds fewer than maxCount items, one extra trailing add slot drawn with placeholderRes. Each row
 * is a FrameLayout built in code that holds an image view from ImageLoader and a delete button.
 * The ViewHolder reports clicks back to the adapter, which turns them into PickerCallback calls
 * for adding, viewing or deleting. On delete the adapter removes the entry from items itself and
 * then notifies the RecyclerView, and the static itemSize must be set before rows are created.
 */
package com.syvadex.imageshowpickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import picker.AdapterActionListener;
import picker.ImageLoader;
import picker.PickerCallback;
import picker.PickerItem;

public class ImageShowPickerAdapter extends RecyclerView.Adapter<ImageShowPickerAdapter.ViewHolder> implements AdapterActionListener{

    public Context context;
    public List<PickerItem> items;
    public ImageLoader imageLoader;
    public int placeholderRes;
    public boolean showDeleteIcon;
    public int deleteIconRes;
    public int maxCount;
    /**
     * Static, so setItemSize on one adapter sets the row size used by every adapter's holders
     * created afterwards.
     */
    public static int itemSize;
    public boolean notifyPerItem;
    public PickerCallback listener;


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public View imageView;
        public ImageView deleteButton;
        public AdapterActionListener listener;

        public ViewHolder(View itemView, ImageLoader imageLoader, AdapterActionListener listener) {
            super(itemView);
            this.listener = listener;

            imageView = imageLoader.createImageView(itemView.getContext());

            // A square of itemSize pixels, read once here, so later setItemSize calls do not
            // resize existing holders.
            FrameLayout.MarginLayoutParams params = new FrameLayout.LayoutParams(getItemSize(), getItemSize());
            //设置间隔
            params.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(params);

            deleteButton = new ImageView(itemView.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            deleteButton.setPadding(5, 5, 5, 5);
            deleteButton.setLayoutParams(layoutParams);

            imageView.setId(R.id.iv_image_show_picker_pic);
            deleteButton.setId(R.id.iv_image_show_picker_del);
            imageView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both views share this listener; the view id tells an image tap from a delete tap,
            // and each is reported with the row's layout position.
            int id = v.getId();
            if(id == R.id.iv_image_show_picker_pic){
                listener.onItemClick(getLayoutPosition());
            }else if(id == R.id.iv_image_show_picker_del){
                listener.removeItem(getLayoutPosition());
            }
        }
    }

    public ImageShowPickerAdapter(int maxCount, Context context, List<PickerItem> items, ImageLoader imageLoader, PickerCallback listener) {
        this.maxCount = maxCount;
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(context);
        ViewHolder viewHolder = new ViewHolder(frameLayout, imageLoader, this);
        frameLayout.addView(viewHolder.imageView);
        frameLayout.addView(viewHolder.deleteButton);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position equal to items.size() is the trailing add slot; it and an empty list get the
        // placeholder with no delete button.
        if(items.size() != position && items.size() != 0){
            // A non-empty URL wins; otherwise the item's resource id is shown.
            if(items.get(position).getImageUrl() !=null && !"".equals(items.get(position).getImageUrl())){
                imageLoader.displayImage(context, items.get(position).getImageUrl(), holder.imageView);
            }else {
                imageLoader.displayImageRes(context, items.get(position).getResId(), holder.imageView);
            }
            if(showDeleteIcon){
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setImageResource(deleteIconRes);
            }else{
                holder.deleteButton.setVisibility(View.GONE);
            }
        }else{
            imageLoader.displayImageRes(context, placeholderRes, holder.imageView);
            holder.deleteButton.setVisibility(View.GONE);
        }
    }


    public static int getItemSize(){
        return itemSize;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setDeleteIconRes(int deleteIconRes) {
        this.deleteIconRes = deleteIconRes;
    }

    public void setItemSize(int itemSize) {
        ImageShowPickerAdapter.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 9 with 3 items gives 4 rows (3 images plus the add slot); with 9 items
        // it gives 9 rows and no add slot.
        return items.size()  < maxCount ? items.size() + 1 : items.size();
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }

    public void setNotifyPerItem(boolean notifyPerItem) {
        this.notifyPerItem = notifyPerItem;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the add slot passes maxCount - position - 1; for example, maxCount 9 and 3 items
        // give 5.
        if(position == items.size()){
            if(listener != null) {
                listener.onAddClick(maxCount - position - 1);
            }
        }else {
            if(listener != null) {
                // With room left, addNum is maxCount - size - 1 (9 and 4 items give 4); when full
                // it is 0 if the item at index maxCount-1 is non-null, else 1.
                int addNum = maxCount > items.size()? maxCount - items.size() -1: (items.get(maxCount-1) != null? 0 : 1);
                listener.onPicClick(items, position, addNum);
            }

        }
    }

    @Override
    public void removeItem(int position) {
        // The list shrinks before any notify call, so the counts RecyclerView sees already match
        // getItemCount.
        items.remove(position);
        if(notifyPerItem){
            notifyItemRemoved(position);
            // A full list had no add slot; with one item fewer it comes back as the last row.
            if(items.size() == maxCount - 1){
                notifyItemInserted(items.size());
            }
            // When the new last item is null its row is redrawn; otherwise a list left with a
            // single item redraws row 0.
            if((items.size() - 1 >= 0) && (items.get(items.size() - 1) == null)){
                notifyItemChanged(items.size() - 1);
            }else if(items.size() - 1 == 0){
                notifyItemChanged(0);
            }
        }else{
            // Without per-item notifications the whole list is rebound.
            notifyDataSetChanged();
        }

        // Reports the removed position and the remaining capacity; for example, maxCount 9 with 5
        // items left gives 4.
        listener.onDelete(position, maxCount - items.size());    //删除图片的事件
    }

}
