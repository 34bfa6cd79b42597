/*
 * Declares the FAQ category screen contract: the view shows a category list with a modified flag,
 * or an error message.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface CategoryFaqContract {
    /**
     * The body is empty, so start inherited from BasePresenter is the only presenter entry point.
     */
    interface Presenter extends BasePresenter {

    }

    interface View extends ViewWithPresenter<Presenter> {
        void showCategoryList(List<CategoryFaqEntity> categoryFaq, boolean modified);

        void showError(String errorMsg);
    }
}
