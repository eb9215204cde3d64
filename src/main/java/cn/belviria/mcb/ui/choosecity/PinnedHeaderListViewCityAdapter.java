package cn.belviria.mcb.ui.choosecity;

import android.content.Context;

import cn.belviria.mcb.ui.choosebrand.PinnedHeaderListViewAdapter;
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The city list in sections by letter ("*" and "热" first, then A-Z), laid out as the brand list
 * is. notifyDataSetChanged re-reads the sections, which the screen refills in place.
 */
public class PinnedHeaderListViewCityAdapter<T> extends PinnedHeaderListViewAdapter<T> {

    /**
     * headerPaddingLeft and itemPaddingLeft (dp) indent the section letters and the names.
     */
    public PinnedHeaderListViewCityAdapter(Context context, LinkedHashMap<String, List<T>> sections,
                                           PinnedHeaderListView listView, LetterIndexer letterIndexer,
                                           String[] letters, int headerPaddingLeft, int itemPaddingLeft) {
        super(context, sections, listView, letterIndexer, letters, headerPaddingLeft, itemPaddingLeft);
    }
}
