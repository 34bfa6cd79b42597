/*
 * Registers a new user, sending the device's id and push token in the same request. On success it
 * returns a LoginEntity built from the id and token the server sends back, so the user is signed
 * in straight after registering.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.dto.RegistrationDto;
import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.util.GenderMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.registrations.UserRegisterRequestBody;
import me.branevex.app.android.prod.rest.body.registrations.UserRegistrationWithDeviceRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;
import me.branevex.app.android.prod.rest.endpoint.UserRegistrationEndpoint;
import me.branevex.app.android.prod.util.DateFormatter;

public class UserRegistrationRepository {

    public void register(RegistrationDto registrationDto, UserDevice userDevice,
                         final RepositoryCallback<LoginEntity> callback) {

        final UserDeviceBody userDeviceBody = UserDeviceBody.builder()
                .deviceId(userDevice.deviceId())
                .devicePushToken(userDevice.devicePushToken()).build();

        // Birthday is formatted with the ISO date-time formatter and gender is converted to a
        // string by GenderMapper; the terms flag is always sent as true.
        final UserRegisterRequestBody userRegisterRequestBody =
                UserRegisterRequestBody.builder()
                .name(registrationDto.name())
                .email(registrationDto.email())
                .phoneNumber(registrationDto.phoneNumber())
                .birthday(DateFormatter.isoDateTime().format(registrationDto.birthday()))
                .password(registrationDto.password())
                .cpf(registrationDto.cpf())
                .gender(GenderMapper.genderToString(registrationDto.gender()))
                .facebookOAuthToken(registrationDto.facebookOAuthToken())
                .gender(GenderMapper.genderToString(registrationDto.gender()))
                .useTermsAccepted(true).build();

        // The user body is nested inside a wrapper next to the device body, and the two are sent
        // as one request.
        final UserRegistrationWithDeviceRequestBody userRegistrationWithDeviceRequestBody =
                UserRegistrationWithDeviceRequestBody.builder()
                .userDevice(userDeviceBody).user(userRegisterRequestBody).build();

        // Registration uses the unauthenticated service because the caller has no session yet.
        ServiceGenerator.createService(UserRegistrationEndpoint.class)
                        .registerUser(userRegistrationWithDeviceRequestBody)
                        .enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
                            @Override
                            public void onSuccess(DataResponse<LoginResponseBody> response) {
                                // Same id-and-token mapping as SessionRepository.toLoginEntity,
                                // written out here.
                                final LoginResponseBody loginResponse = response.getData();
                                final LoginEntity loginEntity = new LoginEntity(
                                        loginResponse.id(),
                                        loginResponse.token()
                                );
                                callback.onSuccess(loginEntity);
                            }
                        });
    }

}
