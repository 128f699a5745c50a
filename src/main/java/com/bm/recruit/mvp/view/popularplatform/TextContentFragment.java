/*
 * Shows a title and a block of text taken from the fragment arguments, with a back control that
 * hands the press to the host activity. newInstance stores both strings under private keys, and
 * onCreateView reads them back when it builds the view.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

/**
 * A title and its full text, such as a circle's name and description.
 */
public class TextContentFragment extends BaseFragment {
    /**
     * These keys are shared by newInstance and onCreateView, and both must use the same constants.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    public static TextContentFragment newInstance(String title, String content) {
        TextContentFragment fragment = new TextContentFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_content, container, false);
        // Falls back to an empty Bundle, so a fragment made without newInstance shows blank text
        // instead of crashing. getString then returns null, which a TextView shows as empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_content)).setText(args.getString(CONTENT));
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling, so the activity decides whether to
                // pop this fragment or close.
                _mActivity.onBackPressed();
            }
        });
        return view;
    }
}
