/*
 * Sends a support contact message, filling in the sender's name and email from the cached user
 * profile. sendContactRequest reads the profile through UserProfileService and hands the fields to
 * postContactRequest. That method builds a ContactRequestBody, posts it through ContactRepository
 * and maps the outcome to the caller's Callback<Void>.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.ContactRepository;
import me.branevex.app.android.prod.rest.body.help.contact.ContactRequestBody;

/**
 * An interactor for any support contact related functionality.
 *
 */
public final class ContactInteractor {

    public void sendContactRequest(String message, Long categoryId, final Context context,
                                   final Callback<Void> callback){

        UserProfileService profileService = new UserProfileService();
        UserProfileEntity profile = profileService.getCachedProfile(context);

        // Without a cached profile both fields stay null and the request is still sent, carrying
        // only the message and category.
        String name;
        String email;
        if(profile != null){
            name = profile.getName();
            email = profile.getEmail();
        }else{
            name = null;
            email = null;
        }
        postContactRequest(name, email, message, categoryId, context, callback);
    }

    private void postContactRequest(String name, String email, String message, Long categoryId, final Context context,
                                    final Callback<Void> callback) {

        ContactRepository contactRepository = new ContactRepository();

        ContactRequestBody requestBody = ContactRequestBody.create(name, email, message, categoryId);
        contactRepository.sendContact(requestBody, new RepositoryCallback() {
            @Override
            public void onSuccess(Object result) {
                // The Boolean result is cast but never inspected, so any success response reaches
                // the caller as onSuccess(null).
                handleSent((Boolean) result);

            }

            void handleSent(Boolean result){

                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // Repository error details are dropped and replaced by a generic communication
                // error list built from context.
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }
}
