/*
 * Wires two buttons when the fragment's view is created. One opens a generic text share through
 * ShareUtil with a title and the app message. The other shares the same message to WhatsApp, and
 * when ShareUtil reports failure a snackbar appears. Strings and the activity are read at click
 * time, not when the view is built.
 */
package me.branevex.app.android.prod.ui.features.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.ShareUtil;

/**
 * Share the app, shown instead of share and win when none of the user's brands has a
 * member-get-member code. Messages show on the host's root view.
 */
public final class ShareBranevexAppFragment extends Fragment {

    /**
     * Set only by newInstance and not kept in the fragment's arguments, so a fragment the system
     * rebuilds has it null and messages fall back to the clicked button.
     */
    private View rootView;

    /**
     * Use this factory rather than the constructor, so that rootView is set.
     */
    public static ShareBranevexAppFragment newInstance(View rootView) {
        ShareBranevexAppFragment fragment = new ShareBranevexAppFragment();
        fragment.rootView = rootView;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_branevex_app, container, false);
        view.findViewById(R.id.share_branevex_app_share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title string, the message string and the host activity; getString
                // here needs the fragment to still be attached when the click happens.
                ShareUtil.shareText(getString(R.string.share_branevex_app),
                        getString(R.string.share_branevex_app_message), getActivity());
            }
        });
        view.findViewById(R.id.share_branevex_app_whatsapp_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareToWhatsApp returns false when it could not share, and only then does the
                // not-installed message appear.
                if (!ShareUtil.shareToWhatsApp(getString(R.string.share_branevex_app_message), getActivity())) {
                    // Falls back to the button itself when no root view was given, because
                    // Snackbar needs some view to find its parent.
                    Snackbar.make(rootView != null ? rootView : v, R.string.whatsapp_not_installed, Snackbar.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }
}
