/*
 * Binds each ChildrenBean's label into a row inflated from layout_classify_left, marks the row at
 * mCheckPosition, and reports row taps to an optional OnItemClickListener. Callers move the mark
 * with setCheckPosition; the adapter never changes it on its own.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.BaikeIndexBean;

import com.android.frameproj.library.inter.OnItemClickListener;

import java.util.List;

/**
 * The left list of the encyclopedia: the children of the chosen category, one checked. The list
 * is the activity's own instance, which it clears and refills, so this adapter only notifies.
 */
public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the list show only after a notify call; null
     * counts as empty.
     */
    private List<BaikeIndexBean.ChildrenBean> mChildren;
    /**
     * A position outside the list, such as -1, leaves every row unchecked.
     */
    private int mCheckPosition;
    private OnItemClickListener mOnItemClickListener;

    public ClassifyLeftAdapter(Context context, List<BaikeIndexBean.ChildrenBean> children, int checkPosition) {
        mContext = context;
        mChildren = children;
        mCheckPosition = checkPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Moves the check and redraws the list.
     */
    public void setCheckPosition(int checkPosition) {
        mCheckPosition = checkPosition;
        // A full refresh rebinds both the previously and the newly checked rows, at the cost of
        // rebinding every visible row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_classify_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BaikeIndexBean.ChildrenBean child = mChildren.get(position);
        holder.mTvName.setText(child.getLabel());
        // The checked child gets blue text on white, the others dark text on grey.
        if (position == mCheckPosition) {
            holder.mTvName.setTextColor(Color.parseColor("#003AB0"));
            holder.mTvName.setBackgroundColor(Color.WHITE);
        } else {
            holder.mTvName.setTextColor(Color.parseColor("#222222"));
            holder.mTvName.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        // A new listener is set on each bind. getAdapterPosition is read at click time so the
        // position stays right after moves, though it can be RecyclerView.NO_POSITION during a
        // pending update.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
