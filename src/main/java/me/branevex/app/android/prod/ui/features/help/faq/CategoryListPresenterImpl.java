/*
 * Drives the FAQ category screen in two asynchronous steps. start first asks the contact settings
 * whether the contact-us entry should appear, then loadCategories fetches the categories and
 * passes them to the view together with that flag. The view is changed only inside callbacks, so
 * nothing is shown until both requests have answered. The activity is used as the context for the
 * category request and as the source of the fallback error text.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.ContactSettings;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.contract.CategoryFaqContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class CategoryListPresenterImpl implements CategoryFaqContract.Presenter {
    private final ContactSettings contactUsUseCase;
    private final FaqInteractor categoriesUseCase;
    private final CategoryFaqContract.View view;
    private final BaseAppActivity context;

    CategoryListPresenterImpl(ContactSettings contactUsUseCase, FaqInteractor categoriesUseCase, CategoryFaqContract.View view, BaseAppActivity context) {
        this.contactUsUseCase = contactUsUseCase;
        this.categoriesUseCase = categoriesUseCase;
        this.view = view;
        this.context = context;
        // Registers itself with the view during construction, so the view holds its presenter as
        // soon as this object exists.
        this.view.setPresenter(this);
    }

    public void start() {
        this.contactUsUseCase.isFaqCategoryShown(new Callback<Boolean>() {
            public void onSuccess( Boolean contactUsShown) {
                loadCategories(contactUsShown);
            }

            public void onError(List<String> errorMessages) {
                // If the setting cannot be read, categories still load and the contact-us row is
                // shown rather than hidden.
                loadCategories(true);
            }
        });
    }

    /**
     * The flag is a final parameter so the anonymous callback can still read it when the
     * categories arrive later.
     */
    void loadCategories( final boolean showContactUs) {
        this.categoriesUseCase.getFaqCategories(this.context, new ScreenCallback<List<CategoryFaqEntity>>(this.context) {
            public void onSuccess( List<CategoryFaqEntity> categoryFaqEntities) {
                CategoryListPresenterImpl.this.view.showCategoryList(categoryFaqEntities, showContactUs);
            }

            public void onError( List<String> errorMessages) {
                // A null message list means no server message is available, so the localized
                // communication-failure text is shown; otherwise only the first message reaches
                // the view.
                if (errorMessages == null) {
                    CategoryListPresenterImpl.this.view.showError(CategoryListPresenterImpl.this.context.getString(R.string.comunication_failure));
                } else {
                    CategoryListPresenterImpl.this.view.showError(errorMessages.get(0));
                }

            }
        });
    }


}
