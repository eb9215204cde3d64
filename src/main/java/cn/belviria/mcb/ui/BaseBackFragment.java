/*
 * SupportFragment base whose initToolbarNav hook is empty; subclasses override it to set up a
 * toolbar.
 */
package cn.belviria.mcb.ui;

import android.support.v7.widget.Toolbar;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseBackFragment extends SupportFragment {



    protected void initToolbarNav(Toolbar toolbar) {
    }
}
