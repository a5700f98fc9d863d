package com.renvivik.happyminds.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.happyminds.R;

/**
 * The About Us screen. Its text comes from string resources only.
 */
public class AboutUsFragment extends Fragment {

    private static final String TAG = AboutUsFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }
}
