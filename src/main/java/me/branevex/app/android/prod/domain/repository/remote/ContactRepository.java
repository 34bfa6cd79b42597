/*
 * Posts a contact request body and reports through the callback whether the server accepted it. It
 * uses an authenticated service when one can be created and a plain one otherwise.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.BooleanSuccessBody;
import me.branevex.app.android.prod.rest.body.help.contact.ContactRequestBody;
import me.branevex.app.android.prod.rest.endpoint.ContactEndpoint;

public final class ContactRepository {

    public void sendContact(
            final ContactRequestBody contactBody,
            final RepositoryCallback<Boolean> contactCallback) {

        // Both attempts name the same base address explicitly, unlike the single-argument service
        // factory that the other repositories use.
        ContactEndpoint contactEndpoint = ServiceGenerator.createAuthenticatedService(
                ContactEndpoint.class, "https://external.service.example");

        // Fall back to an unauthenticated service when no authenticated one is available.
        if (null == contactEndpoint) {
            contactEndpoint = ServiceGenerator.createService("https://external.service.example", ContactEndpoint.class);
        }


        contactEndpoint.postContact(contactBody)
                .enqueue(new ApiCallback<BooleanSuccessBody>(contactCallback) {
                    @Override
                    public void onSuccess(final BooleanSuccessBody result) {
                        // Only the response's success flag is passed on; onError is not overridden
                        // here, and contactCallback is handed to ApiCallback when it is
                        // constructed.
                        contactCallback.onSuccess(result.isSuccess());
                    }
                });
    }
}
