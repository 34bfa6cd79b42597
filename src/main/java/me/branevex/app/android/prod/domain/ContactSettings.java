/*
 * Syncs remote feature flags into local storage and answers contact-screen questions from the
 * stored flags. syncContactCategories fetches the flag list and saves it through
 * FeatureFlagsStore. Each is... method takes one flag name from string resources and looks it up
 * in that store. Readers see whatever was last saved, so their answers depend on an earlier sync
 * having finished. The Context is held weakly, and each public method does nothing once it has
 * been collected.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.FeatureFlagsStore;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.remote.FeatureFlagsRepository;

public class ContactSettings {

    /**
     * Weak so that this object does not keep a screen's Context alive.
     */
    private final WeakReference<Context> contextRef;

    public ContactSettings(Context context){
        this.contextRef = new WeakReference<>(context);
    }

    public void syncContactCategories(){

        final Context context = contextRef.get();
        // If the Context is gone, nothing is fetched and nothing is reported.
        if(context != null){

            FeatureFlagsRepository flagsRepository = new FeatureFlagsRepository();

            flagsRepository.loadFeatureFlags(context, new RepositoryCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleFlags((List<String>) result);
                }

                void handleFlags(List<String> flags){

                    try {

                        // Save failures are only printed, and remote errors below are ignored, so
                        // a failed sync is silent to callers.
                        FeatureFlagsStore.saveFeatureFlags(flags, context);
                    } catch (LocalRepositoryException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onError(RepositoryError error) {

                }
            });
        }

    }

    public void isFaqCategoryShown(Callback<Boolean> callback) {
        Context context = contextRef.get();
        // When the Context has been collected the callback is never called. The same holds for the
        // two methods below.
        if (context != null) {

            String flag = context.getString(R.string.show_contact_faq_category);
            readFlag(flag, context, callback);
        }
    }

    public void isContactMenuHidden(Callback<Boolean> callback) {
        Context context = contextRef.get();
        if (context != null) {

            String flag = context.getString(R.string.hide_contact_main_menu);
            readFlag(flag, context, callback);

        }
    }

    public void isQuestionListShown(Callback<Boolean> callback) {
        Context context = contextRef.get();
        if (context != null) {

            String flag = context.getString(R.string.show_contact_question_list);
            readFlag(flag, context, callback);

        }
    }

    /**
     * A store failure reaches onError with a null list. On success the stored Boolean is passed on
     * unchanged.
     */
    private void readFlag(String flag, Context context, Callback<Boolean> callback) {

        try {
            Boolean toDisplay = FeatureFlagsStore.isFeatureEnabled(flag, context);
            callback.onSuccess(toDisplay);
        } catch (LocalRepositoryException e) {
            callback.onError(null);
        }
    }
}
