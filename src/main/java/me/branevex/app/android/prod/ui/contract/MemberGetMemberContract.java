package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.MemberGetMemberItem;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for choosing a brand and sharing a member-get-member code.
 */
public interface MemberGetMemberContract {
    interface Presenter extends BasePresenter {

        /**
         * @param id The subscription id of the selected item from the brand to be used
         */
        void onBrandSelected(long id);

    }

    interface View extends ViewWithPresenter<Presenter> {

        void showErrorLoading(String errorMsg);

        /**
         * Lets the user pick a brand from items.
         */
        void enableBrandSelection(List<MemberGetMemberItem> items);

        /**
         * Shows the share code for the brand picked through onBrandSelected.
         */
        void enableShareCode(MemberGetMemberItem memberGetMemberItem);
    }
}
