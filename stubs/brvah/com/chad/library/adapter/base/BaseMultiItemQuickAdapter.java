/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: adapter whose row layout
 * follows MultiItemEntity.getItemType(), with expand/collapse of AbstractExpandableItem rows (the sub items are
 * inserted right after the parent row, or removed again). Positions are adapter positions (header included). */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    /** Returns the number of rows inserted; does nothing if the row is not expandable. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate, boolean shouldNotify) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem parent = expandableAt(index);
        if (parent == null) {
            return 0;
        }
        int added = 0;
        if (!parent.isExpanded()) {
            List<T> subItems = parent.getSubItems();
            if (subItems != null) {
                mData.addAll(index + 1, subItems);
                added = subItems.size();
            }
            parent.setExpanded(true);
        }
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, added);
            } else {
                notifyDataSetChanged();
            }
        }
        return added;
    }

    /** Returns the number of rows removed; does nothing if the row is not expandable. */
    public int collapse(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem parent = expandableAt(index);
        if (parent == null) {
            return 0;
        }
        int removed = 0;
        List subItems = parent.getSubItems();
        if (parent.isExpanded() && subItems != null) {
            while (index + 1 < mData.size() && subItems.contains(mData.get(index + 1))) {
                mData.remove(index + 1);
                removed++;
            }
        }
        parent.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, removed);
        } else {
            notifyDataSetChanged();
        }
        return removed;
    }

    private AbstractExpandableItem expandableAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        T item = mData.get(index);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }
}
