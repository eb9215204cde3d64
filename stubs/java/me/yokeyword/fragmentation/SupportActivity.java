// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not served by
// any registry): an AppCompatActivity whose back press goes first to the visible SupportFragments
// and then to onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (dispatchBackToFragments(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Called when no visible fragment consumed the back press: pops the fragment back stack if it
     * holds more than one entry, otherwise finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBackToFragments(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        // The most recently added fragment is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).isSupportVisible()) {
                if (dispatchBackToFragments(f.getChildFragmentManager())) {
                    return true;
                }
                if (((SupportFragment) f).onBackPressedSupport()) {
                    return true;
                }
            }
        }
        return false;
    }
}
