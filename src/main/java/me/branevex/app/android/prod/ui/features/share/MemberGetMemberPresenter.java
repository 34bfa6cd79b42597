/*
 * Wires a view, the brand interactor and the host activity together, and the presenter registers
 * itself on the view as soon as it is built. start loads items asynchronously through a
 * ScreenCallback. On success it stores the list, fills the brand selector and selects the first
 * item; on failure it shows the first error message. onBrandSelected searches only the stored
 * list, so a selection has an effect only after a successful load.
 */
package me.branevex.app.android.prod.ui.features.share;

import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.MemberGetMemberItem;
import me.branevex.app.android.prod.ui.contract.MemberGetMemberContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Loads the user's brands that have a member-get-member code and shows the code of the one picked
 * (the first at start).
 */
final class MemberGetMemberPresenter implements MemberGetMemberContract.Presenter {
    private final MemberGetMemberContract.View view;
    private final BrandInteractor brandInteractor;
    private final BaseAppActivity activity;
    /**
     * Starts empty, so a selection made before the load finishes finds nothing and leaves the view
     * as it is; each successful load replaces the whole list.
     */
    private List<MemberGetMemberItem> items = Collections.emptyList();

    MemberGetMemberPresenter(MemberGetMemberContract.View view, BrandInteractor brandInteractor, BaseAppActivity activity) {
        this.view = view;
        this.brandInteractor = brandInteractor;
        this.activity = activity;
        // The view gets its presenter here, before start runs, so the view can call back as soon
        // as the presenter is constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        brandInteractor.loadMemberGetMemberItems(new ScreenCallback<List<MemberGetMemberItem>>(activity) {
            @Override
            public void onSuccess(List<MemberGetMemberItem> result) {
                // Stored before the first selection below because onBrandSelected searches this
                // field, not the callback's result.
                items = result;
                view.enableBrandSelection(result);
                if (!result.isEmpty()) {
                    // Example: if the loaded ids are 7 and 12, the code of item 7 shows without
                    // any user action; an empty result leaves the share code untouched.
                    onBrandSelected(result.get(0).id());
                }
            }

            @Override
            public void onError(List<String> errors) {
                view.showErrorLoading(errors.get(0));
            }
        });
    }

    @Override
    public void onBrandSelected(long id) {
        // Linear scan where the first item with a matching id wins; an id that is not in the list
        // changes nothing.
        for (MemberGetMemberItem item : items) {
            if (item.id() == id) {
                view.enableShareCode(item);
                return;
            }
        }
    }
}
