/*
 * Lets the user pick one of their brands and share that brand's member-get-member message.
 * onViewCreated creates the presenter, which registers itself through setPresenter and is then
 * started. The presenter fills the spinner through enableBrandSelection, and each pick goes back
 * to it through onBrandSelected. It answers with enableShareCode, which stores the item and turns
 * the share buttons on. The item is null until then, and shareMessage and the Facebook button both
 * read it.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.dto.MemberGetMemberItem;
import me.branevex.app.android.prod.ui.contract.MemberGetMemberContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.ShareUtil;

/**
 * Share and win: pick one of the user's brands and share its member-get-member code as text,
 * through WhatsApp or on Facebook. Messages show on the host's root view.
 */
public final class MemberGetMemberFragment extends Fragment implements MemberGetMemberContract.View {

    private View rootView;
    private Spinner brandSpinner;
    private TextView text;
    private TextView codeText;
    private View shareButton;
    private View whatsAppButton;
    private View facebookButton;
    private MemberGetMemberContract.Presenter presenter;
    /**
     * Item of the brand picked last; it is null until enableShareCode runs.
     */
    private MemberGetMemberItem item;

    public static MemberGetMemberFragment newInstance(View rootView) {
        MemberGetMemberFragment fragment = new MemberGetMemberFragment();
        // Kept in a field rather than in the fragment's arguments, so it is null in an instance
        // made by any other path; the Snackbars then fall back to another view.
        fragment.rootView = rootView;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_get_member, container, false);
        brandSpinner = view.findViewById(R.id.member_get_member_brand_spinner);
        text = view.findViewById(R.id.member_get_member_text);
        codeText = view.findViewById(R.id.member_get_member_code_text);
        shareButton = view.findViewById(R.id.member_get_member_share_button);
        whatsAppButton = view.findViewById(R.id.member_get_member_whatsapp_button);
        facebookButton = view.findViewById(R.id.member_get_member_facebook_button);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareText(getString(R.string.share_and_win), shareMessage(), getActivity());
            }
        });
        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ShareUtil.shareToWhatsApp(shareMessage(), getActivity())) {
                    // When shareToWhatsApp returns false, the message goes on rootView, or on the
                    // clicked button if there is none.
                    Snackbar.make(rootView != null ? rootView : v, R.string.whatsapp_not_installed, Snackbar.LENGTH_LONG).show();
                }
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is cast to BaseAppActivity; the link is passed on its own as well as
                // inside the message.
                ShareUtil.shareToFacebook(item.link(), shareMessage(), (BaseAppActivity) getActivity());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new MemberGetMemberPresenter(this, new BrandInteractor(), (BaseAppActivity) getActivity());
        // The constructor above has already set presenter through setPresenter, so it is non-null
        // here.
        presenter.start();
    }

    private String shareMessage() {
        // Fills the string resource's format arguments in order: text, code, link.
        return getString(R.string.member_get_member_message, item.text(), item.code(), item.link());
    }

    @Override
    public void setPresenter(MemberGetMemberContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorLoading(String errorMsg) {
        Snackbar.make(rootView != null ? rootView : getView(), errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void enableBrandSelection(final List<MemberGetMemberItem> items) {
        ArrayAdapter<MemberGetMemberItem> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandSpinner.setAdapter(adapter);
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the same list the adapter shows, and the presenter receives only
                // the brand id.
                presenter.onBrandSelected(items.get(position).id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void enableShareCode(MemberGetMemberItem memberGetMemberItem) {
        // Replaces the previous brand's item, so every later share uses the new code.
        item = memberGetMemberItem;
        text.setText(item.text());
        codeText.setText(item.code());
        shareButton.setEnabled(true);
        whatsAppButton.setEnabled(true);
        facebookButton.setEnabled(true);
    }
}
