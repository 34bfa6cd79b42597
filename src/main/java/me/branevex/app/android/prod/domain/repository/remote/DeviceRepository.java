package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.BooleanSuccessBody;
import me.branevex.app.android.prod.rest.body.device.UserDeviceRequestBody;
import me.branevex.app.android.prod.rest.endpoint.DeviceEndpoint;

/**
 * Access to device management (such as push notification id's).
 */
public final class DeviceRepository {

    /**
     * Registers a device for push notifications.
     *
     * @param deviceId               the id of the device
     * @param pushNotificationToken  the push notification id
     * @param registerDeviceCallback receives a response to indicate whether this was a success.
     */
    public void registerDevice(final String deviceId,
                               final String pushNotificationToken,
                               final RepositoryCallback<Boolean> registerDeviceCallback) {

        final DeviceEndpoint deviceEndpoint = ServiceGenerator.createAuthenticatedService(DeviceEndpoint.class);

        if (null == deviceEndpoint) {
            // Without an authenticated endpoint registration is refused as forbidden, and no
            // request is sent.
            registerDeviceCallback.onError(RepositoryError.forbidden());
            return;
        }

        final UserDeviceRequestBody requestBody = new UserDeviceRequestBody(pushNotificationToken);
        deviceEndpoint.putDevice(deviceId, requestBody).enqueue(new ApiCallback<BooleanSuccessBody>(registerDeviceCallback) {
            @Override
            public void onSuccess(final BooleanSuccessBody booleanSuccessBody) {

                // The reported result comes from the body's success flag, not from the HTTP status
                // alone.
                registerDeviceCallback.onSuccess(booleanSuccessBody.isSuccess());
            }
        });
    }
}
