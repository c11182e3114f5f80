/*
 * Tracks fragments by integer id so updates reach a fragment even across view recreation. Updates
 * sent while no fragment is attached are queued and replayed when the view is next created. An id
 * starts being tracked on its first onCreateViewFragment and loses its fragment on detach. It is
 * dropped entirely when detached while removing, after which updates are ignored. The id-to-data
 * map is static and shared, while the id counter belongs to the lazily created singleton.
 */
package com.dorrotro.android.client.utils;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentTracker {

    public static final String tag = FragmentData.class.getSimpleName();
    public static FragmentTracker instance;

    public static class FragmentData {
        public Fragment fragment;
        public final ArrayList<FragmentUpdater> pendingUpdaters = new ArrayList<>();

        public FragmentData(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    public interface FragmentUpdater {
        void update(Fragment fragment);
    }

    public static final SparseArray<FragmentData> fragmentData = new SparseArray<>();
    public int nextFragmentId = 1;

    public static FragmentTracker getFragmentTracker() {
        if (instance == null) {
            instance = new FragmentTracker();
        }
        return instance;
    }

    public int generateFragmentId() {
        // Ids start at 1 and increase by one per call, so the first three calls return 1, 2 and 3.
        int i = nextFragmentId;
        nextFragmentId = i + 1;
        return i;
    }

    public void onCreateViewFragment(int fragmentId, Fragment fragment) {
        FragmentData fd = (FragmentData) fragmentData.get(fragmentId);
        // On first creation the fragment is only recorded, since no updater can be pending yet.
        if (fd == null) {
            fragmentData.put(fragmentId, new FragmentData(fragment));
            return;
        }

        fd.fragment = fragment;
        ArrayList<FragmentUpdater> pu = fd.pendingUpdaters;
        for (FragmentUpdater fu : pu) {
            fu.update(fragment);
        }
        // Cleared after replay so each queued updater runs exactly once.
        pu.clear();
    }

    public void onDetachFragment(int fragmentId) {
        FragmentData fd = (FragmentData) fragmentData.get(fragmentId);
        // A missing entry, or one whose fragment is already cleared, only logs an error.
        if (fd == null || fd.fragment == null) {
            Logger.e(tag, "onDetachFragment called multiple times");
        }
        else if (fd.fragment.isRemoving()) {
            fragmentData.remove(fragmentId);
        } else {
            fd.fragment = null;
        }
    }

    public void updateFragment(int fragmentId, FragmentUpdater fragmentUpdater) {
        FragmentData fd = (FragmentData) fragmentData.get(fragmentId);
        // Unknown ids cover both removed fragments and ids never registered.
        if (fd == null) {
            Logger.w(tag, "Not updating fragment has been permanently deleted");
            return;
        }

        Fragment frag = fd.fragment;

        if (frag == null) {
            fd.pendingUpdaters.add(fragmentUpdater);
        } else {
            fragmentUpdater.update(frag);
        }
    }
}
