/*
 * Adds and removes fragments in an activity's support FragmentManager, finding them by tag so that
 * a tag already present is not added a second time. Neither change goes on the back stack, so Back
 * does not undo it.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.pridavan.thichtruyentranh.R;

public final class FragmentFactory {

    public static void addFragment(final AppCompatActivity activity, final int containerViewId,
                                   final Fragment fragment, final String fragmentTag) {

        // Skipped when the tag is already present. commit() is asynchronous, so the fragment
        // appears only once the manager runs the transaction.
        if (activity.getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out)
                    .add(containerViewId, fragment, fragmentTag)
                    .commit();
        }
    }

    public static void removeFragment(final AppCompatActivity activity, final String fragmentTag) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag(fragmentTag);

        // commitNow() runs the removal before returning, unlike the asynchronous commit() in
        // addFragment.
        if (fragment != null) {
            fm.beginTransaction()
                    .disallowAddToBackStack().setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out)
                    .remove(fragment)
                    .commitNow();
        }
    }
}
