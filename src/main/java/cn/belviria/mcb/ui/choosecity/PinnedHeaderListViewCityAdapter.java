package cn.belviria.mcb.ui.choosecity;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.Person;
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The city list in sections by letter ("*" and "热" first, then A-Z). Its rows are the sections'
 * items in order, with no extra header rows (a section's letter shows on its first row), so row n
 * is the n-th item. The section in view is pinned at the top and highlighted in the letter index.
 * The section "*" has no header. notifyDataSetChanged re-reads the sections, which the screen
 * refills in place.
 */
public class PinnedHeaderListViewCityAdapter<T> extends BaseAdapter
        implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private final Context mContext;
    private final LinkedHashMap<String, List<T>> mSections;
    private final PinnedHeaderListView mListView;
    private final LetterIndexer mLetterIndexer;
    private final int mHeaderPaddingLeft;
    private final int mItemPaddingLeft;
    private final List<T> mItems = new ArrayList<>();
    private final List<String> mItemSections = new ArrayList<>();

    /**
     * headerPaddingLeft and itemPaddingLeft (dp) indent the section letters and the names.
     */
    public PinnedHeaderListViewCityAdapter(Context context, LinkedHashMap<String, List<T>> sections,
                                       PinnedHeaderListView listView, LetterIndexer letterIndexer,
                                       String[] letters, int headerPaddingLeft, int itemPaddingLeft) {
        mContext = context;
        mSections = sections;
        mListView = listView;
        mLetterIndexer = letterIndexer;
        mHeaderPaddingLeft = dp(headerPaddingLeft);
        mItemPaddingLeft = dp(itemPaddingLeft);
        mLetterIndexer.setLetters(letters);
        View header = LayoutInflater.from(context).inflate(R.layout.leaf_pinned_header, listView, false);
        header.setPadding(mHeaderPaddingLeft, 0, 0, 0);
        mListView.setPinnedHeaderView(header);
        flatten();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                mContext.getResources().getDisplayMetrics());
    }

    private void flatten() {
        mItems.clear();
        mItemSections.clear();
        for (Map.Entry<String, List<T>> e : mSections.entrySet()) {
            for (T item : e.getValue()) {
                mItems.add(item);
                mItemSections.add(e.getKey());
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        flatten();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isSectionStart(int position) {
        return position == 0 || !mItemSections.get(position).equals(mItemSections.get(position - 1));
    }

    private static boolean hasHeader(String section) {
        return !TextUtils.isEmpty(section) && !"*".equals(section);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.leaf_item_pinned_person, parent, false);
        TextView header = (TextView) view.findViewById(R.id.tv_header);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        ImageView logo = (ImageView) view.findViewById(R.id.img_logo);
        String section = mItemSections.get(position);
        header.setPadding(mHeaderPaddingLeft, 0, 0, 0);
        header.setText(section);
        header.setVisibility(isSectionStart(position) && hasHeader(section) ? View.VISIBLE : View.GONE);
        ((View) name.getParent()).setPadding(mItemPaddingLeft, 0, 0, 0);
        T item = mItems.get(position);
        if (item instanceof Person) {
            Person p = (Person) item;
            name.setText(p.getName());
            if (TextUtils.isEmpty(p.getImgUrl())) {
                logo.setVisibility(View.GONE);
            } else {
                logo.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadImage(p.getImgUrl(), logo);
            }
        } else {
            name.setText(String.valueOf(item));
            logo.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= mItems.size() || !hasHeader(mItemSections.get(position))) {
            return PINNED_HEADER_GONE;
        }
        if (position + 1 < mItems.size() && isSectionStart(position + 1)) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        ((TextView) header).setText(mItemSections.get(position));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int position = firstVisibleItem - mListView.getHeaderViewsCount();
        mListView.configureHeaderView(position);
        if (position >= 0 && position < mItemSections.size()) {
            mLetterIndexer.setSelectedLetter(mItemSections.get(position));
        }
    }
}
