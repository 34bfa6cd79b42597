/*
 * Declares the support chat contract. The presenter starts and sends message text. The view shows
 * progress, an error, the user name and FAQ categories, enables or disables sending, and closes.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface SupportChatContract {
    interface Presenter extends BasePresenter {
        void sendMessage(String message);
    }

    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Show progress loader
         */
        void showProgress(boolean show);

        void showError(String errorMessage);

        void enableSend(boolean isEnabled);

        void showUserName(String userName);

        void close();

        void showFaqData(List<CategoryFaqEntity> category);
    }
}
