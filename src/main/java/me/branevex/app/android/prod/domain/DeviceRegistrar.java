/*
 * Registers this device with the backend in two steps. fetchDeviceInfo runs a background task that
 * reads the stored device id and the current push token into a UserDevice. registerDevice then
 * passes those two values to DeviceRepository. Results flow back through nested Callbacks: the
 * task answers on the main thread, and the repository outcome is mapped to the caller's
 * Callback<Void>.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.DeviceIdStore;
import me.branevex.app.android.prod.domain.repository.remote.DeviceRepository;
import me.branevex.app.android.prod.push.PushTokenProvider;

public final class DeviceRegistrar {

    void fetchDeviceInfo(Context context, Callback<UserDevice> callback) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        new DeviceInfoTask(callback, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void registerDevice(final Context context, final Callback<Void> callback) {

        // Registration starts only after device info arrives. DeviceInfoTask only ever calls
        // onSuccess, so onError below is not reached from it.
        fetchDeviceInfo(context, new Callback<UserDevice>() {
            @Override
            public void onSuccess(UserDevice result) {
                deliverDevice(result);
            }

            void deliverDevice(UserDevice device) {
                doRegisterDevice(device.deviceId(), device.devicePushToken(), context, callback);
            }

            @Override
            public void onError(List<String> errors) {
                callback.onError(errors);
            }
        });
    }

    private void doRegisterDevice(String deviceId, String pushToken, final Context context, final Callback<Void> callback) {
        DeviceRepository deviceRepository = new DeviceRepository();
        deviceRepository.registerDevice(deviceId, pushToken, new RepositoryCallback() {
            @Override
            public void onSuccess(Object result) {

                // The Boolean result is cast but ignored, so any success reaches the caller as
                // onSuccess(null).
                handleRegistered((Boolean) result);
            }

            void handleRegistered(Boolean registered) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // Any repository failure becomes a generic communication error list built from
                // context.
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    /**
     * Holds the callback and Context strongly, so both stay referenced until the task finishes.
     */
    private static final class DeviceInfoTask extends AsyncTask<Void, Void, UserDevice> {

        private final Callback<UserDevice> callback;
        private final Context context;

        private DeviceInfoTask(Callback<UserDevice> callback, Context context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        protected UserDevice doInBackground(Void... params) {
            // Runs on a worker thread, so the device id and push token reads stay off the main
            // thread.
            return buildDeviceInfo(context);
        }

        protected UserDevice buildDeviceInfo(Context context) {

            String deviceId;
            DeviceIdStore store = new DeviceIdStore();

            deviceId = store.getDeviceId(context);
            String pushToken = PushTokenProvider.getToken();

            return UserDevice.builder()
                    .deviceId(deviceId)
                    .devicePushToken(pushToken)
                    .build();
        }

        @Override
        protected void onPostExecute(UserDevice userDevice) {
            deliverDeviceInfo(userDevice);
        }

        protected void deliverDeviceInfo(UserDevice userDevice) {
            // Reached from onPostExecute, which AsyncTask runs on the main thread, so the callback
            // is invoked there.
            super.onPostExecute(userDevice);
            callback.onSuccess(userDevice);
        }
    }
}
